/*
 * Shows a room's player count as one centred label, 60 wide.
 */
package com.game.jokervip.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.manager.ResourceManager;

/** "n/max" players of a room-list row, centred vertically on its y. Ignores touches. */
public class NumberPlayer extends Group {
	public NumberPlayer(int nUser, int maxUser) {
		Label label = new Label(nUser + "/" + maxUser, ResourceManager.shared().skinMain);
		label.setAlignment(Align.center);
		label.setSize(60, label.getPrefHeight());
		// The label's middle sits on the group's origin, so placing the group at a row's middle y
		// centres the text on that row.
		label.setPosition(0, -label.getHeight() / 2);
		addActor(label);
		setSize(label.getWidth(), label.getHeight());
		setTouchable(Touchable.disabled);
	}
}
