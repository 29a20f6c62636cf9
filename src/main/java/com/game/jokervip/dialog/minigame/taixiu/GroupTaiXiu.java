/*
 * Builds and drives the Tai/Xiu dice round panel: initGroup lays out the widgets once, then the
 * server-driven calls startMiniGame, onWait, onInfo, OnRaise and onFinishGame switch which
 * countdown is visible and update the totals, the stakes and the row of past results. The
 * countdowns are not ticked down locally; each call stores a millisecond duration plus the moment
 * it arrived, and act derives the seconds left every frame. act also asks the server for fresh
 * info about once per second, and show asks at once. The shared info object holds the round's
 * stakes, which OnRaise accumulates and addInfoToHistory turns into a history entry two seconds
 * after a result.
 */
package com.game.jokervip.dialog.minigame.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.MainGame;
import com.game.jokervip.clientserver.SendData;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.BaseGroup;
import com.game.jokervip.dialog.minigame.GroupPickMoney;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.screen.MainScreen;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.utils.MyButton;
import com.game.jokervip.utils.TimeUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GroupTaiXiu extends BaseGroup {
	public GroupTaiXiu(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	/**
	 * Its visibility doubles as the phase flag: onWait and a timeWait in onInfo show it, while
	 * every other phase change hides it, and hide reads it.
	 */
	Image bkg_time;

	// TIEN
	Label lb_moneyTai, lb_moneyXiu;
	Label lb_myMoneyTai, lb_myMoneyXiu;
	Label lb_myMoney;
	MyButton buttonDatTai, buttonDatXiu;

	// THONG KE
	Image imgTai, imgXiu;
	Label lb_soNgTai, lb_soNgXiu;
	/**
	 * Twenty fixed slots for past results; onInfo reskins them with trd_tai or trd_xiu and hides
	 * any slot it has no value for.
	 */
	Image[] bullet_result;
	TextureRegionDrawable trd_tai, trd_xiu;

	// TIME RISE
	Label lb_timeWait, lb_timeRise;
	GroupPickMoney pickMoney;

	XucXac xucxac;

	/**
	 * Round state shared with the dialog through getTXInfo; onInfo copies server values into it
	 * rather than replacing it.
	 */
	public TaiXiuInfo info;
	Label lb_phien;

	@Override
	public void initGroup() {
		Image bkg = new Image(
				ResourceManager.shared().atlasMain.findRegion("bg_taixiu"));
		bkg.setY(20);
		// The panel is 70 units shorter than its background image, so content laid out from
		// getHeight() sits below the image's top edge.
		setSize(bkg.getWidth(), bkg.getHeight() - 70);
		setOrigin(getWidth() / 2, getHeight() / 2);

		final Image bkg_menu = new Image(ResourceManager.shared().atlasMain
				.findRegion("btn_bg"));
		bkg_menu.setPosition(getWidth() / 2 - bkg_menu.getWidth() / 2, -15);
		// Added before bkg so the menu strip is drawn behind the background; children draw in the
		// order they are added.
		addActor(bkg_menu);

		addActor(bkg);
		{
			// khung tai
			imgTai = new Image(
					ResourceManager.shared().atlasMain.findRegion("tai"));
			imgTai.setPosition(
					getWidth() / 2 - imgTai.getWidth() - 100,
					getHeight() - imgTai.getHeight() - 50);
			addActor(imgTai);
			imgTai.setOrigin(Align.center);

			// khung xiu
			imgXiu = new Image(
					ResourceManager.shared().atlasMain.findRegion("xiu"));
			imgXiu.setPosition(getWidth() / 2 + 100,
					imgTai.getY());
			addActor(imgXiu);
			imgXiu.setOrigin(Align.center);
		}

		// khung tien chinh
		{
			Image bkgTien = new Image(ResourceManager.shared().atlasMain
					.findRegion("khung_tien_taixiu"));
			bkgTien.setPosition(getWidth() / 2 - bkgTien.getWidth() / 2, -70);
			addActor(bkgTien);

			Image imgTien = new Image(ResourceManager.shared().atlasMain
					.findRegion("icon_tien2"));
			imgTien.setPosition(bkgTien.getX(), bkgTien.getY());
			addActor(imgTien);

			lb_myMoney = new Label("2342", new LabelStyle(
					ResourceManager.shared().font, Color.WHITE));
			lb_myMoney.setPosition(imgTien.getX() + imgTien.getWidth(),
					imgTien.getY() + 5);
			lb_myMoney.setFontScale(.9f);
			addActor(lb_myMoney);
		}

		// khung result
		Image bkg_result = new Image(ResourceManager.shared().atlasMain
				.findRegion("bg_diemtaixiu"));
		bkg_result
				.setPosition(getWidth() / 2 - bkg_result.getWidth() / 2, 35);
		addActor(bkg_result);

		// time
		bkg_time = new Image(ResourceManager.shared().atlasMain
				.findRegion("taixiu_diem_bg"));
		bkg_time.setPosition(getWidth() / 2 + 70, getHeight() / 2);
		addActor(bkg_time);

		// cua tai: so nguoi, tong tien, tien dat
		{
			Image songTai = new Image(ResourceManager.shared().atlasMain
					.findRegion("ngchoi_icon"));
			songTai.setPosition(getWidth() / 6 - 40, getHeight() / 2 + 40);
			addActor(songTai);

			lb_soNgTai = new Label("100", new LabelStyle(
					ResourceManager.shared().font, Color.WHITE));
			lb_soNgTai.setPosition(songTai.getX() + 30, songTai.getY() - 5);
			lb_soNgTai.setFontScale(.9f);
			addActor(lb_soNgTai);

			lb_moneyTai = new Label("100,000,000", new LabelStyle(
					ResourceManager.shared().fontMoneyDo, Color.WHITE));
			lb_moneyTai.setWidth(100);
			lb_moneyTai.setAlignment(Align.center);
			lb_moneyTai.setFontScale(.7f);
			lb_moneyTai.setPosition(songTai.getX(), songTai.getY() - 45);
			addActor(lb_moneyTai);

			buttonDatTai = new MyButton(ResourceManager.shared().atlasMain
					.findRegion("taixiu_khung_tien1"), "1,000,000",
					ResourceManager.shared().fontBlack, Color.WHITE, .9f) {
				@Override
				public void precessClicked() {
					// Marks this side as chosen in green and clears the other side's button to
					// white and "0", so only one side shows a pending amount while pickMoney is
					// open for Tai (true).
					buttonDatTai.image
							.setColor(new Color(85 / 255f, 187 / 255f,
									135 / 255f, 1f));
					buttonDatXiu.image.setColor(Color.WHITE);
					buttonDatXiu.setText("0");
					pickMoney.show(buttonDatTai, true);
				}
			};
			buttonDatTai.setPosition(songTai.getX() - 50, songTai.getY() - 100);
			addActor(buttonDatTai);

			Image imgMyMoneyTai = new Image(ResourceManager.shared().atlasMain
					.findRegion("taixiu_khung_tien2"));
			imgMyMoneyTai.setPosition(
					buttonDatTai.getX() + buttonDatTai.getWidth() / 2
							- imgMyMoneyTai.getWidth() / 2,
					buttonDatTai.getY() - imgMyMoneyTai.getHeight());
			addActor(imgMyMoneyTai);

			lb_myMoneyTai = new Label("100", new LabelStyle(
					ResourceManager.shared().font, Color.WHITE));
			lb_myMoneyTai.setFontScale(.8f);
			lb_myMoneyTai.setSize(imgMyMoneyTai.getWidth(),
					imgMyMoneyTai.getHeight());
			lb_myMoneyTai.setAlignment(Align.center);
			lb_myMoneyTai.setPosition(imgMyMoneyTai.getX(),
					imgMyMoneyTai.getY());
			addActor(lb_myMoneyTai);
		}

		// cua xiu: so nguoi, tong tien, tien dat
		{
			Image songXiu = new Image(ResourceManager.shared().atlasMain
					.findRegion("ngchoi_icon"));
			songXiu.setPosition(getWidth() * 5 / 6 - 40, getHeight() / 2 + 40);
			addActor(songXiu);

			lb_soNgXiu = new Label("99", new LabelStyle(
					ResourceManager.shared().font, Color.WHITE));
			lb_soNgXiu.setPosition(songXiu.getX() + 30, songXiu.getY() - 5);
			lb_soNgXiu.setFontScale(.9f);
			addActor(lb_soNgXiu);

			lb_moneyXiu = new Label("99,000", new LabelStyle(
					ResourceManager.shared().fontMoneyDo, Color.WHITE));
			lb_moneyXiu.setWidth(100);
			lb_moneyXiu.setAlignment(Align.center);
			lb_moneyXiu.setFontScale(.7f);
			lb_moneyXiu.setPosition(songXiu.getX(), songXiu.getY() - 45);
			addActor(lb_moneyXiu);

			buttonDatXiu = new MyButton(ResourceManager.shared().atlasMain
					.findRegion("taixiu_khung_tien1"), "1,000,000",
					ResourceManager.shared().fontBlack, Color.WHITE, .9f) {
				@Override
				public void precessClicked() {
					// Mirror of the Tai handler: highlights Xiu, clears Tai, and opens pickMoney
					// with false.
					buttonDatXiu.image
							.setColor(new Color(85 / 255f, 187 / 255f,
									135 / 255f, 1f));
					buttonDatTai.image.setColor(Color.WHITE);
					buttonDatTai.setText("0");
					pickMoney.show(buttonDatXiu, false);
				}
			};
			buttonDatXiu.setPosition(songXiu.getX() - 50, songXiu.getY() - 100);
			addActor(buttonDatXiu);

			Image imgMyMoneyXiu = new Image(ResourceManager.shared().atlasMain
					.findRegion("taixiu_khung_tien2"));
			imgMyMoneyXiu.setPosition(
					buttonDatXiu.getX() + buttonDatXiu.getWidth() / 2
							- imgMyMoneyXiu.getWidth() / 2,
					buttonDatXiu.getY() - imgMyMoneyXiu.getHeight());
			addActor(imgMyMoneyXiu);

			lb_myMoneyXiu = new Label("100", new LabelStyle(
					ResourceManager.shared().font, Color.WHITE));
			lb_myMoneyXiu.setFontScale(.8f);
			lb_myMoneyXiu.setSize(imgMyMoneyXiu.getWidth(),
					imgMyMoneyXiu.getHeight());
			lb_myMoneyXiu.setAlignment(Align.center);
			lb_myMoneyXiu.setPosition(imgMyMoneyXiu.getX(),
					imgMyMoneyXiu.getY());
			addActor(lb_myMoneyXiu);
		}

		// TIME
		{
			lb_timeWait = new Label("100", new LabelStyle(
					ResourceManager.shared().font_title, Color.WHITE));
			lb_timeWait.setSize(bkg_time.getWidth(), bkg_time.getHeight());
			lb_timeWait.setFontScale(.6f);
			lb_timeWait.setPosition(bkg_time.getX(), bkg_time.getY());
			lb_timeWait.setAlignment(Align.center);
			addActor(lb_timeWait);
			timeWait = 100;
		}
		// loi lịch sử
		{
			trd_tai = new TextureRegionDrawable(
					ResourceManager.shared().atlasMain.findRegion("btn_tai"));
			trd_xiu = new TextureRegionDrawable(
					ResourceManager.shared().atlasMain.findRegion("btn_xiu"));
			bullet_result = new Image[20];
			float _yBullet = 0;
			for (int i = 0; i < bullet_result.length; i++) {
				bullet_result[i] = new Image(
						ResourceManager.shared().atlasMain
								.findRegion("btn_tai"));
				_yBullet = bkg_result.getY() + bkg_result.getHeight() / 2
						- bullet_result[i].getHeight() / 2;
				// Slots are laid left to right from 10 units inside bkg_result with a 5-unit gap;
				// with a 20-wide image, slot 2 sits at bkg_result.getX() + 10 + 2 * 25 = 60.
				bullet_result[i].setPosition(
						bkg_result.getX() + 10 + i
								* (bullet_result[i].getWidth() + 5), _yBullet);
				addActor(bullet_result[i]);
			}
			// Only the last slot bobs, rising 10 units and back in 0.2 s each way, forever;
			// _yBullet still holds the row's y from the final loop pass.
			bullet_result[bullet_result.length - 1].addAction(Actions.forever(Actions.sequence(Actions.moveTo(bullet_result[bullet_result.length - 1].getX(),
					10 + _yBullet, .2f),Actions.moveTo(bullet_result[bullet_result.length - 1].getX(),
							 _yBullet, .2f))));
		}

		// time rise
		{
			lb_timeRise = new Label("100", new LabelStyle(
					ResourceManager.shared().font_title, Color.WHITE));
			lb_timeRise.setFontScale(1.5f);
			lb_timeRise.setWidth(100);
			lb_timeRise.setPosition(getWidth() / 2 - lb_timeRise.getWidth() / 2,
					getHeight() / 2 - 20);
			lb_timeRise.setAlignment(Align.center);
			addActor(lb_timeRise);
		}

		xucxac = new XucXac();
		xucxac.setPosition(getWidth() / 2 - xucxac.getWidth() / 2, getHeight()
				/ 2 - xucxac.getHeight() / 2);
		addActor(xucxac);

		// them nut
		{
			MyButton btnBXH = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_lichsu")) {
				@Override
				public void precessClicked() {
					// Only sends the request and shows a waiting dialog; the result arrives
					// through another path.
					SendData.onGetTopTaiXiu();
					mainGame.mainScreen.dialogWaitting.onShow();
				}
			};
			btnBXH.setPosition(bkg_menu.getX() + 20, bkg_menu.getY() + bkg_menu.getHeight()/2 - btnBXH.getHeight()/2 - 10);
			addActor(btnBXH);

			MyButton btnLichSu = new MyButton(ResourceManager.shared().atlasMain
					.findRegion("btn_info")) {
				@Override
				public void precessClicked() {
					mainGame.mainScreen.dialogLichSu.onShowTX();
				}
			};
			btnLichSu.setPosition(bkg_menu.getX() + bkg_menu.getWidth() / 2
					- btnLichSu.getWidth() / 2, btnBXH.getY() + 5);
			addActor(btnLichSu);

			MyButton btnHelp = new MyButton(ResourceManager.shared().atlasMain
					.findRegion("btn_help")) {
				@Override
				public void precessClicked() {
					mainGame.mainScreen.dialogHuongDan.onShow(10);
				}
			};
			btnHelp.setPosition(bkg_menu.getX() + bkg_menu.getWidth()
					- btnHelp.getWidth() - 30, btnBXH.getY());
			addActor(btnHelp);

			MyButton btnCancel = new MyButton(ResourceManager.shared().atlasMain
					.findRegion("btn_close")) {
				@Override
				public void precessClicked() {
					dialog.onHide();
				}
			};
			btnCancel.setPosition(
					getWidth() - btnCancel.getWidth(),
					getHeight() - btnCancel.getHeight() * 3 / 2);
			addActor(btnCancel);

			lb_phien = new Label("#989877", new LabelStyle(
					ResourceManager.shared().font, Color.WHITE));
			addActor(lb_phien);
			lb_phien.setPosition(100, -5);
		}

		pickMoney = new GroupPickMoney(mainGame);
		// Added last so the amount picker draws above every other widget.
		addActor(pickMoney);
		pickMoney.setPosition(getWidth()/2 - pickMoney.getWidth()/2, -40);
		
		// info and its dice result must exist before resetData runs, because resetData calls
		// info.reset(); resetData also touches labels and buttons, so it has to stay at the very
		// end.
		info = new TaiXiuInfo();
		info.resultTaiXiu = new ResultTaiXiu((byte) 1,(byte) 1,(byte) 1);
		
		resetData();
	}

	@Override
	public void hide() {
		super.hide();
		// A hidden bkg_time means the betting countdown was showing. The mini-game button takes
		// over the time left, as act counts it.
		if (!bkg_time.isVisible()) {
			mainGame.mainScreen.miniGame.onWait((int) (timeRise - (System.currentTimeMillis() - timeReceiveRise)));
		}
	}

	float timeSend = 0;

	/**
	 * Each frame, the seconds left are computed as (duration ms − ms since it arrived) / 1000 and
	 * clamped at 0; with timeRise 30000 received 5500 ms ago, the label shows 24 seconds.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);

		long time = (timeWait - (System.currentTimeMillis() - timeReceiveWait)) / 1000;
		if (time <= 0) {
			time = 0;
		}
		lb_timeWait.setText(TimeUtil.formatTime((int) time));

		time = (timeRise - (System.currentTimeMillis() - timeReceiveRise)) / 1000;
		if (time <= 0) {
			time = 0;
		}
		lb_timeRise.setText(TimeUtil.formatTime((int) time));

		// timeSend is reset to 0 rather than decreased by 1, so the overshoot past one second is
		// dropped and requests go out slightly less often than once a second.
		timeSend += delta;
		if (timeSend >= 1f) {
			timeSend = 0;
			SendData.onGetInfoTX();
		}
		// The player's balance is reformatted every frame, so changes made elsewhere appear
		// without any call into this group.
		lb_myMoney.setText(BaseInfo.formatMoneyDetail(BaseInfo.gI().mainInfo.money));
	}

	long timeReceiveWait, timeReceiveRise;
	int timeWait, timeRise;

	/**
	 * Starts a betting phase: clears the previous round, then shows only the rise countdown;
	 * timeRise is in milliseconds and is counted from now.
	 */
	public void startMiniGame(int timeRise) {
		resetData();
		lb_timeRise.setVisible(true);
		lb_timeWait.setVisible(false);
		bkg_time.setVisible(false);

		this.timeRise = timeRise;
		this.timeReceiveRise = System.currentTimeMillis();
	}

	/**
	 * Zeroes both durations, so act shows 0 until a new countdown arrives; clearing imgTai and
	 * imgXiu actions stops the winner pulse and any pending history entry from onWin.
	 */
	private void resetData() {
		info.reset();

		imgTai.clearActions();
		imgXiu.clearActions();

		timeWait = 0;
		timeRise = 0;
		xucxac.setVisible(false);
		lb_timeRise.setVisible(false);
		lb_timeWait.setVisible(false);
		lb_soNgTai.setText("" + 0);
		lb_soNgXiu.setText("" + 0);
		lb_moneyTai.setText("" + 0);
		lb_moneyXiu.setText("" + 0);
		lb_myMoneyTai.setText("" + 0);
		lb_myMoneyXiu.setText("" + 0);
		buttonDatTai.setText("0");
		buttonDatXiu.setText("0");
		xucxac.setVisible(false);

		bkg_time.setVisible(false);
	}

	/**
	 * Switches to the waiting phase; showing bkg_time here is what lets hide tell this phase apart
	 * from betting.
	 */
	public void onWait(int timeWait) {
		lb_timeRise.setVisible(false);
		lb_timeWait.setVisible(true);
		bkg_time.setVisible(true);

		this.timeWait = timeWait;
		this.timeReceiveWait = System.currentTimeMillis();
	}

	/**
	 * Hides both countdowns, shows the final totals and player counts, rolls the dice to the three
	 * faces, and then highlights the winner.
	 */
	public void onFinishGame(byte face1, byte face2, byte face3,
			int tongTai, int tongXiu, int playersTai, int playersXiu){
		lb_timeRise.setVisible(false);
		lb_timeWait.setVisible(false);
		bkg_time.setVisible(false);

		lb_moneyTai.setText(BaseInfo.formatMoneyDetailNoUnit(tongTai));
		lb_moneyXiu.setText(BaseInfo.formatMoneyDetailNoUnit(tongXiu));
		lb_soNgTai.setText("" + playersTai);
		lb_soNgXiu.setText("" + playersXiu);
		lb_timeRise.setText("");
		xucxac.show(face1, face2, face3);
		
		onWin(face1, face2, face3);
	}

	/**
	 * Skips rounds where the player staked nothing and got nothing refunded, so only rounds the
	 * player took part in reach the history dialog.
	 */
	public void addInfoToHistory(byte face1, byte face2, byte face3) {
		if (info.myMoneyTai + info.mymoneyXiu + info.moneyRefund == 0) {
			return;
		}
		if (info.time == "") {
			DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			Date date = new Date();
			info.time = dateFormat.format(date);
		}
		HistoryTXInfo hInfo = new HistoryTXInfo();
		hInfo.id = info.id;
		hInfo.time = info.time;
		hInfo.result = new ResultTaiXiu(face1, face2, face3);
		// Any Tai stake marks the entry as Tai (1); otherwise it is Xiu (0), even when both sides
		// have stakes.
		if (info.myMoneyTai > 0) {
			hInfo.cuaDat = 1;
		}
		else
		{
			hInfo.cuaDat = 0;
		}
		// dat adds the refund back onto both stakes; with myMoneyTai 5000, mymoneyXiu 0 and
		// moneyRefund 1000 the entry shows dat 6000, traLai 1000 and cuaDat 1.
		hInfo.dat = info.myMoneyTai + info.mymoneyXiu + info.moneyRefund;
		hInfo.traLai = info.moneyRefund;
		hInfo.nhan = info.moneyWin;
		mainGame.mainScreen.dialogLichSu.addItemTX(hInfo);
	}

	/**
	 * A face sum of 10 or less picks imgXiu, 11 or more picks imgTai; 3+4+3=10 highlights Xiu and
	 * 4+4+3=11 highlights Tai.
	 */
	private void onWin(final byte face1, final byte face2, final byte face3) {
		imgTai.clearActions();
		imgXiu.clearActions();

		Image img = imgTai;
		if (face1 + face2 + face3 <= 10)
			img = imgXiu;
		// The 2-second delay holds the history entry back until after the dice show; the pulse
		// that follows (scale 1.2 and back, 0.2 s each way) runs until resetData or the next onWin
		// clears it.
		img.addAction(Actions.sequence(
				Actions.delay(2f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						addInfoToHistory(face1, face2, face3);
					}
				}),
				Actions.forever(
						Actions.sequence(Actions.scaleTo(1.2f, 1.2f, .2f),
								Actions.scaleTo(1f, 1f, .2f)))));
	}

	public void onInfo(TaiXiuInfo info) {
		// The old totals are read before copyValue overwrites them, so the labels animate from the
		// previous value to the new one; copying first would animate from the new value to itself.
		MainScreen.changeMoney(this.info.moneyTai, info.moneyTai, lb_moneyTai);
		MainScreen.changeMoney(this.info.moneyXiu, info.moneyXiu, lb_moneyXiu);
		this.info.copyValue(info);
		
		lb_soNgTai.setText("" + info.playerTai);
		lb_soNgXiu.setText("" + info.playerXiu);
		lb_phien.setText("#" + info.id);

		// When both durations are positive, the wait block runs second and wins, leaving the wait
		// countdown visible.
		if (info.timeRaise > 0) {
			lb_timeRise.setVisible(true);
			lb_timeWait.setVisible(false);
			bkg_time.setVisible(false);
			timeRise = info.timeRaise;
			timeReceiveRise = System.currentTimeMillis();
		}

		if (info.timeWait > 0) {
			lb_timeRise.setVisible(false);
			lb_timeWait.setVisible(true);
			bkg_time.setVisible(true);
			timeWait = info.timeWait;
			timeReceiveWait = System.currentTimeMillis();
		}

		// A face1 of 0 means no result has been sent yet, so the dice keep their current state.
		if (info.resultTaiXiu.face1 > 0) {
			xucxac.setInfo(info.resultTaiXiu);
		}

		int i = 0;
		// All slots are hidden first, so a shorter history leaves no stale bullets; entries past
		// the twentieth are ignored.
		for (i = 0; i < bullet_result.length; i++)
			bullet_result[i].setVisible(false);
		for (i = 0; i < info.history.length; i++) {
			if (i < bullet_result.length) {
				bullet_result[i].setVisible(true);
				if (info.history[i] == 1){
					bullet_result[i].setDrawable(trd_tai);
				}
				else if (info.history[i] == 0) {
					bullet_result[i].setDrawable(trd_xiu);
				}
				else
				{
					bullet_result[i].setVisible(false);
				}
			}
		}
	}
	/**
	 * typeTX 0 adds the amount to the Xiu stake and any other value adds it to the Tai stake. The
	 * label animates from the old stake to the new sum, and the button's highlight and pending
	 * amount are reset.
	 */
	public void OnRaise(byte typeTX, int money, int moneyPlayer) {
		pickMoney.hide();
		//them thoi gian
		DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date date = new Date();
		// Stamping the bet time here gives addInfoToHistory a time to show for this round.
		info.time = dateFormat.format(date);
		if (typeTX == 0) {
			info.mymoneyXiu += money;
			buttonDatXiu.image.setColor(Color.WHITE);
			buttonDatXiu.setText("0");
			MainScreen.changeMoney(info.mymoneyXiu - money,
					info.mymoneyXiu, lb_myMoneyXiu);
		} else {
			info.myMoneyTai += money;
			buttonDatTai.image.setColor(Color.WHITE);
			buttonDatTai.setText("0");
			MainScreen.changeMoney(info.myMoneyTai - money,
					info.myMoneyTai, lb_myMoneyTai);
		}
	}

	@Override
	public void show() {
		super.show();
		// Asks for info at once instead of waiting up to a second for the next poll in act.
		SendData.onGetInfoTX();
	}
}
