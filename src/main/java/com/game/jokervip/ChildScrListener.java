package com.game.jokervip;

/**
 * Callback run when the player confirms a dialog.
 */
public interface ChildScrListener {
	void onChildScrDismiss();
}
