package com.game.jokervip.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.groups.GroupChangePass;


/**
 * Change-password dialog around GroupChangePass, which clears its fields on every show.
 */
public class DialogChangePass extends BaseDialog {
	public DialogChangePass(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupChangePass(mainGame, this);
	}
}
