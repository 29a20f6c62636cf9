/*
 * Keeps a capped list of the player's Tài Xỉu rounds and draws it as a table; rounds may be added
 * whether the dialog is open or closed.
 */
package com.game.jokervip.dialog.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.minigame.taixiu.HistoryTXInfo;
import com.game.jokervip.dialog.minigame.taixiu.ResultTaiXiu;
import com.game.jokervip.dialogs.GroupPanel;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.statics.BaseInfo;

import java.util.ArrayList;

/**
 * The player's Tài Xỉu rounds of this session, newest first, kept by the client.
 */
public class DialogLichSu extends BaseDialog {
	private static final float[] COLUMNS = {2, 4, 1.5f, 2.5f, 2.5f, 2.5f, 2.5f};
	private static final int MAX_ROWS = 50;
	/**
	 * Index 0 is the newest round.
	 */
	private final ArrayList<HistoryTXInfo> listTX = new ArrayList<HistoryTXInfo>();

	public DialogLichSu(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupPanel(mainGame, this, "LỊCH SỬ", MainGame._WIDGTH - 80, 560);
	}

	public void addItemTX(HistoryTXInfo info) {
		listTX.add(0, info);
		// Trims from the end, dropping the oldest: adding a 51st round removes the round at index
		// 50.
		while (listTX.size() > MAX_ROWS)
			listTX.remove(listTX.size() - 1);
		// Redrawn at once only while showing; a closed dialog is redrawn by onShowTX.
		if (isShowing)
			fill();
	}

	public void onShowTX() {
		fill();
		onShow();
	}

	private void fill() {
		GroupPanel panel = (GroupPanel) groupDialog;
		panel.clearRows();
		panel.addHeader(COLUMNS, "Phiên", "Thời gian", "Cửa", "Đặt", "Trả lại", "Nhận", "Kết quả");
		// With no rounds, one line of text follows the header and the loop adds nothing.
		if (listTX.isEmpty())
			panel.addText("Bạn chưa tham gia phiên nào.", ResourceManager.shared().font, Color.WHITE);
		for (HistoryTXInfo h : listTX) {
			ResultTaiXiu r = h.result;
			// Example: faces 3, 5 and 6 give "3-5-6 (14)".
			String dice = r.face1 + "-" + r.face2 + "-" + r.face3 + " (" + (r.face1 + r.face2 + r.face3) + ")";
			// A cuaDat of 1 shows Tài, and any other value shows Xỉu.
			panel.addRow(COLUMNS, "#" + h.id, h.time, h.cuaDat == 1 ? "Tài" : "Xỉu",
					BaseInfo.formatMoneyDetailNoUnit(h.dat), BaseInfo.formatMoneyDetailNoUnit(h.traLai),
					BaseInfo.formatMoneyDetailNoUnit(h.nhan), dice);
		}
	}
}
