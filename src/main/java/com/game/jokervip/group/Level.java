/*
 * Draws a row of five star sprites under a "VIP POINT" label. setInfo chooses how many stars use
 * the "starblue" region from the point value, and draw places the sprites beside the group's
 * position each frame.
 */
package com.game.jokervip.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.jokervip.manager.ResourceManager;

public class Level extends Group {

	private TextureRegion star = ResourceManager.shared().atlasMain
			.findRegion("star");
	private Sprite[] sprite_star = new Sprite[5];
	private Label lb_level;

	public Level() {
		for (int i = 0; i < sprite_star.length; i++) {
			sprite_star[i] = new Sprite(star);
		}
		// Until setInfo is called, the first three stars are lit.
		for (int i = 0; i < 3; i++) {
			sprite_star[i].setRegion(ResourceManager.shared().atlasMain
					.findRegion("starblue"));
		}

		lb_level = new Label("VIP POINT: 12", new Label.LabelStyle(
				ResourceManager.shared().font, new Color(0, 255, 255, 1)));
		lb_level.setWidth(star.getRegionWidth() * 5);
		lb_level.setPosition(0, star.getRegionHeight() / 2 - 5);

		addActor(lb_level);

		setTouchable(Touchable.disabled);
	}

	public void setInfo(int vp, int level) {
		// number of highlighted stars for the given vip point
		int litStars = vp < 5?1:vp<10?2:vp<20?3:vp<30?4:5;
		
		// All stars go back to the plain region first, so a lower value unlights stars lit by an
		// earlier call.
		for (int i = 0; i < sprite_star.length; i++) {
			sprite_star[i].setRegion(ResourceManager.shared().atlasMain
					.findRegion("star"));
		}
		for (int i = 0; i < litStars; i++) {
			sprite_star[i].setRegion(ResourceManager.shared().atlasMain
					.findRegion("starblue"));
		}
		lb_level.setText("VIP POINT: " + vp);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		for (int i = 0; i < sprite_star.length; i++) {
			// The sprites are not child actors, so they are placed here every frame: side by side
			// from the group's x, and centred vertically on its y.
			sprite_star[i].setPosition(
					getX() + i * sprite_star[i].getWidth(),
					getY() - sprite_star[i].getHeight() / 2);
			sprite_star[i].draw(batch, parentAlpha);
		}
	}
}
