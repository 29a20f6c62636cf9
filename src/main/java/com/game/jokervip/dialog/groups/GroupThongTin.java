/*
 * Builds and fills a personal-info panel: initGroup creates the background, title, avatar, name,
 * ID and phone labels, and the edit, change-password, change-avatar and activation buttons once,
 * and show then pushes a MainInfo onto them. show decides whether the info belongs to the player
 * stored in BaseInfo's mainInfo and hands that flag to setInfo. setInfo toggles the editing
 * controls and rebuilds a scrollable stats table from createGroup cells. initGroup must run before
 * show or setInfo, since both dereference the widgets it creates.
 */
package com.game.jokervip.dialog.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.ChildScrListener;
import com.game.jokervip.MainGame;
import com.game.jokervip.components.MainInfo;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.BaseGroup;
import com.game.jokervip.group.Level;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.stagegame.base.CasinoStage;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.statics.InfoGame;
import com.game.jokervip.utils.MyButton;

import java.util.Vector;

public class GroupThongTin extends BaseGroup {

	private MyButton btnChangPass;
	private MyButton btnChangAva;
	private Label lblName, lb_sodienthoai, lblMoney, lb_id;
	private TextButton.TextButtonStyle[] bkgstyle;
	private MyButton btn_editName, btn_active,btn_editSDT;
	boolean isMe;
	ScrollPane scrollPane;
	Image khungavata, avata;
	private boolean isChange = false;

	public GroupThongTin(final MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	private Level level;
	

	/**
	 * The update is posted with Gdx.app.postRunnable, so the widgets change on the render thread
	 * on a later frame, whichever thread calls show.
	 */
	public void show(final MainInfo info) {
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				avata.setDrawable(ResourceManager.shared().getAvatar(info.avatar));
				lblName.setText(info.namePlayer);
				lb_id.setText("ID: " + info.idPlayer);
				lblMoney.setText(BaseInfo.formatMoneyDetail(info.money));
				// The own-profile layout needs both a matching ID and a current stage that is not
				// a CasinoStage, so opening one's own profile from inside a CasinoStage still
				// gives the read-only layout.
				if (info.idPlayer.equals(BaseInfo.gI().mainInfo.idPlayer)
						&& !(mainGame.mainScreen.currenStage instanceof CasinoStage)) {
					setInfo(info, true);
				}
				else {
					setInfo(info, false);
				}
			}
		});
	}
	@Override
	public void initGroup() {
		{
			// The nine-patch stretches the notice background to four fifths of the screen width by
			// 500 px, and the group takes that size, so every later position is relative to the
			// panel.
			Image bkg = new Image(new NinePatch(ResourceManager.shared().bkg_noti, 20, 20, 100, 20));
			bkg.setSize(MainGame._WIDGTH * 4 / 5, 500);
			addActor(bkg);
			this.setSize(bkg.getWidth(), bkg.getHeight());
			this.setOrigin(getWidth() / 2, getHeight() / 2);

			Label label = new Label("THÔNG TIN CÁ NHÂN", new Label.LabelStyle(ResourceManager.shared().font_title, Color.WHITE));
			label.setWidth(this.getWidth() - 30);
			label.setPosition(15, getHeight() - 55);
			label.setAlignment(Align.center);
			addActor(label);

			MyButton btnClose = new MyButton(ResourceManager.shared().atlasMain.findRegion("cancel")){
				@Override
				public void precessClicked(){
					dialog.onHide();
				}
			};
			// Anchored to the panel's top-right corner.
			btnClose.setPosition(getWidth()-btnClose.getWidth(), getHeight()-btnClose.getHeight());
			addActor(btnClose);
		}

		khungavata = new Image(ResourceManager.shared().skinMain.getDrawable("khung_ava_to"));
		avata = new Image(ResourceManager.shared().skinMain.getDrawable("men_head1"));
		khungavata.setSize(120, 120);
		avata.setSize(khungavata.getWidth() - 10, khungavata.getHeight() - 10);
		// The avatar is 110x110, placed left of centre, and the 120x120 frame is positioned from
		// the avatar's coordinates, 5 px left and 7 px below it.
		avata.setPosition(getWidth() / 2 - avata.getWidth() - 80, getHeight() - avata.getHeight() - 90);
		khungavata.setPosition(avata.getX() - 5, avata.getY() -7);
		// The frame is added after the avatar, so it sits on top and takes the taps. A tap opens
		// the avatar dialog only while btnChangAva is visible, which setInfo allows only in the
		// own-profile layout outside iOS review.
		khungavata.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if(btnChangAva.isVisible())
					mainGame.mainScreen.dialogChangeAvatar.onShow();
				
			}
		});
		lblName = new Label("ABC", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
		lblName.setPosition(khungavata.getX()+khungavata.getWidth() + 20, khungavata.getY() + khungavata.getHeight()-lblName.getHeight()-10);
		btn_editName = new MyButton(ResourceManager.shared().atlasMain.findRegion("edit")){
			@Override
			public void precessClicked() {
				// Opens dialogForgetPass with argument 2; the phone edit button passes 1 instead.
				mainGame.mainScreen.dialogForgetPass.onShow(2);
			}
		};
		btn_editName.setPosition(lblName.getX() + lblName.getWidth(), lblName.getY() + 5);

		addActor(btn_editName);
		addActor(lblName);
		lb_id = new Label("ID: 123", new Label.LabelStyle(ResourceManager.shared().font, new Color(0,255,255,1)));
		lb_id.setAlignment(Align.left);

		addActor(lb_id);

		lb_sodienthoai = new Label("SDT: 0999999999",
				new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
		lb_sodienthoai.setAlignment(Align.left);

		addActor(lb_sodienthoai);
		
		btn_editSDT = new MyButton(ResourceManager.shared().atlasMain.findRegion("edit")){
			@Override
			public void precessClicked() {
				mainGame.mainScreen.dialogForgetPass.onShow(1);
			}
		};
		btn_editSDT.setPosition(lb_sodienthoai.getX()+lb_sodienthoai.getWidth(), lb_sodienthoai.getY()+5);
		addActor(btn_editSDT);
		
		lb_id.setPosition(lblName.getX(), lblName.getY()-35);
		
		lb_sodienthoai.setPosition(lblName.getX(), lb_id.getY()-35);


		lblMoney = new Label("ABC", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
		lblMoney.setPosition(lblName.getX(), lb_id.getY() - 35);
		lblMoney.setWidth(khungavata.getWidth());
		btnChangPass = new MyButton(ResourceManager.shared().atlasMain.findRegion("nut_doi_matkhau"), "Đổi mật khẩu",ResourceManager.shared().font,Color.WHITE,.9f) {
			@Override
			public void precessClicked() {
				mainGame.mainScreen.dialogChangePass.onShow();
			}
		};
		// Change-password sits at the right edge, just below the avatar's vertical middle;
		// change-avatar is stacked 5 px above it.
		btnChangPass.setPosition(getWidth()-btnChangPass.getWidth() - 25,khungavata.getY()+khungavata.getHeight()/2 - btnChangPass.getHeight()-5);
		addActor(btnChangPass);
		btnChangAva = new MyButton(ResourceManager.shared().atlasMain.findRegion("nut_doi_ava"),"Thay avatar",ResourceManager.shared().font,Color.WHITE,.9f) {
			@Override
			public void precessClicked() {
				mainGame.mainScreen.dialogChangeAvatar.onShow();
			}
		};
		btnChangAva.setPosition(btnChangPass.getX(), btnChangPass.getY()+btnChangPass.getHeight()+5);
		addActor(btnChangAva);
		addActor(avata);
		addActor(khungavata);
		btnChangPass.label.setX(20);
		btnChangAva.label.setX(20);
		bkgstyle = new TextButton.TextButtonStyle[2];
		{
			TextButton.TextButtonStyle bkgBtn = new TextButton.TextButtonStyle();
			bkgBtn.font = ResourceManager.shared().font;
			bkgBtn.down = new TextureRegionDrawable(ResourceManager.shared().bkgrow1);
			bkgBtn.up = new TextureRegionDrawable(ResourceManager.shared().dtht2);
			bkgstyle[0] = bkgBtn;
		}
		{
			TextButton.TextButtonStyle bkgBtn = new TextButton.TextButtonStyle();
			bkgBtn.font = ResourceManager.shared().font;
			bkgBtn.down = new TextureRegionDrawable(ResourceManager.shared().bkgrow1);
			bkgBtn.up = new TextureRegionDrawable(ResourceManager.shared().bkgrow1);
			bkgstyle[1] = bkgBtn;
		}
		btn_active = new MyButton(ResourceManager.shared().atlasMain.findRegion("button4"), "Kích hoạt tài khoản", ResourceManager.shared().font, Color.WHITE){
			@Override
			public void precessClicked() {
				// Hides this dialog first and then branches on InfoGame.isActive9029. When it is
				// set, dialogSMS9029 receives the activeSMS object directly. Otherwise a confirm
				// dialog is shown, and its dismiss callback sends activeSMS.syntax to
				// activeSMS.port through mainGame.ui.
				dialog.onHide();
				if (InfoGame.isActive9029) {
					mainGame.mainScreen.dialogSMS9029.onShow(InfoGame.activeSMS.mess, InfoGame.activeSMS);
				}
				else {
					mainGame.mainScreen.dialogConfirmSMS.onShow(InfoGame.activeSMS.mess,
							new ChildScrListener() {

								@Override
								public void onChildScrDismiss() {
									mainGame.ui.onSendSMS(InfoGame.activeSMS.syntax, InfoGame.activeSMS.port);

								}
							});
				}
				
			}
		};
		btn_active.setWidth(250);
		// Centred horizontally, 10 px above the panel's bottom edge.
		btn_active.setPosition(getWidth()/2 - btn_active.getWidth()/2, 10);
		addActor(btn_active);
		level = new Level();
		level.setPosition(khungavata.getX()+khungavata.getWidth()+30, lblMoney.getY()-60);
	}

	/**
	 * Sets control visibility from isMe and the account flags, then replaces the stats table. It
	 * can be called repeatedly with new info, because each visibility is set explicitly rather
	 * than assumed from the previous call.
	 */
	public void setInfo(MainInfo info, boolean isMe) {
		if (isMe) {
			lb_sodienthoai.setText("SDT: " + info.phoneNumber);
			btnChangPass.setVisible(true);
			btnChangAva.setVisible(true);
			// During iOS review the change-avatar button stays hidden even on one's own profile.
			if(BaseInfo.gI().iosReview.inReview()){
				btnChangAva.setVisible(false);
			}
			if(!info.editedName)
				btn_editName.setVisible(true);
			else
				btn_editName.setVisible(false);
			// The phone edit button is offered only when info.type is non-zero and no phone number
			// is stored. The typeActive check below hides it again on accounts that are not
			// activated.
			if(info.type!=0&&info.phoneNumber.isEmpty())
				btn_editSDT.setVisible(true);
			else
				btn_editSDT.setVisible(false);
			lb_sodienthoai.setVisible(true);
			// The edit buttons are re-anchored from getPrefWidth, which reflects the text just
			// set, so they follow names and numbers of any length.
			btn_editName.setPosition(lblName.getX() + lblName.getPrefWidth() + 5, lblName.getY() - 2);
			btn_editSDT.setPosition(lb_sodienthoai.getX()+lb_sodienthoai.getPrefWidth()+5, lb_sodienthoai.getY() - 2);
			// Any InfoGame.typeActive other than 9 shows the activation button and blanks the
			// phone line; exactly 9 hides the button.
			if (InfoGame.typeActive != 9) {
				btn_active.setVisible(true);
				btn_editSDT.setVisible(false);
				lb_sodienthoai.setText("");
			}else {
				btn_active.setVisible(false);
			}
		} else {
			btn_active.setVisible(false);
			btn_editName.setVisible(false);
			btnChangPass.setVisible(false);
			btnChangAva.setVisible(false);
			btn_editSDT.setVisible(false);
			lb_sodienthoai.setVisible(false);
		}
		// Runs after both branches, so iOS review hides activation and change-password in every
		// case.
		if(BaseInfo.gI().iosReview.inReview()){
			btn_active.setVisible(false);
			btnChangPass.setVisible(false);
		}
		level.setInfo(info.level,2);
		this.isMe = isMe;
		// The previous pane is removed before a new one is added, so repeated calls don't stack
		// tables.
		if (scrollPane != null)
			removeActor(scrollPane);
		// index 1 is the money row; its label is set in createGroup
		String[] name = new String[] {"VIP point","","Số lần thắng", "Số lần thua", "Số tiền lớn nhất", "Đăng nhập cuối"								};
		// Values are index-aligned with name, so both must keep the same length or values.get throws.
		Vector<String> values = new Vector<>();
		values.add(info.vipPoint+"");
		values.add(info.money+"");
		values.add(info.soLanThang+"");
		values.add(info.soLanThua+"");
		values.add(info.soTienMax+"");
		values.add(info.LanDangNhapCuoi+"");
		Table table = new Table();
		table.align(Align.topLeft);
		// A new row starts at each even index, giving two cells per row: indices 0–1, 2–3 and 4–5
		// make three rows.
		for (int i = 0; i < name.length; i++) {
			if (i % 2 == 0)
				table.row();
			table.add(createGroup(name[i], values.get(i), i, isMe));
		}
		// Horizontal scrolling is off. The pane is 40 px narrower than the panel, half its height,
		// centred, and 40 px up so it clears the activation button. childrenOnly lets its rows be
		// hit while the pane itself is not.
		scrollPane = new ScrollPane(table,ResourceManager.shared().skinMain);
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(getWidth() - 40, getHeight() / 2);
		scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, 40);
		scrollPane.setTouchable(Touchable.childrenOnly);
		addActor(scrollPane);

	}

	/**
	 * Builds one stats cell: a bkg_info background, a cyan name label ending in ':', and a value
	 * label. Index i selects the money formatting and the layout of the value.
	 */
	private Group createGroup(String name, String valueText, final int i, boolean isMe) {
		Group group = new Group();
		Image bkgRow = new Image(ResourceManager.shared().atlasMain.findRegion("bkg_info"));
		group.addActor(bkgRow);
		group.setSize(bkgRow.getWidth()+10, bkgRow.getHeight()+5);
		Label lblName = new Label(name + ":",  ResourceManager.shared().skinMain);
		group.addActor(lblName);
		lblName.setPosition(20, 15);
		lblName.setTouchable(Touchable.disabled);
		lblName.setColor(new Color(0,255,255,1));
		lblName.setFontScale(.9f);

		String value;
		// Indices 4 and 1 go through Integer.parseInt before formatting, so text that is not a
		// valid int, such as a value beyond int range, throws NumberFormatException.
		if(i==4)
			value = BaseInfo.formatMoneyDetail(Integer.parseInt(valueText));
		else if(i==1){
			value = BaseInfo.formatMoneyDetail(Integer.parseInt(valueText));
			lblName.setText("Số tiền: ");
		}else value= valueText;
		Label lblValue = new Label(value, ResourceManager.shared().skinMain);
		// The money cell swaps in a fontMoneyVang label, 220 px wide, centred at x 90. The other
		// cells use a 150-px skin label, left-aligned at x 200, to the right of the name text.
		if (i == 1) {
			lblValue = new Label(value, new Label.LabelStyle(ResourceManager.shared().fontMoneyVang, Color.WHITE));
			lblValue.setSize(220,group.getHeight());
			lblValue.setFontScale(.8f);

			lblValue.setAlignment(Align.center);
			lblValue.setPosition(90, -5);

		}
		else {
			lblValue.setFontScale(.9f);
			lblValue.setSize(150, group.getHeight());

			lblValue.setAlignment(Align.left | Align.center);
			lblValue.setPosition(200, -5);
		}
		group.addActor(lblValue);
		// Wrapping keeps long values within the fixed label width by breaking them onto more
		// lines.
		lblValue.setWrap(true);
		lblValue.setTouchable(Touchable.disabled);
		return group;
	}
	/**
	 * Writes str into the BaseInfo mainInfo field chosen by i: 0 name, 2 birthday, 3 address, 4
	 * status, 5 phone. Index 1 and any other value change nothing.
	 */
	private void onSetChange(int i, String str) {
		switch (i) {
		case 0:
			BaseInfo.gI().mainInfo.namePlayer = str;
			break;
		case 2:
			BaseInfo.gI().mainInfo.birthday = str;
			break;
		case 3:
			BaseInfo.gI().mainInfo.address = str;
			break;
		case 4:
			BaseInfo.gI().mainInfo.status = str;
			break;

		case 5:
			BaseInfo.gI().mainInfo.phoneNumber = str;
			break;
		}
	}
}
