package com.game.jokervip.components;

/**
 * An in-app purchase product.
 */
public class Product {
	public String key;
	public int moneyGet;
	public String moneyCharge;
}
