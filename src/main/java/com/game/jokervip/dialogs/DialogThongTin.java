package com.game.jokervip.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.groups.GroupThongTin;
import com.game.jokervip.components.MainInfo;

/**
 * Profile dialog around GroupThongTin: editable for the player's own profile outside a table,
 * read-only otherwise.
 */
public class DialogThongTin extends BaseDialog {
	public DialogThongTin(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupThongTin(mainGame, this);
	}

	public void onShow(MainInfo info) {
		((GroupThongTin) groupDialog).show(info);
		onShow();
	}
}
