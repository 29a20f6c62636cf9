/*
 * Builds the lobby stage: a game chooser, two decorative sprites drawn behind every actor, a
 * gift-exchange button, a money button and a top-up button, with commonGroup added last. Each
 * frame, act rewrites the money button's text from the shared player info. initListGame hands the
 * game list on to chooseGame, and initIOSReview shows or hides the gift-exchange button from the
 * review flag.
 */
package com.game.jokervip.stagegame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.game.jokervip.MainGame;
import com.game.jokervip.clientserver.SendData;
import com.game.jokervip.components.GameInfo;
import com.game.jokervip.group.ChooseGame;
import com.game.jokervip.group.CommonGroup;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.screen.MainScreen;
import com.game.jokervip.stagegame.base.GameStage;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.utils.MyButton;

import java.util.ArrayList;

public class MenuStage extends GameStage {

	ChooseGame								chooseGame;
	private Sprite							sp_sangtren, sp_sangduoi;
	public MyButton							btndoithuong;
	public MyButton							btnnapxu;									// button hiển thị xu
	public CommonGroup						commonGroup;

	public MenuStage(final MainScreen screen) {
		super(screen);

		// Runs before the buttons are made, so chooseGame is the earliest actor and is drawn
		// beneath them; initListGame relies on this field being set.
		createScollPane();
		sp_sangtren = new Sprite(ResourceManager.shared().sangtren);
		sp_sangtren.setPosition(0, MainGame._HEIGHT - sp_sangtren.getHeight());

		sp_sangduoi = new Sprite(ResourceManager.shared().sangduoi);
		sp_sangduoi.setPosition(0, 0);

		btndoithuong = new MyButton(ResourceManager.shared().atlasMain
				.findRegion("btn_doithuong")) {
			@Override
			public void precessClicked() {
				// The waiting dialog is hidden again only when both gift lists are already filled;
				// on the request path it stays shown after the request is sent.
				screen.dialogWaitting.onShow();
				// gift lists already loaded: open the dialog directly, otherwise request them
				if (BaseInfo.gI().giftPhanQua.size() > 0
						&& BaseInfo.gI().giftTheCao.size() > 0) {
					screen.dialogDoiThuong.onShow();
					screen.dialogWaitting.onHide();
					return;
				} else
					SendData.onGetInfoGift();
			}
		};

		btndoithuong.setPosition(MainGame._WIDGTH - btndoithuong.getWidth() - 30, 0);
		addActor(btndoithuong);

		// The "$100000" text is only a starting value; act replaces it on the first frame.
		btnnapxu = new MyButton(
				ResourceManager.shared().atlasMain.findRegion("napxu1"),
				"$100000", ResourceManager.shared().font, Color.WHITE, 0.9f) {

			@Override
			public void precessClicked() {
				screen.dialogNapTien.onShow();
			}
		};
		btnnapxu.setPosition(MainGame._WIDGTH / 2 - btnnapxu.getWidth() / 2 - 10, 0);
		addActor(btnnapxu);

		MyButton btnNapTien = new MyButton(ResourceManager.shared().atlasMain
				.findRegion("btn_nap_tien")) {

			@Override
			public void precessClicked() {
				screen.dialogNapTien.onShow();
			}
		};
		// Placed from btnnapxu's width, so it sits 10 px left of that button's x and 50 px above
		// it.
		btnNapTien.setPosition(MainGame._WIDGTH / 2 - btnnapxu.getWidth() / 2 - 20, 50);
		addActor(btnNapTien);

		commonGroup = new CommonGroup(this);
		addActor(commonGroup);

	}

	private void createScollPane() {

		chooseGame = new ChooseGame(screen.game);

		addActor(chooseGame);

	}

	@Override
	public void act(float delta) {
		super.act(delta);

		btnnapxu.setText("  " + BaseInfo.formatMoneyDetail(BaseInfo.gI().mainInfo.money));
	}

	@Override
	public void draw() {
		// The sprites get a batch pass of their own, ended before super.draw begins its pass, so
		// they appear behind all actors.
		getBatch().begin();
		sp_sangduoi.draw(getBatch());
		sp_sangtren.draw(getBatch());
		getBatch().end();
		super.draw();
	}

	public void initListGame(ArrayList<GameInfo> listGame) {
		chooseGame.initListGame(listGame);
	}

	public void initIOSReview() {
		if (BaseInfo.gI().iosReview.inReview())
			btndoithuong.setVisible(false);
		else
			btndoithuong.setVisible(true);
	}
}
