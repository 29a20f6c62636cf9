package com.game.jokervip.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.groups.GroupHuongDan;


/**
 * Rules dialog around GroupHuongDan. Pages: 0 Joker 17, 1 TLMN, 2 Xâm, 3 Phỏm, 4 Poker, 5 Xì tố,
 * 6 Liêng, 7 Ba cây, 8 Mậu binh, 9 Chắn, 10 Tài Xỉu, 11 Mini Poker.
 */
public class DialogHuongDan extends BaseDialog {
	public DialogHuongDan(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupHuongDan(mainGame, this);
	}

	/** Opens on the first page. */
	@Override
	public void onShow() {
		onShow(0);
	}

	public void onShow(int page) {
		((GroupHuongDan) groupDialog).resetButton(page);
		super.onShow();
	}
}
