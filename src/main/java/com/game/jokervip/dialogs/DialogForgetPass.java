package com.game.jokervip.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.groups.GroupForgetPass;


/**
 * One-field form around GroupForgetPass. type: 0 recover password, 1 phone number, 2 display name,
 * 3 gift code.
 */
public class DialogForgetPass extends BaseDialog {
	public DialogForgetPass(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupForgetPass(mainGame, this);
	}

	public void onShow(int type) {
		((GroupForgetPass) groupDialog).setType(type);
		onShow();
	}
}
