package com.game.jokervip.components;

/**
 * One letter of the inbox.
 */
public class Letter {
	public String title;
	public String content;
}
