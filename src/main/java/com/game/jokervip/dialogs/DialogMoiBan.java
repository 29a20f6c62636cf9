package com.game.jokervip.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;

/**
 * The invite panel of a table; nothing opens it, so it is an empty titled panel.
 */
public class DialogMoiBan extends BaseDialog {
	public DialogMoiBan(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupPanel(mainGame, this, "MỜI BẠN", 800, 480);
	}
}
