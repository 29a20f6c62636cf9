/*
 * Builds a scene2d payment panel with four tabs: a card-entry form, a rate table, an SMS purchase
 * list and an in-app purchase grid. initGroup lays out the backgrounds, scroll panes and tab
 * buttons once. setFocus then toggles which actors are visible for tab index 0 to 3 and rebuilds
 * the type-card strip. The lists are filled later by initTyGia, init9029 and initIAP, and show()
 * picks which tabs appear from the review flag and InfoGame.chargingConfig. typeCard, written by
 * setTypeCard, is shared state that the SMS buttons read when clicked.
 */
package com.game.jokervip.dialog.napxu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.ChildScrListener;
import com.game.jokervip.MainGame;
import com.game.jokervip.components.Product;
import com.game.jokervip.components.SMSInfo;
import com.game.jokervip.components.TyGia;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.BaseGroup;
import com.game.jokervip.group.MyTab;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.statics.InfoGame;
import com.game.jokervip.utils.HttpImageNew;
import com.game.jokervip.utils.MyButton;

import java.util.ArrayList;

public class GroupNapTien extends BaseGroup {

	/**
	 * bkgTab frames the content area; bkgDetail sits inside it, with bkgTypeCard stacked directly
	 * above bkgDetail and a 5 px gap between them.
	 */
	Image bkgTab, bkgDetail, bkgTypeCard;
	Label labelTitle;
	/**
	 * Each entry is built in initCard with this group passed in; the strip that shows them is
	 * rebuilt by setFocus, show and initSMS.
	 */
	GroupTypeCard vietel, vina, fpt, mega, ongame, mobi, sms10,
			sms15, giftcode;
	private ScrollPane scrollPane;
	private Table tableTyGia,table9029;
	private MyButton btnTyGia;
	private MyButton btn_napxu;
	private MyButton btn_9029, btn_iap;
	/**
	 * Selects which logo setTypeCard loads (0 to 6), and is read by the SMS buttons at click time
	 * to choose the carrier label and syntax; initGroup starts it at 2.
	 */
	public int typeCard;
	private GroupTheCao groupNapThe;
	private ScrollPane scrollPaneTypeCard;
	private Table tableTypeCard;
	private ScrollPane scrollSMS9029;
	private Group group_iap;
	/**
	 * One group per product from the latest initIAP call; each call replaces the array.
	 */
	private Group[] productIAP;
	/**
	 * setFocus forwards its index here, so the button order given to the constructor (0 to 3) must
	 * match the indexes used by each button's click handler.
	 */
	private MyTab tab;
	ArrayList<SMSInfo> info = new ArrayList<SMSInfo>();

	public GroupNapTien(MainGame _mainGame, BaseDialog _dialog) {
		super(_mainGame, _dialog);
	}

	@Override
	public void initGroup() {
		// Added right after the backgrounds, so the IAP products draw below the title, the scroll
		// panes and the tab buttons, which are added later.
		group_iap = new Group();
		Image bkg = new Image(new NinePatch(
				ResourceManager.shared().bkg_noti, 20, 20, 100, 20));
		bkg.setSize(MainGame._WIDGTH, 540);
		addActor(bkg);
		// The group takes the background's size so its bounds and centred origin match the
		// full-width, 540-high panel.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		// khung tabs
		bkgTab = new Image(new NinePatch(
				ResourceManager.shared().atlasMain.findRegion("bkgtab"), 10,
				10, 10, 10));
		// Worked layout: the tab frame spans y 20 to 415, the detail panel y 30 to 260 and the
		// type-card strip y 265 to 405, so both inner panels stay inside the frame.
		bkgTab.setSize(bkg.getWidth() - 40, 395);
		bkgTab.setPosition(20, 20);
		addActor(bkgTab);

		// bg chi tiet
		bkgDetail = new Image(ResourceManager.shared().atlasMain.createPatch("bkg2"));
		bkgDetail.setSize(bkgTab.getWidth() - 20, 230);
		bkgDetail.setPosition(30, 30);
		addActor(bkgDetail);

		// bg loai the
		bkgTypeCard = new Image(ResourceManager.shared().atlasMain.createPatch("bkg2"));
		bkgTypeCard.setSize(bkgTab.getWidth() - 20, 140);
		bkgTypeCard.setPosition(bkgDetail.getX(), bkgDetail.getY()
				+ bkgDetail.getHeight() + 5);
		addActor(bkgTypeCard);	
		
		addActor(group_iap);
		
		// label title
		labelTitle = new Label("NẠP TIỀN", new LabelStyle(
				ResourceManager.shared().font_title, Color.WHITE));
		labelTitle.setWidth(getWidth() - 30);
		labelTitle.setPosition(15, getHeight() - 55);
		labelTitle.setAlignment(Align.center);
		addActor(labelTitle);

		// initCard must come after bkgTypeCard is sized because it positions the strip from it;
		// initGroupNapThe must come before setTypeCard, which writes into groupNapThe.image.
		initCard();
		initGroupNapThe();
		tableTyGia = new Table();
		scrollPane = new ScrollPane(tableTyGia,
				ResourceManager.shared().skinMain);
		// Vertical scrolling only, because the rate rows are stacked one per row.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(bkgTab.getWidth() - 20, bkgTab.getHeight() - 20);
		scrollPane.setPosition(bkgTab.getX() + 10, bkgTab.getY() + 5);
		addActor(scrollPane);
		scrollPane.setVisible(false);
		
		table9029 = new Table();
		scrollSMS9029 = new ScrollPane(table9029, ResourceManager.shared().skinMain);
		scrollSMS9029.setScrollingDisabled(true, false);
		scrollSMS9029.setSize(bkgDetail.getWidth(), bkgDetail.getHeight() - 10);
		scrollSMS9029.setPosition(bkgDetail.getX() + 30, bkgDetail.getY() + 5);
		addActor(scrollSMS9029);
		scrollSMS9029.setVisible(false);

		TextureRegion region = ResourceManager.shared().atlasMain.findRegion("button");
		btnTyGia = new MyButton(region, "Tỷ giá thẻ cào",
				ResourceManager.shared().font, Color.WHITE) {

			@Override
			public void precessClicked() {
				GroupNapTien.this.setFocus(1);
			}
		};

		btn_napxu = new MyButton(region, "Nạp tài khoản",
				ResourceManager.shared().font, Color.WHITE) {

			@Override
			public void precessClicked() {
				GroupNapTien.this.setFocus(0);
			}
		};

		btn_9029 = new MyButton(region, "SMS 9029",
				ResourceManager.shared().font, Color.WHITE) {

			@Override
			public void precessClicked() {
				GroupNapTien.this.setFocus(2);
			}
		};

		btn_iap = new MyButton(region, "In-app Purchase",
				ResourceManager.shared().font, Color.WHITE) {

			@Override
			public void precessClicked() {
				GroupNapTien.this.setFocus(3);
			}
		};
		// Tab index follows argument order: 0 account card entry, 1 rates, 2 SMS, 3 in-app, the
		// same indexes the button handlers pass to setFocus.
		tab = new MyTab(btn_napxu, btnTyGia, btn_9029, btn_iap);
		tab.setWTab(bkgTab.getWidth() -2);
		// Loads the logo for index 2 and sets typeCard, so the SMS buttons use syntaxVT until
		// another card type is chosen.
		setTypeCard(2);
		// Tab buttons run left to right 1 px apart, with their bottom 60 px below the panel's top
		// edge plus the button height.
		btn_napxu.setPosition(20, bkg.getY() + bkg.getHeight()
				- btn_napxu.getHeight() - 60);
		addActor(btn_napxu);

		btnTyGia.setPosition(btn_napxu.getX() + btn_napxu.getWidth() + 1,
				btn_napxu.getY());
		addActor(btnTyGia);

		btn_9029.setPosition(btnTyGia.getX() + btnTyGia.getWidth() + 1,
				btn_napxu.getY());
		addActor(btn_9029);

		btn_iap.setPosition(btn_9029.getX() + btn_9029.getWidth() + 1,
				btn_napxu.getY());
		addActor(btn_iap);
		
		setFocus(0);
		// setTypeCard above cleared vietel's focus flag, so it is set again here.
		vietel.setFocus(true);

		MyButton btnCancel = new MyButton(ResourceManager.shared().atlasMain.findRegion("cancel")) {
			
			@Override
			public void precessClicked() {
				GroupNapTien.this.dialog.onHide();
			}
		};
		// Pinned to the top-right corner; clicking hides the owning dialog rather than only this
		// group.
		btnCancel.setPosition(getWidth() - btnCancel.getWidth(),getHeight() - btnCancel.getHeight());
		addActor(btnCancel);
	}

	private void initCard() {
		vietel = new GroupTypeCard(GroupTypeCard.TYPE.vietel, this);

		vina = new GroupTypeCard(GroupTypeCard.TYPE.vina, this);

		fpt = new GroupTypeCard(GroupTypeCard.TYPE.fpt, this);

		mega = new GroupTypeCard(GroupTypeCard.TYPE.mega, this);

		ongame = new GroupTypeCard(GroupTypeCard.TYPE.ongame, this);

		mobi = new GroupTypeCard(GroupTypeCard.TYPE.mobi, this);

		sms10 = new GroupTypeCard(GroupTypeCard.TYPE.sms10, this);

		sms15 = new GroupTypeCard(GroupTypeCard.TYPE.sms15, this);

		giftcode = new GroupTypeCard(GroupTypeCard.TYPE.giftcode, this);

		// Starting strip order only; setFocus, show and initSMS clear and refill this table.
		tableTypeCard = new Table();

		tableTypeCard.add(giftcode);
		tableTypeCard.add(sms10);
		tableTypeCard.add(sms15);
		tableTypeCard.add(vietel);
		tableTypeCard.add(vina);
		tableTypeCard.add(mobi);

		scrollPaneTypeCard = new ScrollPane(tableTypeCard,
				ResourceManager.shared().skinMain);
		// Horizontal scrolling only; the pane is inset 10 px at the sides and 5 px at the bottom
		// of bkgTypeCard.
		scrollPaneTypeCard.setScrollingDisabled(false, true);
		scrollPaneTypeCard.setSize(bkgTypeCard.getWidth() - 20,
				bkgTypeCard.getHeight() - 10);
		scrollPaneTypeCard.setPosition(bkgTypeCard.getX() + 10,
				bkgTypeCard.getY() + 5);
		addActor(scrollPaneTypeCard);
	}

	public void initTyGia(final ArrayList<TyGia> infos) {
		// Cleared first so repeated calls replace the rows rather than appending to them.
		tableTyGia.clear();
		for (int i = 0; i < infos.size(); i++) {
			// row() before each add gives one rate per row; an empty list leaves the table empty.
			tableTyGia.row();
			Group group = new Group();
			Image bkgRow = new Image(ResourceManager.shared().atlasMain.createPatch("bkg2"));
			// Each row is two thirds of the tab width and 60 high; the group is 62 high, which
			// leaves 2 px between rows.
			bkgRow.setWidth(bkgTab.getWidth() * 2 / 3);
			bkgRow.setHeight(60);
			group.addActor(bkgRow);
			Label.LabelStyle style = new LabelStyle(ResourceManager.shared().font, Color.WHITE);
			Label lblName = new Label("Thẻ cào "
					+ BaseInfo.formatMoneyNoUnit(infos.get(i).nap), style);
			lblName.setTouchable(Touchable.disabled);
			lblName.setPosition(20, bkgRow.getHeight() / 2 - lblName.getHeight() / 2);
			lblName.setAlignment(Align.center);
			group.addActor(lblName);

			Label lblGia = new Label(
					BaseInfo.formatMoneyDetail(infos.get(i).nhanduoc), style);
			lblGia.setTouchable(Touchable.disabled);
			// The value column starts at half the screen width minus 20, in the row group's
			// coordinates, on the same baseline as the name label.
			lblGia.setPosition(MainGame._WIDGTH * 0.5f - 20, lblName.getY());
			lblGia.setAlignment(Align.center);
			group.addActor(lblGia);
			group.setSize(bkgRow.getWidth(), bkgRow.getHeight() + 2);
			tableTyGia.add(group);
		}
	}

	public void init9029(final ArrayList<SMSInfo> infos) {
		table9029.clear();
		Group group;
		for (int i = 0; i < infos.size(); i++) {
			// Two buttons per row: a new row starts at each even index, so 5 entries give rows of
			// 2, 2 and 1.
			if (i % 2 == 0) {
				table9029.row();
			}
			// Copied to a final local so the click handler keeps this entry's values after the
			// loop moves on.
			final SMSInfo _info = infos.get(i);
			group = new Group();
			MyButton buttonNap = new MyButton(ResourceManager.shared().atlasMain.findRegion("button4"),
					"Nạp "+BaseInfo.formatMoneyDetail(_info.moneyGet), ResourceManager.shared().font, Color.WHITE, 0.9f) {
				
				@Override
				public void precessClicked() {
					// Viettel uses its own SMS syntax; the others share the default one
					String telco = "VIETTEL";
					String syntax = _info.syntax + BaseInfo.gI().mainInfo.idPlayer;
					if (typeCard == 0) {
						telco = "MOBIFONE";
					} else if(typeCard == 1) {
						telco = "VINAPHONE";
					} else if(typeCard == 2) {
						syntax = _info.syntaxVT + BaseInfo.gI().mainInfo.idPlayer;
					}
					// The anonymous listener below can only capture an effectively final variable,
					// so the chosen syntax is copied here.
					final String _syntax =syntax;
					// No SMS is sent until the confirm dialog calls onChildScrDismiss; the message
					// is the syntax plus the player id, sent to the entry's port.
					mainGame.mainScreen.dialogConfirm.onShow("Nạp "+BaseInfo.formatMoneyDetail(_info.moneyGet)+" bằng SMS của nhà mạng "+telco+"?", new ChildScrListener() {
						
						@Override
						public void onChildScrDismiss() {
							mainGame.ui.onSendSMS(_syntax,_info.port);
						}
					});
				};
			};
			buttonNap.label.setY(5);
			group.setHeight(buttonNap.getHeight() + 5);
			// The group is two button widths plus 30 wide, which leaves room for the price label
			// placed 10 px to the right of the button.
			group.setWidth(buttonNap.getWidth() * 2 + 30);
			group.addActor(buttonNap);
			LabelStyle style = new LabelStyle(ResourceManager.shared().font, Color.WHITE);
			Label lblGia = new Label("Giá: "+BaseInfo.formatMoneyDetailNoUnit(_info.moneyCharge)+" VND", style);
			lblGia.setTouchable(Touchable.disabled);
			lblGia.setPosition(buttonNap.getX() + buttonNap.getWidth() + 10, buttonNap.getY() + 20);
			lblGia.setFontScale(0.9f);
			group.addActor(lblGia);
			table9029.add(group);
		}
	}

	private void initGroupNapThe() {
		groupNapThe = new GroupTheCao(this);
		addActor(groupNapThe);
	}

	/**
	 * Clears focus on the three carrier entries, stores the index and requests the logo for values
	 * 0 to 6 into groupNapThe.image. Other values only update typeCard. It needs groupNapThe to
	 * exist, so it must not run before initGroupNapThe.
	 */
	public void setTypeCard(int _type) {
		vietel.setFocus(false);
		mobi.setFocus(false);
		vina.setFocus(false);
		this.typeCard = _type;
		// load the logo of the selected card type
		switch (_type) {
		case 0:
			new HttpImageNew().requestImage(
					"http://images.example/file/image/mobifone.png",
					groupNapThe.image);
			break;
		case 1:
			new HttpImageNew().requestImage(
					"http://images.example/file/image/vinaphone.png",
					groupNapThe.image);
			break;
		case 2:
			new HttpImageNew().requestImage(
					"http://images.example/file/image/viettel.png",
					groupNapThe.image);
			break;
		case 3:
			new HttpImageNew().requestImage(
					"http://images.example/file/image/vtc.png",
					groupNapThe.image);
			break;
		case 4:
			new HttpImageNew().requestImage(
					"http://images.example/file/image/fpt.png",
					groupNapThe.image);
			break;
		case 5:
			new HttpImageNew().requestImage(
					"http://images.example/file/image/megacard.png",
					groupNapThe.image);
			break;
		case 6:
			new HttpImageNew().requestImage(
					"http://images.example/file/image/ongame.png",
					groupNapThe.image);
			break;
		default:
			break;
		}

	}

	public void setFocus(int type) {
		// Each branch sets the visibility of every panel, so switching tabs never leaves a panel
		// from an earlier tab showing. An index outside 0 to 3 reaches only the tab bar.
		tab.setFocus(type);
		if (type == 0) {
			// Card tab: always lists the gift code and three carriers, and adds the SMS card types
			// only when isSMS is set.
			tableTypeCard.clear();
			tableTypeCard.add(giftcode);
			if(InfoGame.chargingConfig.isSMS) {
				tableTypeCard.add(sms10);
				tableTypeCard.add(sms15);
			}
			tableTypeCard.add(vietel);
			tableTypeCard.add(vina);
			tableTypeCard.add(mobi);
			bkgTypeCard.setVisible(true);
			bkgDetail.setVisible(true);
			group_iap.setVisible(false);
			scrollPane.setVisible(false);
			groupNapThe.setVisible(true);
			scrollPaneTypeCard.setVisible(true);
			scrollSMS9029.setVisible(false);
		} else if (type == 1) {
			// Rate tab: only the rate scroll pane is shown.
			bkgTypeCard.setVisible(false);
			bkgDetail.setVisible(false);
			group_iap.setVisible(false);
			scrollPane.setVisible(true);
			groupNapThe.setVisible(false);
			scrollPaneTypeCard.setVisible(false);
			scrollSMS9029.setVisible(false);
		} else if (type == 2) {
			bkgTypeCard.setVisible(true);
			// SMS tab: the strip shows only the three carriers, and the SMS list replaces the card
			// form in the detail area.
			tableTypeCard.clear();
			tableTypeCard.add(vietel);
			tableTypeCard.add(vina);
			tableTypeCard.add(mobi);
			bkgDetail.setVisible(true);
			group_iap.setVisible(false);
			scrollPane.setVisible(false);
			groupNapThe.setVisible(false);
			scrollPaneTypeCard.setVisible(true);
			scrollSMS9029.setVisible(true);
		} else if(type == 3) {
			// In-app tab: every panel is hidden except group_iap.
			bkgTypeCard.setVisible(false);
			bkgDetail.setVisible(false);
			group_iap.setVisible(true);
			scrollPane.setVisible(false);
			groupNapThe.setVisible(false);
			scrollPaneTypeCard.setVisible(false);
			scrollSMS9029.setVisible(false);
		}
	}
	
	public void initIAP(final ArrayList<Product> infos) {
		// Clears the old products before the array is rebuilt at the new list size.
		group_iap.clear();
		productIAP = new Group[infos.size()];
		// Artwork is chosen by list position, so product i uses image name i+1 from this array.
		String image[] = {"product1", "product2", "product3", "product4"};
		for (int i = 0; i < infos.size(); i++) {
			productIAP[i] = new Group();
			Image bkg = new Image(ResourceManager.shared().atlasMain.findRegion("bkg_inapp"));
			productIAP[i].addActor(bkg);
			// Final copy of the loop index for the click handlers below.
			final int k = i;
			MyButton buttonMua = new MyButton(ResourceManager.shared().atlasMain.findRegion("button4"),
					"NẠP", ResourceManager.shared().font, Color.WHITE) {
				
				@Override
				public void precessClicked() {
					mainGame.ui.onPayment(infos.get(k).key);
				};
			};
			buttonMua.setX(10);
			// The background is raised by the button's height so the buy button sits under the
			// card; clicking either the card or the button starts payment with the same product
			// key.
			bkg.setY(buttonMua.getHeight());
			bkg.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					mainGame.ui.onPayment(infos.get(k).key);
				};
			});
			Image bkgProduct = new Image(ResourceManager.shared().atlasMain.findRegion(image[i]));
			bkgProduct.setPosition(bkg.getX() + bkg.getWidth()/2 - bkgProduct.getWidth() / 2, 
					bkg.getY() + bkg.getHeight() / 2 - bkgProduct.getHeight() / 2);
			productIAP[i].addActor(bkgProduct);
			// The product art ignores touches, so clicks reach the background's listener.
			bkgProduct.setTouchable(Touchable.disabled);

			// add moneygot
			Label lblMoney = new Label(
					BaseInfo.formatMoneyDetail(infos.get(i).moneyGet), 
					new LabelStyle(ResourceManager.shared().font_title, Color.WHITE));
			lblMoney.setWidth(bkg.getWidth());
			lblMoney.setAlignment(Align.center);
			// The amount received sits 20 px above the card's bottom, and the price tag 20 px
			// below its top.
			lblMoney.setPosition(bkg.getX(), bkg.getY() + 20);
			// add price background
			Image imageType = new Image(ResourceManager.shared().atlasMain.findRegion("texttypecard"));
			imageType.setSize(imageType.getWidth(), 35);
			imageType.setPosition(bkg.getX() + bkg.getWidth()/2 - imageType.getWidth() / 2,
					bkg.getY() + bkg.getHeight() - imageType.getHeight() - 20);
			
			Label lblPrice = new Label(
					"$"+infos.get(i).moneyCharge, 
					new LabelStyle(ResourceManager.shared().font, Color.WHITE));
			lblPrice.setWidth(imageType.getWidth());
			lblPrice.setAlignment(Align.center);
			lblPrice.setPosition(imageType.getX(), imageType.getY());
			
			// Added after the background and art, so these actors draw on top of them.
			productIAP[i].addActor(lblMoney);
			productIAP[i].addActor(buttonMua);
			productIAP[i].addActor(imageType);
			productIAP[i].addActor(lblPrice);
			
			productIAP[i].setSize(bkg.getWidth() + 10, bkg.getHeight()  + buttonMua.getHeight());
			// Products run left to right: x = tab x + 30 + i times the product width, each one
			// centred vertically in the tab frame.
			productIAP[i].setPosition(
					bkgTab.getX() + 30 + productIAP[i].getWidth() * i, 
					bkgTab.getY() + bkgTab.getHeight() / 2 - productIAP[i].getHeight()/2);
			group_iap.addActor(productIAP[i]);
		}
	}

	@Override
	public void show() {
		super.show();
		// In review mode every tab button is hidden and the in-app tab is forced open.
		if(BaseInfo.gI().iosReview.inReview()) {
			//review
			btn_napxu.setVisible(false);
			btnTyGia.setVisible(false);
			btn_9029.setVisible(false);
			btn_iap.setVisible(false);
			setFocus(3);
		} else {
			// Otherwise the card and rate tabs always show, and the SMS and in-app tabs show only
			// when their config flags are set.
			btn_napxu.setVisible(true);
			btnTyGia.setVisible(true);
			btn_9029.setVisible(false);
			btn_iap.setVisible(false);
			if(InfoGame.chargingConfig.isSMS9029) {
				btn_9029.setVisible(true);
			}
			if(InfoGame.chargingConfig.isIAP) {
				btn_iap.setVisible(true);
			}
			// The tab bar is re-anchored on the first button's position. The strip below is
			// rebuilt, but setFocus is not called, so the open tab stays as before.
			tab.init(btn_napxu.getX(), btn_napxu.getY());
			tableTypeCard.clear();
			if(InfoGame.chargingConfig.isSMS) {
				tableTypeCard.add(giftcode);
				tableTypeCard.add(sms10);
				tableTypeCard.add(sms15);
				tableTypeCard.add(vietel);
				tableTypeCard.add(vina);
				tableTypeCard.add(mobi);
			} else {
				tableTypeCard.add(giftcode);
				tableTypeCard.add(vietel);
				tableTypeCard.add(vina);
				tableTypeCard.add(mobi);
			}
		}
	}
	
	/**
	 * Only the list size is used: fewer than two entries, empty included, leaves just the three
	 * carriers; two or more restore the gift code and the SMS card types ahead of them.
	 */
	public void initSMS(ArrayList<SMSInfo> infos) {
		if(infos.size()<2){
			tableTypeCard.clear();
			tableTypeCard.add(vietel);
			tableTypeCard.add(vina);
			tableTypeCard.add(mobi);
		} else {
			tableTypeCard.clear();
			tableTypeCard.add(giftcode);
			tableTypeCard.add(sms10);
			tableTypeCard.add(sms15);
			tableTypeCard.add(vietel);
			tableTypeCard.add(vina);
			tableTypeCard.add(mobi);
		}
	}
}
