package com.game.jokervip.dialog.minigame.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.manager.ResourceManager;

/**
 * The three dice side by side, each a box with its face number. show() rolls them for a moment
 * and then stops on the result; setInfo() shows a result at once.
 */
public class XucXac extends Group {
	private static final float SIZE = 64, GAP = 12, ROLL_TIME = 1.2f;
	private final Label[] faces = new Label[3];
	private final byte[] result = new byte[3];
	private float rolling;

	public XucXac() {
		setTouchable(Touchable.disabled);
		for (int i = 0; i < 3; i++) {
			Image die = new Image(new NinePatch(ResourceManager.shared().atlasMain.findRegion("bkg_in_popup"), 10, 10, 10, 10));
			die.setBounds(i * (SIZE + GAP), 0, SIZE, SIZE);
			addActor(die);
			faces[i] = new Label("", new Label.LabelStyle(ResourceManager.shared().font_title, Color.WHITE));
			faces[i].setBounds(die.getX(), die.getY(), SIZE, SIZE);
			faces[i].setAlignment(Align.center);
			addActor(faces[i]);
		}
		setSize(3 * SIZE + 2 * GAP, SIZE);
		setOrigin(Align.center);
	}

	/** Rolls the dice and stops on face1, face2, face3. */
	public void show(byte face1, byte face2, byte face3) {
		setFaces(face1, face2, face3);
		rolling = ROLL_TIME;
		setVisible(true);
		clearActions();
		setScale(1f);
		addAction(Actions.sequence(Actions.scaleTo(1.15f, 1.15f, ROLL_TIME / 2), Actions.scaleTo(1f, 1f, ROLL_TIME / 2)));
	}

	/** Shows a result without rolling; a roll under way ends on its own result. */
	public void setInfo(ResultTaiXiu info) {
		if (rolling > 0)
			return;
		setFaces(info.face1, info.face2, info.face3);
		for (int i = 0; i < 3; i++)
			faces[i].setText(result[i] + "");
		setVisible(true);
	}

	private void setFaces(byte face1, byte face2, byte face3) {
		result[0] = face1;
		result[1] = face2;
		result[2] = face3;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (rolling <= 0)
			return;
		rolling -= delta;
		for (int i = 0; i < 3; i++)
			faces[i].setText(rolling > 0 ? MathUtils.random(1, 6) + "" : result[i] + "");
	}
}
