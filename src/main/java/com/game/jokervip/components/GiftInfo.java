package com.game.jokervip.components;

/**
 * A prize or a card of the exchange catalogue, with its price.
 */
public class GiftInfo {
	public String name;
	public int price;
}
