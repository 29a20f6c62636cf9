package com.game.jokervip.components;

/**
 * One row of the Tài Xỉu leaderboard.
 */
public class TopInfo {
	public String name;
	public int money;
}
