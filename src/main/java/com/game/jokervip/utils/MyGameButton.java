package com.game.jokervip.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A game of the lobby's list; a game the server marks as not open is locked.
 */
public class MyGameButton extends MyButton {
	public boolean isLock;

	public MyGameButton(TextureRegion region, int status) {
		super(region);
		isLock = status == 0;
	}
}
