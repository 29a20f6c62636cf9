package com.game.jokervip.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.groups.GroupEarnMoney;


/**
 * "Kiếm tiền" dialog around GroupEarnMoney, which refreshes its text on every show.
 */
public class Dialog_EarnMoney extends BaseDialog {
	public Dialog_EarnMoney(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupEarnMoney(mainGame, this);
	}
}
