/*
 * Builds the room-list stage: a stretched frame with column headers, a row of buttons along the
 * bottom, and a checkbox that hides full tables. createScollPane is called with the table list and
 * rebuilds everything that depends on it each time. It filters by the chosen bet in muccuoc and by
 * the shared hide-full flag, and makes one clickable striped row per table, either opening a join
 * flow or offering a top-up. It also rebuilds the bet menu from every distinct bet in the list.
 * setMucCuoc stores a new bet choice and asks the server for a room update, and act keeps the
 * money label current.
 */
package com.game.jokervip.stagegame;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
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
import com.game.jokervip.clientserver.SendData;
import com.game.jokervip.components.TableItem;
import com.game.jokervip.group.ChonMucCuoc;
import com.game.jokervip.group.CommonGroup;
import com.game.jokervip.group.NumberPlayer;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.screen.MainScreen;
import com.game.jokervip.stagegame.base.GameStage;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.statics.MyColor;
import com.game.jokervip.utils.MyButton;

import java.util.ArrayList;

public class RoomStage extends GameStage {

	private TextButton.TextButtonStyle[] rowStyles;
	private Label lblTable, lblCuoc, lblPlayerNumber, lb_status;
	private Sprite sp_sangtren, sp_logo;

	public MyButton btn_lammoi, btn_chonmuccuoc, btn_choingay;
	private Label lb_money;

	Music music_bg;
	BitmapFont font;

	/**
	 * Only a starting value; the constructor overwrites it once the frame's height is known.
	 */
	float ybkgListroom = 0.15f * MainGame._HEIGHT;
	float hlblTable = 0.16f * MainGame._HEIGHT;
	float xbkgListroom;
	float wListroom;
	float hListroom;

	public CommonGroup commonGroup;

	byte nextScreen;
	ScrollPane scrollPane;
	Table table;
	private Image bkgListroom;
	/**
	 * -1 means no bet filter; any other value must equal a TableItem's money exactly to keep that
	 * table.
	 */
	public int muccuoc = -1;

	private ChonMucCuoc chonmuccuoc;

	public RoomStage(final MainScreen screen) {
		super(screen);

		commonGroup = new CommonGroup(this);
		// The patch keeps 50 px at the top and 10 px at the bottom fixed, so setting the height to
		// screen height minus 180 stretches only the middle band, while the width stays the
		// region's own.
		bkgListroom = new Image(new NinePatch(ResourceManager.shared().khungchonphong, 0, 0, 50, 10));
		bkgListroom.setSize(bkgListroom.getWidth(), MainGame._HEIGHT - 180);

		xbkgListroom = MainGame._WIDGTH / 2 - bkgListroom.getWidth() / 2;
		ybkgListroom = MainGame._HEIGHT / 2 - bkgListroom.getHeight() / 2 + 10;
		bkgListroom.setPosition(xbkgListroom, ybkgListroom);

		addActor(bkgListroom);

		wListroom = bkgListroom.getWidth() * 0.96f;
		// The frame height minus 55 leaves room for the header row and is used as the scroll
		// pane's height.
		hListroom = bkgListroom.getHeight() - 55;

		// row backgrounds alternate between these two styles
		rowStyles = new TextButton.TextButtonStyle[2];
		TextButton.TextButtonStyle b2 = new TextButton.TextButtonStyle();
		b2.font = ResourceManager.shared().font;
		b2.down = new TextureRegionDrawable(ResourceManager.shared().bkgrow2);
		b2.up = new TextureRegionDrawable(ResourceManager.shared().bkgrow2);

		rowStyles[0] = b2;
		TextButton.TextButtonStyle b1 = new TextButton.TextButtonStyle();
		b1.font = ResourceManager.shared().font;
		b1.down = new TextureRegionDrawable(ResourceManager.shared().bkgrow1);
		b1.up = new TextureRegionDrawable(ResourceManager.shared().bkgrow1);

		rowStyles[1] = b1;

		// Column spacing unit. With a 1000 px frame, w is 240, so lblCuoc sits 200 px right of
		// lblTable, lblPlayerNumber 210 px right of lblCuoc, and lb_status 300 px right of
		// lblPlayerNumber.
		float w = bkgListroom.getWidth() * 0.24f;

		Label.LabelStyle st = new Label.LabelStyle(
				ResourceManager.shared().font, Color.WHITE);
		lblTable = new Label("Mức cược", st);
		lblTable.setPosition(bkgListroom.getX() + 80, ybkgListroom
				+ bkgListroom.getHeight() - 40);
		lblTable.setWidth(w);
		addActor(lblTable);
		
		Image icTienMuccuoc = new Image(ResourceManager.shared().atlasMain
				.findRegion("icon_tien"));
		icTienMuccuoc.setPosition(lblTable.getX() - icTienMuccuoc.getWidth() - 5, lblTable.getY() - 3);
		addActor(icTienMuccuoc);

		lblCuoc = new Label("Cần", st);
		lblCuoc.setPosition(lblTable.getX() + 3 * w / 4 + 20, ybkgListroom
				+ bkgListroom.getHeight() - 40);
		lblCuoc.setWidth(w);
		addActor(lblCuoc);

		lblPlayerNumber = new Label("Người chơi", st);
		lblPlayerNumber.setPosition(lblCuoc.getX() + w - 30, ybkgListroom
				+ bkgListroom.getHeight() - 40);
		lblPlayerNumber.setWidth(w);
		addActor(lblPlayerNumber);
		
		Image icNgchoi = new Image(ResourceManager.shared().atlasMain
				.findRegion("icon_ngchoi"));
		icNgchoi.setPosition(lblPlayerNumber.getX() - icNgchoi.getWidth() - 5, lblPlayerNumber.getY() - 3);
		addActor(icNgchoi);

		lb_status = new Label("Tình trạng", st);
		lb_status
				.setPosition(lblPlayerNumber.getX() + 4 * w / 3 - 20,
						lblCuoc.getY());
		lb_status.setWidth(w);
		addActor(lb_status);

		sp_sangtren = new Sprite(ResourceManager.shared().sangtren);
		sp_sangtren.setPosition(0, MainGame._HEIGHT - sp_sangtren.getHeight());
		sp_logo = new Sprite(ResourceManager.shared().logo);
		sp_logo.setPosition(MainGame._WIDGTH / 2 - sp_logo.getWidth() / 2, MainGame._HEIGHT / 2
				- sp_logo.getHeight() / 2);

		btn_lammoi = new MyButton(ResourceManager.shared().atlasMain.findRegion(
				"btn_reload")) {

			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				SendData.onUpdateRoom();
			}
		};

		btn_chonmuccuoc = new MyButton(ResourceManager.shared().atlasMain
				.findRegion("chonmuccuoc"), "MƯC CƯỢC",
				ResourceManager.shared().font_title, Color.WHITE, 0.8f) {

			@Override
			public void precessClicked() {
				chonmuccuoc.appear();
			}
		};

		btn_chonmuccuoc.label.setX(110);

		btn_choingay = new MyButton(ResourceManager.shared().atlasMain.findRegion(
				"button_playnow"), "", ResourceManager.shared().fontbutton,
				Color.WHITE) {

			@Override
			public void precessClicked() {
				screen.dialogWaitting.onShow();
				SendData.onAutoJoinTable();
			}
		};

		// The three buttons are laid out right to left from the screen edge: reload, then play-now
		// to its left, then the bet button left of that.
		btn_lammoi.setPosition(MainGame._WIDGTH - btn_lammoi.getWidth() - 10, 2);

		btn_choingay.setPosition(btn_lammoi.getX() - btn_choingay.getWidth(),
				btn_lammoi.getY() - 2);

		btn_chonmuccuoc.setPosition(
				btn_choingay.getX() - btn_chonmuccuoc.getWidth(), btn_lammoi
						.getY() - 7);
		
		lb_money = new Label("money", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
		lb_money.setPosition(82, 35);

		addActor(btn_choingay);
		addActor(btn_lammoi);
		addActor(btn_chonmuccuoc);
		// lb_money is a child of the bet button, so its (82, 35) position is relative to that
		// button and it moves with it.
		btn_chonmuccuoc.addActor(lb_money);

		final CheckBox check = new CheckBox("", ResourceManager.shared().skinMain);
		check.setPosition(100, btn_choingay.getY() + btn_choingay.getHeight()/2 - check.getHeight()/2);
		// The box's own click listener, added in its constructor, toggles it first, so isChecked
		// already holds the new state when this runs.
		check.addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.dialogWaitting.onShow();
				BaseInfo.gI().isHideTabeFull = check.isChecked();
				SendData.onUpdateRoom();
			}
		});
		
		Label lb_anban = new Label("Ẩn bàn full", new Label.LabelStyle(ResourceManager.shared().fontbutton, Color.WHITE));
		lb_anban.setPosition(check.getX()+check.getWidth()*3/2, btn_choingay.getY() + btn_choingay.getHeight() / 2 - lb_anban.getHeight()/2);
		
		// Restores the box from the shared flag so a rebuilt stage keeps the same setting;
		// setChecked fires a change event, not a click, so no update is sent here.
		check.setChecked(BaseInfo.gI().isHideTabeFull);
		lb_anban.addListener(new ClickListener() {
			
		@Override
		public void clicked(InputEvent event, float x, float y) {
			super.clicked(event, x, y);
			screen.dialogWaitting.onShow();
			// The label is not part of the checkbox, so it flips the box itself and then follows
			// the same steps as a click on the box.
			check.setChecked(!check.isChecked());
			BaseInfo.gI().isHideTabeFull = check.isChecked();
			SendData.onUpdateRoom();
		}
	});
		addActor(check);
		addActor(lb_anban);


		// Added last so it is drawn over the other actors; createScollPane re-adds it after the
		// new pane for the same reason.
		addActor(commonGroup);
	}

	public void createScollPane(ArrayList<TableItem> listTable) {

		// With bets 100, 500 and 100 and muccuoc 500, one table is kept; with muccuoc 200 none
		// match, so all three are shown and the filter and button text are reset.
		ArrayList<TableItem> listTableTemp = new ArrayList<TableItem>();
		
		int i = 0;
		// keep only tables of the chosen bet; fall back to all tables if none match
		if(muccuoc != -1) {
		for (i = 0; i < listTable.size(); i++) {
			if(listTable.get(i).money == muccuoc)
				listTableTemp.add(listTable.get(i));
		}
		
		if(listTableTemp.isEmpty()) {
			listTableTemp.addAll(listTable);
			muccuoc = -1;
			btn_chonmuccuoc.setText("MỨC CƯỢC");
		}
		}else
			listTableTemp.addAll(listTable);			

		// The old pane is removed first so only one list is ever on the stage.
		if (scrollPane != null)
			scrollPane.remove();
		
		Table table = new Table();
		table.align(Align.top);

		try {
			int count = 0;
			for (i = 0; i < listTableTemp.size(); i++) {
				final TableItem tableItem = listTableTemp.get(i); 
				// With hiding on, a table is skipped only when nUser equals maxUser.
				if(!BaseInfo.gI().isHideTabeFull || tableItem.nUser != tableItem.maxUser) {
				table.row();
				Group group = new Group();

				// count advances only for rows actually shown, so stripes alternate across the
				// visible rows, while the name uses the index i in the filtered list.
				final TextButton bkgRow = new TextButton("", rowStyles[count % 2]);
				bkgRow.setName(String.valueOf(i));
				bkgRow.addListener(new ClickListener() {

					@Override
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						// A player holding less than needMoney gets a confirm dialog whose
						// dismissal opens the top-up dialog; otherwise maxUser and needMoney are
						// stored in the shared info before joining.
						if (BaseInfo.gI().mainInfo.money < tableItem.needMoney) {
							screen.dialogConfirm.onShow("Bạn cần có ít nhât "
									+ BaseInfo.formatMoney(tableItem.needMoney)
									+ " để vào bàn! Bạn muốn nạp thêm xu?",
									new ChildScrListener() {

										@Override
										public void onChildScrDismiss() {
											screen.dialogNapTien.onShow();
										}
									});
						} else {
							BaseInfo.gI().numberPlayer = tableItem.maxUser;
							BaseInfo.gI().moneyNeedTable = tableItem.needMoney;

							// games 2, 5, 7 and 8 ask for the amount to bring before joining
							if (screen.game.gameID == 8
									|| screen.game.gameID == 2
									|| screen.game.gameID == 5
									|| screen.game.gameID == 7) {
								// Passes the table's needMoney and maxMoney as the amount bounds,
								// together with the table id.
								screen.dialogRutTien.onShow(tableItem.needMoney,
										tableItem.maxMoney, 0, tableItem.id,
										0, 0);
							} else {
								screen.dialogWaitting.onShow();
								SendData.onJoinTable(
										BaseInfo.gI().mainInfo.namePlayer,
										tableItem.id, "", -1);
							}

						}

					}
				});
				group.addActor(bkgRow);

				group.setSize(bkgRow.getWidth(), bkgRow.getHeight());

				Label lblTableName = null;
				// Places each text label 15 px below the row's vertical middle.
				float y = bkgRow.getHeight() / 2 - 15;

				// For game 9 the label suffix comes from maxMoney and maxUser. Only the three
				// listed combinations get a suffix; any other keeps the plain bet.
				if (screen.game.gameID == 9) {
					if (tableItem.maxMoney == 0)
						lblTableName = new Label(BaseInfo.formatMoney(tableItem.money) + " Tập sự",
								ResourceManager.shared().skinMain);
					if (tableItem.maxMoney == 1 && tableItem.maxUser == 4)
						lblTableName = new Label(BaseInfo.formatMoney(tableItem.money) + " Nâng cao",
								ResourceManager.shared().skinMain);
					if (tableItem.maxMoney == 1 && tableItem.maxUser == 2)
						lblTableName = new Label(BaseInfo.formatMoney(tableItem.money) + " Solo - NC",
								ResourceManager.shared().skinMain);
					if (lblTableName == null)
						lblTableName = new Label(BaseInfo.formatMoney(tableItem.money), ResourceManager.shared().skinMain);

					// Game 9 labels sit 20 px further left than the others.
					lblTableName.setPosition(0.07f * MainGame._WIDGTH - 20, y);
				} else {
					lblTableName = new Label(BaseInfo.formatMoney(tableItem.money),
							ResourceManager.shared().skinMain);

					lblTableName.setPosition(0.07f * MainGame._WIDGTH, y);
				}

				// Turning touch off lets clicks on the text fall through to bkgRow underneath.
				lblTableName.setTouchable(Touchable.disabled);
				lblTableName.setAlignment(Align.center);
				group.addActor(lblTableName);

				Label lblMucCuoc = new Label(
						BaseInfo.formatMoney(tableItem.needMoney),
						ResourceManager.shared().skinMain);
				lblMucCuoc.setTouchable(Touchable.disabled);
				lblMucCuoc.setWidth(180);
				lblMucCuoc.setPosition(190, y);
				lblMucCuoc.setAlignment(Align.center);
				lblTableName.setAlignment(Align.center);
				group.addActor(lblMucCuoc);

				NumberPlayer status = new NumberPlayer(tableItem.nUser,
						tableItem.maxUser);

				status.setPosition(group.getWidth() / 2 - 30,
						group.getHeight() / 2);
				group.addActor(status);

				Label lblStatus = new Label("Tình trạng",
						ResourceManager.shared().skinMain);
				lblStatus.setTouchable(Touchable.disabled);
				lblStatus.setPosition(group.getWidth() * 4 / 5 + 10, y);
				lblStatus.setAlignment(Align.center);

				group.addActor(lblStatus);

				// A lock value of 1 overrides the play status and shows the lock text in blue;
				// otherwise status 0 gets one text and any other value gets the other.
				if (tableItem.lock == 1) {
					lblStatus.setText("KHÓA");
					lblStatus.setColor(MyColor.BLUE);
				} else {

					if (tableItem.status == 0)
						lblStatus.setText("Đang chơi");
					else
						lblStatus.setText("Chưa chơi");
				}

				table.add(group);
				count++;
			  }
			}
		} catch (Exception e) {
			// An exception while building rows is only printed; rows added before it stay, and the
			// pane is still built.
			e.printStackTrace();
		}
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinMain);
		// Only vertical scrolling; the pane spans the full screen width.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(MainGame._WIDGTH, hListroom);

		scrollPane.setPosition(MainGame._WIDGTH / 2 - scrollPane.getWidth() / 2,
				ybkgListroom + 5);
		addActor(scrollPane);
		
		
		// The previous menu goes, as the previous pane did.
		if (chonmuccuoc != null)
			chonmuccuoc.remove();
		// Recreated on every call and placed above the bet button, hidden until that button calls
		// appear.
		chonmuccuoc = new ChonMucCuoc(this);
		chonmuccuoc.setPosition(btn_chonmuccuoc.getX() + btn_chonmuccuoc.getWidth() - 60 - chonmuccuoc.getW()/2, btn_chonmuccuoc.getY() + btn_chonmuccuoc.getHeight() - 10);
		chonmuccuoc.setVisible(false);
		addActor(chonmuccuoc);
		
		// -1 stands for "all bets"
		ArrayList<Integer> muccuocs = new ArrayList<Integer>();
		// The options come from the unfiltered list, so every bet stays selectable while a filter
		// is active. With bets 100, 500 and 100 the list becomes -1, 100, 500; contains compares
		// boxed Integers by value.
		muccuocs.add(-1);
		for(i = 0; i < listTable.size(); i ++) {
			if(!muccuocs.contains(listTable.get(i).money))
			muccuocs.add(listTable.get(i).money);
		}
		
		chonmuccuoc.setInfo(muccuocs, muccuoc);
		
		commonGroup.remove();
		addActor(commonGroup);
	}
	
	/**
	 * Sets the button text to the formatted bet, or to the default label for -1, then asks for a
	 * room update so the new filter takes effect when the list is rebuilt.
	 */
	public void setMucCuoc(int muccuoc) {
		this.muccuoc = muccuoc;
		if(muccuoc == -1)
			btn_chonmuccuoc.setText("MỨC CƯỢC");
		else
			btn_chonmuccuoc.setText(BaseInfo.formatMoneyDetail(muccuoc));
		screen.dialogWaitting.onShow();
		SendData.onUpdateRoom();
	}

	@Override
	public void draw() {
		getBatch().begin();
		sp_sangtren.draw(getBatch());
		// The logo is drawn at 0.2 alpha, faintly behind all actors.
		sp_logo.draw(getBatch(), 0.2f);
		getBatch().end();
		super.draw();
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// Rewritten every frame so the label follows the shared money value.
		lb_money.setText(BaseInfo.formatMoneyDetail(BaseInfo.gI().mainInfo.money));
	}
}
