/*
 * A dialog whose entire content is the GroupChangeAvatar created in initGroup; it adds no
 * behaviour to BaseDialog.
 */
package com.game.jokervip.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.groups.GroupChangeAvatar;


/**
 * Avatar picker dialog around GroupChangeAvatar.
 */
public class DialogChangeAvatar extends BaseDialog {
	public DialogChangeAvatar(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupChangeAvatar(mainGame, this);
	}
}
