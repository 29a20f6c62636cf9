package com.game.jokervip.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.groups.GroupCauThoai;


/**
 * Table chat dialog around GroupCauThoai: history, free text, emoticons and quick phrases.
 */
public class DialogCauThoai extends BaseDialog {
	public DialogCauThoai(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupCauThoai(mainGame, this);
	}

	/** A chat line from the table, kept in the history even while the dialog is closed. */
	public void addChat(String name, String mess, boolean isMe) {
		((GroupCauThoai) groupDialog).historyChat.addChat(name, mess, isMe);
	}

	/** Builds the quick phrases of idGame; call it on entering a table, before the dialog opens. */
	public void createScollPane(int idGame) {
		((GroupCauThoai) groupDialog).createScollPane(idGame);
	}
}
