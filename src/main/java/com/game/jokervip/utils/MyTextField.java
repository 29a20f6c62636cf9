/*
 * A TextField built from text and a style, with no behaviour of its own.
 */
package com.game.jokervip.utils;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

public class MyTextField extends TextField {
	public MyTextField(String text, TextFieldStyle style) {
		super(text, style);
	}
}
