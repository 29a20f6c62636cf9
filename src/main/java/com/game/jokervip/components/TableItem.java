/*
 * One row of the room list, read from the server in field order.
 */
package com.game.jokervip.components;

public class TableItem {
	public int id;
	/** The bet. */
	public int money;
	public int needMoney;
	public int maxMoney;
	public int nUser;
	public int maxUser;
	public int lock;
	public int status;
}
