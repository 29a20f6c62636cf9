/*
 * Rebuilds the notice panel every time it opens, from BaseInfo.listEvent as set by the last config
 * reply.
 */
package com.game.jokervip.dialog.dialogs.event;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialogs.GroupPanel;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.statics.BaseInfo;

import java.util.ArrayList;

/**
 * The server's notices and events, one paragraph each, from BaseInfo.listEvent.
 */
public class DialogEvent extends BaseDialog {
	public DialogEvent(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupPanel(mainGame, this, "THÔNG BÁO", MainGame._WIDGTH - 280, 520);
	}

	@Override
	public void onShow() {
		GroupPanel panel = (GroupPanel) groupDialog;
		// Cleared first so that repeated opens do not stack copies.
		panel.clearRows();
		ArrayList<String> events = BaseInfo.gI().listEvent;
		// Colours alternate by index: items 0, 2 and 4 are white, and 1, 3 and 5 are yellow. An
		// empty list adds no rows.
		for (int i = 0; i < events.size(); i++)
			panel.addText("- " + events.get(i), ResourceManager.shared().font, i % 2 == 0 ? Color.WHITE : Color.YELLOW);
		super.onShow();
	}
}
