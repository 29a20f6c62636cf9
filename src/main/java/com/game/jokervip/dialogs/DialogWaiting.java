package com.game.jokervip.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.groups.GroupWaiting;

/**
 * The modal "waiting for the server" spinner around GroupWaiting. It closes itself after 15 s;
 * replies that end a wait call onHide(), which may run again and again.
 */
public class DialogWaiting extends BaseDialog {
	public DialogWaiting(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
		// GroupWaiting has no size and draws its spinner at screen coordinates, so it stays at the
		// dialog's corner and grows from the middle of the screen.
		groupDialog.setPosition(0, 0);
		groupDialog.setOrigin(MainGame._WIDGTH / 2f, MainGame._HEIGHT / 2f);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupWaiting(mainGame, this);
	}
}
