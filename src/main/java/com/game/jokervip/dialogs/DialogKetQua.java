package com.game.jokervip.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;

/**
 * The end-of-hand result panel; nothing opens it, so it is an empty titled panel.
 */
public class DialogKetQua extends BaseDialog {
	public DialogKetQua(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupPanel(mainGame, this, "KẾT QUẢ", 800, 480);
	}
}
