package com.game.jokervip.dialog.minigame.minipoker;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;

/**
 * Mini Poker dialog around GroupMiniPoker. MiniGame reads isAuTo() and typeBet() for the auto
 * spins; the spin reply comes in through onResult().
 */
public class DialogMiniPoker extends BaseDialog {
	public DialogMiniPoker(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupMiniPoker(mainGame, this);
	}

	public boolean isAuTo() {
		return ((GroupMiniPoker) groupDialog).checkAuto.isChecked();
	}

	/** 0, 1 or 2, the value startMiniPoker sends. */
	public int typeBet() {
		return ((GroupMiniPoker) groupDialog).typeBet;
	}

	public void onResult(byte[] cards, int win) {
		((GroupMiniPoker) groupDialog).onResult(cards, win);
	}
}
