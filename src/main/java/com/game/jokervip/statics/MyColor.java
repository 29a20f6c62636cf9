/*
 * One shared, mutable light-blue Color (0.2, 0.6, 1, 1) for every user.
 */
package com.game.jokervip.statics;

import com.badlogic.gdx.graphics.Color;

public class MyColor {
	public static Color BLUE = new Color(0.2f, 0.6f, 1f, 1f);
}
