package com.game.jokervip.components;

public class GameInfo {
	public int id;
	/** 1 open, 0 coming soon. */
	public int status;
}
