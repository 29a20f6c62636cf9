/*
 * Fills the leaderboard from the rows of a TOP_TX reply and then opens the dialog.
 */
package com.game.jokervip.dialog.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.jokervip.MainGame;
import com.game.jokervip.components.TopInfo;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialogs.GroupPanel;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.statics.BaseInfo;

import java.util.ArrayList;

/**
 * The Tài Xỉu leaderboard: rank, name and money won, in the server's order.
 */
public class DialogBXH extends BaseDialog {
	/**
	 * Shared by the header and every row.
	 */
	private static final float[] COLUMNS = {1, 4, 3};

	public DialogBXH(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupPanel(mainGame, this, "BẢNG XẾP HẠNG", 800, 540);
	}

	public void onShow(ArrayList<TopInfo> rows) {
		GroupPanel panel = (GroupPanel) groupDialog;
		panel.clearRows();
		// The header is added even when there are no rows, and a single line of text follows it
		// then.
		panel.addHeader(COLUMNS, "Hạng", "Tên", "Tiền thắng");
		if (rows.isEmpty())
			panel.addText("Chưa có người chơi nào.", ResourceManager.shared().font, Color.WHITE);
		else
			for (int i = 0; i < rows.size(); i++)
				panel.addRow(COLUMNS, (i + 1) + "", rows.get(i).name, BaseInfo.formatMoneyDetail(rows.get(i).money));
		// The inherited onShow() puts the dialog on the stage and starts the show animation after
		// the rows exist.
		onShow();
	}
}
