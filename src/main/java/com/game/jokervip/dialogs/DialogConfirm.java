package com.game.jokervip.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.jokervip.ChildScrListener;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.groups.GroupConfirm;

/**
 * Notice / question dialog around GroupConfirm, titled "THÔNG BÁO", with the "Đồng ý" button
 * only.
 */
public class DialogConfirm extends BaseDialog {
	/** Set by onShowDCN: run once, however the dialog is closed. */
	private ChildScrListener onDismiss;

	public DialogConfirm(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupConfirm(mainGame, this);
	}

	/** A notice: OK only, nothing runs. */
	public void onShow(String msg) {
		onShow(msg, null);
	}

	/** A question: onOk runs when "Đồng ý" is pressed; the X closes without it. */
	public void onShow(String msg, ChildScrListener onOk) {
		GroupConfirm group = (GroupConfirm) groupDialog;
		onDismiss = null;
		group.setText(msg, "THÔNG BÁO");
		group.setType(0);
		group.clickOK = onOk;
		group.clickCancel = null;
		group.scrollPane.setScrollY(0);
		onShow();
	}

	/** A notice whose every way of closing (OK, the X, the back key) runs listener. */
	public void onShowDCN(String msg, ChildScrListener listener) {
		onShow(msg, null);
		onDismiss = listener;
	}

	@Override
	public void onHide() {
		if (!isShowing)
			return;
		ChildScrListener listener = onDismiss;
		onDismiss = null;
		super.onHide();
		if (listener != null)
			listener.onChildScrDismiss();
	}
}
