/*
 * Lists the inbox in a GroupPanel. onShow clears the old rows and then lists each letter, numbered
 * from 1, with its title. An empty list shows a single message instead. Tapping a row passes that
 * letter's title and content to dialogDocThu.
 */
package com.game.jokervip.dialogs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.jokervip.MainGame;
import com.game.jokervip.components.Letter;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.manager.ResourceManager;

import java.util.ArrayList;

/**
 * The inbox: one row per letter; tapping a row opens it in Dialog_DocThu.
 */
public class DialogHomThu extends BaseDialog {
	public DialogHomThu(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupPanel(mainGame, this, "HÒM THƯ", MainGame._WIDGTH - 280, 520);
	}

	public void onShow(ArrayList<Letter> letters) {
		GroupPanel panel = (GroupPanel) groupDialog;
		// Clearing first keeps a reopened inbox from stacking the new rows under the old ones.
		panel.clearRows();
		if (letters.isEmpty())
			panel.addText("Bạn không có thư nào!", ResourceManager.shared().font, Color.WHITE);
		else
			for (int i = 0; i < letters.size(); i++) {
				// Each listener captures its own final letter, so every row opens its own letter
				// and not the last one.
				final Letter letter = letters.get(i);
				panel.addRow(new float[]{1, 8}, (i + 1) + "", letter.title).addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						mainGame.mainScreen.dialogDocThu.onShow(letter.title, letter.content);
					}
				});
			}
		onShow();
	}
}
