/*
 * Provides a draggable floating button that opens a radial menu of four minigame entries over a
 * popup background. The group's drag listener moves the whole menu and sets isDrag, which the
 * centre button reads so that a drag does not also toggle the menu. showButtons animates the
 * entries and background in or out and records isShow; initGR creates the entries collapsed at
 * scale 0. act updates the spin-count badge, the minipoker auto-spin request and the tai xiu
 * countdown started by onWait.
 */
package com.game.jokervip.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.MainGame;
import com.game.jokervip.clientserver.SendData;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.utils.MyButton;
import com.game.jokervip.utils.TimeUtil;

public class MiniGame extends Group {

	private MainGame mainGame;
	private boolean isDrag;
	private Image bkgMinigame;
	private MyButton buttonMiniGame;
	public Group gr_quaySo;
	public Group gr_taiXiu;
	public Group gr_miniPoker;
	public Group gr_bauCua;
	/**
	 * Flips as soon as showButtons runs, not when its animations end.
	 */
	public boolean isShow;
	Label lblSoLuotQuay;

	public MiniGame(MainGame mainGame) {
		this.mainGame = mainGame;
		isDrag = false;

		bkgMinigame = new Image(ResourceManager.shared().atlasMain
				.findRegion("popup_minigame2"));
		bkgMinigame.setTouchable(Touchable.disabled);
		bkgMinigame.setOrigin(Align.center);

		addActor(bkgMinigame);

		buttonMiniGame = new MyButton(ResourceManager.shared().atlasMain
				.findRegion("btn_minigame")) {

			@Override
			public void precessClicked() {
				// A press that moved the menu leaves isDrag set by the drag handler, so it does
				// not toggle the menu.
				if (!MiniGame.this.isDrag)
					MiniGame.this.showButtons(!MiniGame.this.isShow);
			}
		};
		// Children are centred on the group's own point, so the group's position is the button's
		// centre.
		buttonMiniGame.setPosition(-buttonMiniGame.getWidth() / 2,
				-buttonMiniGame.getHeight() / 2);

		bkgMinigame.setPosition(-bkgMinigame.getWidth() / 2,
				-bkgMinigame.getHeight() / 2);

		Image imgXoay = new Image(ResourceManager.shared().atlasMain
				.findRegion("btn_minigame_xoay"));
		imgXoay.setOrigin(Align.center);
		imgXoay.setTouchable(Touchable.disabled);
		imgXoay.setPosition(-imgXoay.getWidth() / 2, -imgXoay.getHeight() / 2);
		// One full turn per second: rotate to 360 over 1 s, then jump back to 0 and repeat.
		imgXoay.addAction(Actions.forever(Actions.sequence(Actions.rotateTo(360, 1),
				Actions.rotateTo(0))));
		isShow = false;
		initGR();
		addActor(buttonMiniGame);
		addActor(imgXoay);
		setSize(imgXoay.getWidth(), imgXoay.getHeight());
		setOrigin(Align.center);

		// The group itself takes no hits, but touches on its children bubble up to the drag
		// listener added below.
		setTouchable(Touchable.childrenOnly);
		// drag the whole menu, kept 50px inside the screen
		addListener(new DragListener() {
			@Override
			public void drag(InputEvent event, float x, float y, int pointer) {
				super.drag(event, x, y, pointer);
				float xs = event.getStageX();
				float ys = event.getStageY();
				// The touch's stage position is clamped to a 50 px margin on each side. For
				// example, a touch at stage x 20 puts the group at x 50.
				if (event.getStageX() < 50)
					xs = 50;
				if (event.getStageX() > MainGame._WIDGTH - 50)
					xs = MainGame._WIDGTH - 50;
				if (event.getStageY() < 50)
					ys = 50;
				if (event.getStageY() > MainGame._HEIGHT - 50)
					ys = MainGame._HEIGHT - 50;
				MiniGame.this.setPosition(xs, ys);
				MiniGame.this.isDrag = true;
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MiniGame.this.isDrag = false;
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				MiniGame.this.isDrag = false;
				super.touchUp(event, x, y, pointer, button);
			}
		});

	}

	public void showButtons(boolean show) {
		// rePos runs first, so the group slides onto the screen while the entries open. Clearing
		// actions stops a half-finished hide from fighting the new animation.
		if (show) {
			rePos();
			bkgMinigame.clearActions();
			gr_quaySo.clearActions();
			gr_taiXiu.clearActions();
			gr_miniPoker.clearActions();
			gr_bauCua.clearActions();

			bkgMinigame.addAction(Actions.parallel(
					Actions.scaleTo(1, 1, 0.2f),
					Actions.alpha(1, 0.2f)));
			// The entry groups are never sized, so their getWidth and getHeight are 0. The targets
			// become (0, button height / 2 + 40) above, (-75, 0) left, (0, -button height / 2 -
			// 30) below and (75, 0) right, reached after 0.2, 0.3, 0.4 and 0.5 s.
			gr_quaySo.addAction(Actions
					.parallel(Actions.scaleTo(1, 1, 0.2f),
							Actions.moveTo(gr_quaySo.getWidth() / 2,
									buttonMiniGame.getHeight() / 2 + 40,
									0.2f), Actions.rotateTo(0,
									0.2f)));

			gr_taiXiu.addAction(Actions
					.parallel(Actions.scaleTo(1, 1, 0.3f),
							Actions.moveTo(-75, 
									-gr_taiXiu.getHeight()/2,
									0.3f), Actions.rotateTo(0,
									0.3f)));
			gr_bauCua.addAction(Actions
					.parallel(Actions.scaleTo(1, 1, 0.4f),
										Actions.moveTo(-gr_bauCua.getWidth()/2, 
												-buttonMiniGame.getHeight()/2-30,
												0.4f), Actions.rotateTo(0,
									0.4f)));
			gr_miniPoker.addAction(Actions
					.parallel(Actions.scaleTo(1, 1, 0.5f),
							Actions.moveTo(75, 
									-gr_miniPoker.getHeight()/2,
									0.5f), Actions.rotateTo(0,
									0.5f)));
		} else {
			gr_quaySo.clearActions();
			gr_taiXiu.clearActions();
			gr_miniPoker.clearActions();
			gr_bauCua.clearActions();
			bkgMinigame.clearActions();

			// Hiding shrinks every entry into the centre in 0.2 s and turns it to the angle initGR
			// starts it at, so the next show spins each one back to 0.
			bkgMinigame.addAction(Actions.parallel(
					Actions.scaleTo(0, 0, 0.2f),
					Actions.alpha(0, 0.2f)));

			gr_quaySo
					.addAction(Actions.parallel(
							Actions.scaleTo(0, 0, 0.2f),
							Actions.moveTo(0, 0, 0.2f),
							Actions.rotateTo(0, 0.2f)));

			gr_taiXiu.addAction(Actions.parallel(
					Actions.scaleTo(0, 0, 0.2f),
					Actions.moveTo(0, 0, 0.2f),
					Actions.rotateTo(-90, 0.2f)));
			gr_bauCua.addAction(Actions.parallel(
					Actions.scaleTo(0, 0, 0.2f),
					Actions.moveTo(0, 0, 0.2f),
					Actions.rotateTo(180, 0.2f)));
			gr_miniPoker.addAction(Actions.parallel(
					Actions.scaleTo(0, 0, 0.2f),
					Actions.moveTo(0, 0, 0.2f),
					Actions.rotateTo(90, 0.2f)));
		}
		isShow = show;
	}

	private void initGR() {
		// QUAY SO
		gr_quaySo = new Group();
		// Each entry is a button centred on its group's origin, plus a caption plate whose bottom
		// is 10 px below the button's bottom. A half-scale label fills the plate, and the plate
		// has its own click listener, so tapping the caption opens the same dialog.
		MyButton btnQuaySo = new MyButton(ResourceManager.shared().atlasMain
				.findRegion("btn_quayso")) {

			@Override
			public void precessClicked() {
				MiniGame.this.mainGame.mainScreen.dialogQuayso.onShow();
			}
		};

		gr_quaySo.addActor(btnQuaySo);
		btnQuaySo.setPosition(-btnQuaySo.getWidth() / 2, -btnQuaySo.getHeight() / 2);
		Image imgQuaySo = new Image(ResourceManager.shared().atlasMain
				.findRegion("btn_minigame_txt"));
		imgQuaySo.setPosition(-imgQuaySo.getWidth() / 2, btnQuaySo.getY() - 10);
		gr_quaySo.addActor(imgQuaySo);

		Label lblQuaySo = new Label("Quay số", new Label.LabelStyle(
				ResourceManager.shared().font, Color.WHITE));
		lblQuaySo.setSize(imgQuaySo.getWidth(), imgQuaySo.getHeight());
		lblQuaySo.setPosition(imgQuaySo.getX(), imgQuaySo.getY());
		lblQuaySo.setAlignment(Align.center);
		lblQuaySo.setFontScale(0.5f);
		imgQuaySo.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				MiniGame.this.mainGame.mainScreen.dialogQuayso.onShow();
			}
		});
		lblQuaySo.setTouchable(Touchable.disabled);
		gr_quaySo.addActor(lblQuaySo);

		addActor(gr_quaySo);

		Label.LabelStyle badgeStyle = new Label.LabelStyle(
				ResourceManager.shared().font, Color.WHITE);
		// The badge draws the "bkg_num" region behind its text and is sized to that region. Its
		// position stays at the group origin, the button centre, and act sets its text.
		badgeStyle.background = new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("bkg_num")); 
		lblSoLuotQuay = new Label("1", badgeStyle);
		lblSoLuotQuay.setTouchable(Touchable.disabled);
		lblSoLuotQuay.setFontScale(0.8f);
		lblSoLuotQuay.setColor(Color.WHITE);
		lblSoLuotQuay.setSize(ResourceManager.shared().atlasMain.findRegion("bkg_num").getRegionWidth(), ResourceManager.shared().atlasMain.findRegion("bkg_num").getRotatedPackedHeight());
		lblSoLuotQuay.setAlignment(Align.center);
		gr_quaySo.addActor(lblSoLuotQuay);
		// QUAY SO

		// TAI XIU
		gr_taiXiu = new Group();
		MyButton btnTX = new MyButton(ResourceManager.shared().atlasMain
				.findRegion("btn_taixiu")) {
			@Override
			public void precessClicked() {
				MiniGame.this.mainGame.mainScreen.dialogTaiXiu.onShow();
			}
		};

		gr_taiXiu.addActor(btnTX);
		btnTX.setPosition(-btnTX.getWidth() / 2, -btnTX.getHeight() / 2);

		Image imgTaiXiu = new Image(ResourceManager.shared().atlasMain
				.findRegion("btn_minigame_txt"));
		imgTaiXiu.setPosition(-imgTaiXiu.getWidth() / 2, btnTX.getY() - 10);

		gr_taiXiu.addActor(imgTaiXiu);

		Label lblTaiXiu = new Label("Tài xỉu", new Label.LabelStyle(
				ResourceManager.shared().font, Color.WHITE));
		lblTaiXiu.setSize(imgTaiXiu.getWidth(), imgTaiXiu.getHeight());
		lblTaiXiu.setPosition(imgTaiXiu.getX(), imgTaiXiu.getY());
		lblTaiXiu.setAlignment(Align.center);
		lblTaiXiu.setFontScale(0.5f);
		gr_taiXiu.addActor(lblTaiXiu);
		imgTaiXiu.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				MiniGame.this.mainGame.mainScreen.dialogTaiXiu.onShow();
			}
		});
		lblTaiXiu.setTouchable(Touchable.disabled);


		addActor(gr_taiXiu);
		
		Label.LabelStyle timeStyle = new Label.LabelStyle(
				ResourceManager.shared().font, Color.YELLOW);
		// The white actor colour multiplies the style's yellow font colour, so the countdown text
		// stays yellow.
		lblTimeTX = new Label("1", timeStyle);
		lblTimeTX.setTouchable(Touchable.disabled);
		lblTimeTX.setFontScale(0.6f);
		lblTimeTX.setColor(Color.WHITE);
		lblTimeTX.setWidth(btnTX.getWidth());
		lblTimeTX.setAlignment(Align.center);
		lblTimeTX.setPosition(-20, 12);
		gr_taiXiu.addActor(lblTimeTX);
		// TAI XIU

		// MINI POKER
		gr_miniPoker = new Group();
		MyButton btnMiniPoker = new MyButton(ResourceManager.shared().atlasMain
				.findRegion("btn_minipoker")) {

			@Override
			public void precessClicked() {
				MiniGame.this.mainGame.mainScreen.dialogMinipoker.onShow();
			}
		};

		gr_miniPoker.addActor(btnMiniPoker);
		btnMiniPoker.setPosition(-btnMiniPoker.getWidth() / 2, -btnMiniPoker.getHeight() / 2);
		Image imgMiniPoker = new Image(ResourceManager.shared().atlasMain
				.findRegion("btn_minigame_txt"));
		imgMiniPoker.setPosition(-imgMiniPoker.getWidth() / 2,
				btnMiniPoker.getY() - 10);
		gr_miniPoker.addActor(imgMiniPoker);

		Label lblMiniPoker = new Label("Minipoker", new Label.LabelStyle(
				ResourceManager.shared().font, Color.WHITE));
		lblMiniPoker.setSize(imgMiniPoker.getWidth(), imgMiniPoker.getHeight());
		lblMiniPoker.setPosition(imgMiniPoker.getX(), imgMiniPoker.getY());
		lblMiniPoker.setAlignment(Align.center);
		lblMiniPoker.setFontScale(0.5f);
		gr_miniPoker.addActor(lblMiniPoker);
		imgMiniPoker.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				MiniGame.this.mainGame.mainScreen.dialogMinipoker.onShow();
			}
		});
		lblMiniPoker.setTouchable(Touchable.disabled);

		addActor(gr_miniPoker);

		// MINI POKER
		// BAU CUA
		gr_bauCua = new Group();
		MyButton btnBauCua = new MyButton(ResourceManager.shared().atlasMain
				.findRegion("btn_baucua")) {

			@Override
			public void precessClicked() {
			}
		};

		gr_bauCua.addActor(btnBauCua);
		Label lblComingSoon = new Label("Coming soon", new Label.LabelStyle(
				ResourceManager.shared().font, Color.WHITE));
		lblComingSoon.setWidth(btnBauCua.getWidth());
		lblComingSoon.setAlignment(Align.center);
		lblComingSoon.setWrap(true);
		lblComingSoon.setFontScale(0.5f);
		lblComingSoon.setPosition(-btnBauCua.getWidth()/2, -5);
		lblComingSoon.setTouchable(Touchable.disabled);
		gr_bauCua.addActor(lblComingSoon);
		btnBauCua.image.setColor(1, 1, 1, 0.3f);
		btnBauCua.setPosition(-btnBauCua.getWidth() / 2, -btnBauCua.getHeight() / 2 + 5);
		Image imgBauCua = new Image(ResourceManager.shared().atlasMain
				.findRegion("btn_minigame_txt"));
		imgBauCua.setPosition(-imgBauCua.getWidth() / 2,
				btnBauCua.getY() - 10);
		gr_bauCua.addActor(imgBauCua);

		Label lblBauCua = new Label("Bầu cua", new Label.LabelStyle(
				ResourceManager.shared().font, Color.WHITE));
		lblBauCua.setSize(imgBauCua.getWidth(), imgBauCua.getHeight());
		lblBauCua.setPosition(imgBauCua.getX(), imgBauCua.getY());
		lblBauCua.setAlignment(Align.center);
		lblBauCua.setFontScale(0.5f);
		gr_bauCua.addActor(lblBauCua);

		addActor(gr_bauCua);

		imgBauCua.setTouchable(Touchable.disabled);
		lblBauCua.setTouchable(Touchable.disabled);
		// BAU CUA

		// start hidden
		gr_quaySo.setScale(0);
		gr_taiXiu.setScale(0);
		gr_miniPoker.setScale(0);
		gr_bauCua.setScale(0);

		gr_quaySo.setRotation(0);
		// These angles match the hide targets in showButtons, so the first show animates the same
		// way as later ones.
		gr_taiXiu.setRotation(-90);
		gr_miniPoker.setRotation(90);
		gr_bauCua.setRotation(180);
	
		// The background starts at scale 0 and alpha 0, its hidden state in showButtons.
		bkgMinigame.setScale(0);
		bkgMinigame.setColor(1, 1, 1, 0);
	}

	// keep the opened popup inside the screen
	private void rePos() {
		// Half the popup width serves as the margin on both axes. For example, with a 400 px
		// popup, a group at x 100 is moved to x 200; the move is animated over 0.3 s.
		float wPopUp = bkgMinigame.getWidth();
		float x = getX();
		float y = getY();

		if (getX() < wPopUp / 2) {
			x = wPopUp / 2;
		}

		if (getX() > MainGame._WIDGTH - wPopUp / 2) {
			x = MainGame._WIDGTH - wPopUp / 2;
		}

		if (getY() < wPopUp / 2) {
			y = wPopUp / 2;
		}

		if (getY() > MainGame._HEIGHT - wPopUp / 2) {
			y = MainGame._HEIGHT - (wPopUp / 2);
		}

		 addAction(Actions.moveTo(x, y, 0.3f));
	}
	Label lblTimeTX;
	int timeWait;
	long timeReceiveWait;
	
	/**
	 * time is in milliseconds, because act subtracts elapsed currentTimeMillis from it; the start
	 * time is taken when the value arrives.
	 */
	public void onWait(int time){
		lblTimeTX.setVisible(true);
		timeWait = time;
		timeReceiveWait = System.currentTimeMillis();
	}
	float timeQuay = 0;
	@Override
	public void act(float delta) {
		super.act(delta);
		
		if(isVisible()){
			// auto spin of minipoker every 4 seconds
			if(mainGame.mainScreen.dialogMinipoker.isAuTo()){
				// Seconds build up only while auto mode is on. Once past 4, the request is sent
				// with the dialog's current bet type, and the counter restarts from 0, dropping
				// any overshoot.
				timeQuay += delta;
				if(timeQuay > 4){
					timeQuay = 0;
					SendData.startMiniPoker(mainGame.mainScreen.dialogMinipoker.typeBet());
				}
			}
			
			// The badge shows the spin count only when it is positive; zero or less hides it.
			if (BaseInfo.gI().mainInfo.soLuotQuay > 0) {
				lblSoLuotQuay.setText(BaseInfo.gI().mainInfo.soLuotQuay + "");
				lblSoLuotQuay.setVisible(true);
			} else{
				lblSoLuotQuay.setText("");
				lblSoLuotQuay.setVisible(false);
			}
		}
		// The countdown runs even while the group is hidden. For example, onWait(15000) followed
		// 3.5 s later leaves 11500 ms, shown as 11 s; under 1000 ms truncates to 0 and hides the
		// label. Before any onWait both fields are 0, so the time left is negative and the label
		// stays hidden.
		long timeWaitLeft = timeWait
				- (System.currentTimeMillis() - timeReceiveWait);
		long time = timeWaitLeft / 1000;
		if(time <= 0){
			time = 0;
		}
		if(time > 0){
			lblTimeTX.setText(TimeUtil.formatTime((int) time));
			lblTimeTX.setVisible(true);
		}else{
			lblTimeTX.setText("");
			lblTimeTX.setVisible(false);
		}
	}
}
