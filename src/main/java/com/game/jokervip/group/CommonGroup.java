/*
 * Builds the top bar and player panel shared by game stages: exit, notification, settings, message
 * and rules buttons, a notice strip, and the avatar, name and ID labels. Button callbacks open
 * dialogs on MainGame's mainScreen or send requests through SendData. Layout is chained, with each
 * control positioned from ones placed before it, so construction order matters. act re-reads the
 * BaseInfo singleton every frame to refresh the message badge, avatar, name and ID, and also the
 * game title while a RoomStage is current.
 */
package com.game.jokervip.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.ChildScrListener;
import com.game.jokervip.MainGame;
import com.game.jokervip.clientserver.SendData;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.network.NetworkUtil;
import com.game.jokervip.screen.MainScreen;
import com.game.jokervip.stagegame.RoomStage;
import com.game.jokervip.stagegame.base.GameStage;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.statics.InfoGame;
import com.game.jokervip.statics.Res;
import com.game.jokervip.utils.MyButton;

public class CommonGroup extends Group {
	
	private MyButton btnExit;
	private MyButton btnNapxu;
	private Label lblGame;
	public Image avata;
	private Label lblName;
	private Label lbl_id, lblNumMess;

	private MyButton btn_kiemtien, btnMessage, btnSetting, btnluatchoi,
			btn_thongbao;
	public TextNoti noti;
	private Image bkgNoti;
	private MainGame maingame;

	/**
	 * The passed stage supplies the MainGame reference. Whether it is a RoomStage decides where
	 * the notice strip sits and whether the outer avatar frame is shown.
	 */
	public CommonGroup(final GameStage gameStage) {
		this.maingame = gameStage.screen.game;

		btnExit = new MyButton(ResourceManager.shared().atlasMain.findRegion("thoat1")) {
			@Override
			public void precessClicked() {
				// From MENU it asks for confirmation, then closes the network connection and
				// switches to LOGIN. From ROOM it goes straight back to MENU. In any other state
				// the click does nothing.
				if (maingame.mainScreen.stateGame == MainScreen.StateGame.MENU)
					maingame.mainScreen.dialogConfirm.onShow("Bạn muốn thoát game?", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
							NetworkUtil.GI().close();
							maingame.mainScreen.setStage(MainScreen.StateGame.LOGIN);
						}
					});
				else if (maingame.mainScreen.stateGame == MainScreen.StateGame.ROOM) {
					maingame.mainScreen.setStage(MainScreen.StateGame.MENU);
				}
			}
		};
		btnExit.setPosition(5, MainGame._HEIGHT - btnExit.getHeight() - 2);
		addActor(btnExit);

		btn_kiemtien = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_kiemtien")) {
			@Override
			public void precessClicked() {
				maingame.mainScreen.dialog_EarnMoney.onShow();
			}
		};
		btn_kiemtien.setPosition(btnExit.getX() + btnExit.getWidth() + 5, btnExit.getY());


		btn_thongbao = new MyButton(ResourceManager.shared().atlasMain.findRegion("thongbao")) {
			@Override
			public void precessClicked() {
				// An empty event list shows a message dialog instead of opening the event dialog.
				if (BaseInfo.gI().listEvent.isEmpty()) {
					maingame.mainScreen.dialogConfirm.onShow("Hiện tại không có thông báo nào!");
				} else
					maingame.mainScreen.dialogEvent.onShow();
			}
		};
		// Takes btn_kiemtien's X, so the notification button sits 5 pixels right of the exit
		// button, level with it.
		btn_thongbao.setPosition(btn_kiemtien.getX(), btnExit.getY());
		addActor(btn_thongbao);

		btnNapxu = new MyButton(ResourceManager.shared().atlasMain.findRegion("themxu1")) {
			@Override
			public void precessClicked() {
				maingame.mainScreen.dialogNapTien.onShow();
			}
		};

		btnSetting = new MyButton(ResourceManager.shared().atlasMain.findRegion("setting1")) {
			@Override
			public void precessClicked() {
				maingame.mainScreen.dialogSetting.onShow();
			}
		};
		btnSetting.setPosition(MainGame._WIDGTH - btnSetting.getWidth() - 5, btnExit.getY());
		addActor(btnSetting);

		lblGame = new Label("JOKER", new Label.LabelStyle(ResourceManager.shared().fontbutton,Color.WHITE));
		lblGame.setWidth(MainGame._WIDGTH * 0.2f);
		lblGame.setAlignment(Align.center);
		lblGame.setTouchable(Touchable.disabled);
		// Placed just right of the exit button and centred on the settings button's vertical
		// midline; it is 0.2 of the screen wide with centred text.
		lblGame.setPosition(btnExit.getX() + btnExit.getWidth() + 10, btnSetting.getY() + btnSetting.getHeight() / 2 - lblGame.getHeight() / 2);
		addActor(lblGame);

		// Nine-patch with 20-pixel borders, so the strip can stretch to the computed width without
		// distorting its corners.
		bkgNoti = new Image(new NinePatch(ResourceManager.shared().atlasMain.findRegion("thongbao_bkg"), 20, 20, 20, 20));
		bkgNoti.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// While BaseInfo's iosReview.inReview() is true, taps on the strip do nothing.
				// Otherwise an empty event list offers to open InfoGame.linkForum after
				// confirmation, and a non-empty one opens the event dialog.
				if (BaseInfo.gI().iosReview.inReview())
					return;
				if (BaseInfo.gI().listEvent.isEmpty()) {
					maingame.mainScreen.dialogConfirm.onShow("Bạn có muốn chuyển đến diễn đàn không?", new ChildScrListener() {

						@Override
						public void onChildScrDismiss() {
							Gdx.net.openURI(InfoGame.linkForum);
						}
					});
				} else
					maingame.mainScreen.dialogEvent.onShow();
			}
		});
		// Width is the screen width minus six notification-button widths, plus 20. For example, a
		// 60-pixel button on an 800-wide screen gives 800 - 360 + 20 = 460.
		bkgNoti.setWidth(MainGame._WIDGTH - btn_thongbao.getWidth() * 6 + 20);
		// In a room the strip sits 10 pixels below the top edge. Elsewhere its Y is three quarters
		// of the screen height minus 3.
		if (gameStage instanceof RoomStage) {
			bkgNoti.setPosition(btn_thongbao.getX() + btn_thongbao.getWidth() + 5, MainGame._HEIGHT - bkgNoti.getHeight() - 10);
		} else
			bkgNoti.setPosition(btn_thongbao.getX() + btn_thongbao.getWidth() + 5, MainGame._HEIGHT * 3 / 4 - 3);
		// The TextNoti copies the strip's position and size once, so it must be created after the
		// strip is sized and placed. It is inset 10 pixels from the strip's left and is 10 pixels
		// narrower.
		noti = new TextNoti(bkgNoti.getX() + 10, bkgNoti.getY(), bkgNoti.getHeight(), bkgNoti.getWidth() - 10);

		addActor(bkgNoti);
		addActor(noti);

		noti.setText("");

		btnMessage = new MyButton(ResourceManager.shared().atlasMain.findRegion("mess1")) {
			@Override
			public void precessClicked() {
				// Requests the inbox and shows the waiting dialog.
				SendData.onGetInboxMessage();
				maingame.mainScreen.dialogWaitting.onShow();
			}
		};
		Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);
		style.background = new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("bkg_num"));
		lblNumMess = new Label("1", style);
		lblNumMess.setTouchable(Touchable.disabled);

		lblNumMess.setFontScale(0.8f);
		lblNumMess.setColor(Color.WHITE);
		// Badge size comes from the bkg_num region, so the label's background is drawn at its
		// native size.
		lblNumMess.setSize(ResourceManager.shared().atlasMain.findRegion("bkg_num").getRegionWidth(), ResourceManager.shared().atlasMain.findRegion("bkg_num").getRotatedPackedHeight());
		lblNumMess.setAlignment(Align.center);
		btnMessage.setPosition(btnSetting.getX() - 5 - btnMessage.getWidth(), btnSetting.getY());
		// Anchors the badge to the message button's top-right corner, shifted 10 pixels right and
		// 5 up so it overhangs the corner.
		lblNumMess.setPosition(btnMessage.getX() + btnMessage.getWidth() - lblNumMess.getWidth() + 10, btnMessage.getY() + btnMessage.getHeight() - lblNumMess.getHeight() + 5);

		addActor(btnMessage);
		addActor(lblNumMess);

		btnluatchoi = new MyButton(ResourceManager.shared().atlasMain.findRegion("luatchoi1")) {
			@Override
			public void precessClicked() {
				maingame.mainScreen.dialogHuongDan.onShow();
			}
		};
		btnluatchoi.setPosition(btnMessage.getX() - btnluatchoi.getWidth() - 5, btnExit.getY());
		addActor(btnluatchoi);

		btnNapxu.setPosition(btnMessage.getX() - 5 - btnNapxu.getWidth(), btnSetting.getY());


		Image khung = new Image(ResourceManager.shared().skinMain.getDrawable("khung_ava"));
		khung.setPosition(20, -10);

		// The outer frame is added only in a RoomStage, where it also moves to (5, 0). Its click
		// listener is attached in every case.
		if (gameStage instanceof RoomStage) {
			addActor(khung);
			khung.setPosition(5, 0);
		}

		khung.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				maingame.mainScreen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
			}
		});

		Image khungavata = new Image(ResourceManager.shared().skinMain.getDrawable("khungavata"));
		khungavata.setSize(70, 70);
		// The inner frame and the avatar take their coordinates from khung, so they follow
		// whichever position khung ended up with, even when khung is not shown.
		khungavata.setPosition(khung.getX() + 10, khung.getY() + 10);
		khungavata.setTouchable(Touchable.disabled);

		avata = new Image(ResourceManager.shared().skinMain.getDrawable("men_head1"));
		avata.setSize(63, 63);
		avata.setPosition(khungavata.getX() + 4, khungavata.getY() + 4);
		// The avatar is added before its frame, so the frame draws on top. The frame is
		// untouchable, so taps fall through to the avatar's listener.
		addActor(avata);
		addActor(khungavata);
		avata.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				maingame.mainScreen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
			}

		});

		lblName = new Label("PlayerName", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
		lblName.setPosition(khungavata.getX() + khungavata.getWidth() + 5, khungavata.getY() + 30);
		addActor(lblName);

		lbl_id = new Label("ID: 123", new Label.LabelStyle(ResourceManager.shared().font, new Color(0, 255, 255, 1)));
		lbl_id.setPosition(khungavata.getX() + khungavata.getWidth() + 7, lblName.getY() - lbl_id.getHeight() + 5);
		lbl_id.setFontScale(0.9f);
		addActor(lbl_id);

		lblName.setTouchable(Touchable.disabled);
		lbl_id.setTouchable(Touchable.disabled);
	}

	public void setGameName() {
		// Fallback title for any gameID the switch does not list.
		String name = "NHẤT ĂN TẤT";
		switch (maingame.gameID) {
			case 0:
				name = "PHỎM";
				break;
			case 1:
				name = "TIẾN LÊN";
				break;
			case 2:
				name = "XÌ TỐ";
				break;
			case 3:
				// Ids 3 and 10 share this title, matching ChooseGame.getNameGame, where both map
				// to maubinh.
				name = Res.NEW_MAUBINH;
				break;
			case 4:
				name = "BA CÂY";
				break;
			case 5:
				name = "LIÊNG";
				break;
			case 6:
				name = Res.SAM;
				break;
			case 7:
				name = "JOKER 17";
				break;
			case 8:
				name = "POKER";
				break;
			case 9:
				name = "CHẮN";
				break;
			case 10:
				name = Res.NEW_MAUBINH;
				break;
			default:
				break;
		}
		lblGame.setText(name);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The title is refreshed each frame only while a RoomStage is current; other stages keep
		// the label's previous text.
		if (maingame.mainScreen.currenStage instanceof RoomStage)
			setGameName();

		// The badge is hidden when the unread count is zero or below.
		if (BaseInfo.gI().soTinNhan > 0) {
			lblNumMess.setText(BaseInfo.gI().soTinNhan + "");
			lblNumMess.setVisible(true);
		} else {
			lblNumMess.setText("");
			lblNumMess.setVisible(false);
		}

		avata.setDrawable(ResourceManager.shared().getAvatar(BaseInfo.gI().mainInfo.avatar));
		String nameFN = BaseInfo.gI().mainInfo.namePlayer;
		// Names longer than 10 characters are cut to 10 and given "..", so "ABCDEFGHIJKL" shows as
		// "ABCDEFGHIJ..". A name of exactly 10 characters is left as is.
		if (nameFN.length() > 10) {
			nameFN = nameFN.substring(0, 10) + "..";
		}
		lblName.setText(nameFN);
		lbl_id.setText("ID: " + BaseInfo.gI().mainInfo.idPlayer);


	}

}
