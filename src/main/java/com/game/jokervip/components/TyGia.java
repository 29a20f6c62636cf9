package com.game.jokervip.components;

/**
 * One row of the card rate table.
 */
public class TyGia {
	public int nap;
	public int nhanduoc;
}
