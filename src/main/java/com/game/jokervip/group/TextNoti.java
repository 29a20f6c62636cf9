package com.game.jokervip.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.manager.ResourceManager;

/**
 * Notice ticker: the text scrolls right to left through its bounds, clipped to them, and starts
 * again from the right edge once it has left. Touches pass through to the bar beneath.
 */
public class TextNoti extends Actor {
	private static final float SPEED = 80;
	private final BitmapFont font = ResourceManager.shared().font;
	private final GlyphLayout layout = new GlyphLayout();
	private String text = "";
	private float offset;

	public TextNoti(float x, float y, float height, float width) {
		setBounds(x, y, width, height);
		setTouchable(Touchable.disabled);
	}

	/** A new text starts at the right edge; setting the same text again keeps it scrolling. */
	public void setText(String text) {
		if (text == null)
			text = "";
		if (text.equals(this.text))
			return;
		this.text = text;
		layout.setText(font, text, Color.WHITE, 0, Align.left, false);
		offset = getWidth();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (text.isEmpty())
			return;
		offset -= SPEED * delta;
		if (offset < -layout.width)
			offset = getWidth();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (text.isEmpty())
			return;
		batch.flush();
		if (clipBegin(getX(), getY(), getWidth(), getHeight())) {
			font.draw(batch, layout, getX() + offset, getY() + (getHeight() + layout.height) / 2);
			batch.flush();
			clipEnd();
		}
	}
}
