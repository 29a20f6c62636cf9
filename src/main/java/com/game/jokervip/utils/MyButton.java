/*
 * Builds a clickable group from an image, made from a texture region or a nine-patch, with an
 * optional wrapped, centred caption of the same size. Every constructor sends its image through
 * init, which sizes the group and attaches the click listener; initLabel, when used, runs after
 * init.
 */
package com.game.jokervip.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

/**
 * An image with an optional caption centred over it. A click calls precessClicked(), which each
 * button overrides.
 */
public class MyButton extends Group {
	public Image image;
	public Label label;

	public MyButton(TextureRegion region) {
		init(new Image(region));
	}

	public MyButton(TextureRegion region, String text, BitmapFont font, Color color) {
		this(region, text, font, color, 1f);
	}

	public MyButton(TextureRegion region, String text, BitmapFont font, Color color, float fontScale) {
		init(new Image(region));
		initLabel(text, font, color, fontScale);
	}

	public MyButton(NinePatch patch, String text, BitmapFont font, Color color) {
		init(new Image(patch));
		initLabel(text, font, color, 1f);
	}

	private void init(Image image) {
		// The image field must be set before setSize below, since setSize calls sizeChanged, which
		// resizes the image; label is still null at that point.
		this.image = image;
		addActor(image);
		setSize(image.getWidth(), image.getHeight());
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				precessClicked();
			}
		});
	}

	private void initLabel(String text, BitmapFont font, Color color, float fontScale) {
		label = new Label(text, new Label.LabelStyle(font, color));
		label.setFontScale(fontScale);
		label.setWrap(true);
		label.setAlignment(Align.center);
		// Sized from the group, which init has already sized to the image, so the caption covers
		// the whole button.
		label.setSize(getWidth(), getHeight());
		// A disabled label is skipped in hit tests, so a tap over the caption lands on the image
		// and still reaches the group's listener.
		label.setTouchable(Touchable.disabled);
		addActor(label);
	}

	@Override
	protected void sizeChanged() {
		super.sizeChanged();
		image.setSize(getWidth(), getHeight());
		if (label != null)
			label.setSize(getWidth(), getHeight());
	}

	public void setText(String text) {
		if (label != null)
			label.setText(text);
	}

	public void precessClicked() {
	}
}
