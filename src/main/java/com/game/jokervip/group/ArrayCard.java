package com.game.jokervip.group;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.jokervip.MainGame;
import com.game.jokervip.manager.ResourceManager;

/**
 * A row of face-up cards, each CARD_W x CARD_H, overlapping a little. Ids 0..53 are card[id];
 * 116 is the Joker, drawn as card[53]. Display only: the flags are kept for the caller's
 * signature, the row is not touchable.
 */
public class ArrayCard extends Group {
	public static final float CARD_W = 45, CARD_H = 60, STEP = 38;
	public static final int JOKER = 116;
	public final int maxCard;
	public final byte typeCard;

	public ArrayCard(int type, int width, boolean isSmall, int maxCard, boolean isTouch, boolean isShow, MainGame game, byte typeCard) {
		this.maxCard = maxCard;
		this.typeCard = typeCard;
		setTouchable(Touchable.disabled);
	}

	public void setArrCard(int[] ids) {
		clearChildren();
		float x = 0;
		for (int id : ids) {
			TextureRegion region = region(id);
			if (region == null)
				continue;
			Image card = new Image(region);
			card.setBounds(x, 0, CARD_W, CARD_H);
			addActor(card);
			x += STEP;
		}
		setSize(x == 0 ? 0 : x - STEP + CARD_W, CARD_H);
	}

	private static TextureRegion region(int id) {
		TextureRegion[] card = ResourceManager.shared().card;
		if (id == JOKER)
			id = 53;
		return id >= 0 && id < card.length ? card[id] : null;
	}
}
