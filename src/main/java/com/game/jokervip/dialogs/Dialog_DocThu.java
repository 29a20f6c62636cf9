/*
 * Shows a title and a long scrolling text in GroupDocThu. onShow(title, content) fills both,
 * scrolls back to the top and then shows the dialog.
 */
package com.game.jokervip.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.groups.GroupDocThu;


/**
 * Shows one long text, such as a letter of the inbox, around GroupDocThu.
 */
public class Dialog_DocThu extends BaseDialog {
	public Dialog_DocThu(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupDocThu(mainGame, this);
	}

	public void onShow(String title, String content) {
		GroupDocThu group = (GroupDocThu) groupDialog;
		group.label_title.setText(title);
		group.setText(content);
		// Without this, a new text would open at the scroll position the previous one was left at.
		group.scrollPane.setScrollY(0);
		onShow();
	}
}
