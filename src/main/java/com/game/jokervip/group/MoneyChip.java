/*
 * Holds a name, a money amount and a skip flag as public mutable fields.
 */
package com.game.jokervip.group;

public class MoneyChip {
	public String name;
	public int money;
	public boolean isSkip;

	public MoneyChip(String name, int money, boolean isSkip) {
		this.name = name;
		this.money = money;
		this.isSkip = isSkip;
	}
}
