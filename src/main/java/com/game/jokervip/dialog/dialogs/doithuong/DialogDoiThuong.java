/*
 * Rebuilds the prize panel from BaseInfo's two gift lists each time it opens, so it reflects the
 * last INFO_GIFT reply.
 */
package com.game.jokervip.dialog.dialogs.doithuong;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.jokervip.MainGame;
import com.game.jokervip.components.GiftInfo;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialogs.GroupPanel;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.statics.BaseInfo;

import java.util.ArrayList;

/**
 * The prize catalogue: the gifts (giftPhanQua) and the scratch cards (giftTheCao) with their
 * prices in xu.
 */
public class DialogDoiThuong extends BaseDialog {
	/**
	 * Shared by the header and every row of both lists.
	 */
	private static final float[] COLUMNS = {1, 5, 3};

	public DialogDoiThuong(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupPanel(mainGame, this, "ĐỔI THƯỞNG", MainGame._WIDGTH - 280, 540);
	}

	@Override
	public void onShow() {
		GroupPanel panel = (GroupPanel) groupDialog;
		// Cleared first so that reopening does not append a second copy; the rows are in place
		// before the show animation starts.
		panel.clearRows();
		addList(panel, "PHẦN QUÀ", BaseInfo.gI().giftPhanQua);
		addList(panel, "THẺ CÀO", BaseInfo.gI().giftTheCao);
		super.onShow();
	}

	private void addList(GroupPanel panel, String title, ArrayList<GiftInfo> gifts) {
		panel.addText(title, ResourceManager.shared().font_title, Color.YELLOW);
		// An empty list gets its title and a single line of text, with no header row.
		if (gifts.isEmpty()) {
			panel.addText("Chưa có phần thưởng nào.", ResourceManager.shared().font, Color.WHITE);
			return;
		}
		panel.addHeader(COLUMNS, "STT", "Tên", "Giá");
		// Numbering starts at 1, so the third gift is shown as row 3.
		for (int i = 0; i < gifts.size(); i++)
			panel.addRow(COLUMNS, (i + 1) + "", gifts.get(i).name, BaseInfo.formatMoneyDetail(gifts.get(i).price));
	}
}
