/*
 * Draws a logo image clipped to a bottom strip, as a fill-up loading indicator. setPercentLoad
 * sets the strip's height as a fraction of the logo height.
 */
package com.game.jokervip.group;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

public class LogoLoading extends Group {
	private final Rectangle widgetAreaBounds = new Rectangle();
	private final Rectangle scissorBounds = new Rectangle();

	public LogoLoading(TextureRegion load) {
		Image img = new Image(load);
		setSize(img.getWidth(), img.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		addActor(img);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {

		if (isTransform())
			applyTransform(batch, computeTransform());

		// clip the logo to the loaded part
		getStage().calculateScissors(widgetAreaBounds, scissorBounds);
		// Before the first setPercentLoad, the clip rectangle has zero area, so pushScissors
		// returns false and nothing is drawn. The flush sends the clipped draws before the scissor
		// is popped.
		if (ScissorStack.pushScissors(scissorBounds)) {
			drawChildren(batch, parentAlpha);
			batch.flush();
			ScissorStack.popScissors();
		}
		if (isTransform())
			resetTransform(batch);
	}
	
	public void setPercentLoad(float per) {
		// For example, per 0.25 on a 200 px tall logo shows the bottom 50 px.
		widgetAreaBounds.set(0, 0, getWidth(), getHeight() * per);
	}
}
