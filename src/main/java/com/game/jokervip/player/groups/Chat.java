/*
 * Chat bubble that shows either a short text message on a background or a looping animated
 * emoticon, then pops in, holds for about three seconds, shrinks and hides itself. Each call to
 * setText decides which mode to use, resets the emoticon's animation and restarts the pop-in
 * timing.
 */
package com.game.jokervip.player.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.manager.ResourceManager;

public class Chat extends Group {
	/**
	 * The background's size sets the group's size, so the bubble is exactly as large as the
	 * chat_bkg drawable.
	 */
	Image bkg=new Image(ResourceManager.shared().skinMain.getDrawable("chat_bkg"));
	private Label lblContent;
	private Image img_emo;

	public Chat() {
		setWidth(bkg.getWidth());
		bkg.setOriginX(bkg.getWidth()/2);
		setHeight(bkg.getHeight());
		bkg.setOriginY(bkg.getHeight()/2);
		addActor(bkg);
		img_emo=new Image(ResourceManager.shared().skinMain.getDrawable("emo1"));
		addActor(img_emo);
		img_emo.setOrigin(Align.center);
		img_emo.setX(25);
		// Only the X origin is centred and the Y origin stays at 0, so the scale actions in
		// setText grow and shrink the bubble from the middle of its bottom edge.
		setOriginX(getWidth()/2);
		Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);
		lblContent=new Label("noi dung chat", style);
		// The label is inset by 5 px on the left and 10 px at the bottom, and is 10 px smaller
		// than the background in each direction.
		lblContent.setPosition(5,10);
		lblContent.setSize(bkg.getWidth()-10, bkg.getHeight()-10);
		lblContent.setWrap(true);
		lblContent.setFontScale(0.8f);
		lblContent.setAlignment(Align.center);
		addActor(lblContent);
		// Touch is disabled so the bubble never catches input meant for actors beneath it.
		setTouchable(Touchable.disabled);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
	public void setText(String text)
	{
		// The emoticon's actions and transform are reset first. Otherwise a new forever action
		// would pile onto the old one and keep its rotation, scale or y offset.
		img_emo.clearActions();
		img_emo.setScale(1);
		img_emo.setY(0);
		img_emo.setRotation(0);
		// Any text containing "emo" is treated as an emoticon name and looked up in the skin.
		if(text.contains("emo"))
		{
			try{
				img_emo.setDrawable(ResourceManager.shared().skinMain.getDrawable(text));
				// each emoticon group gets its own looping animation: pulse, swing or bounce
				if(text.equals("emo1") || text.equals("emo5") || text.equals("emo8") || text.equals("emo10")
						|| text.equals("emo11") || text.equals("emo17") || text.equals("emo18") || text.equals("emo20")
						|| text.equals("emo26") || text.equals("emo30"))
				{
					img_emo.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f,1.1f,0.5f),Actions.scaleTo(1,1,0.5f))));
				}
				else if(text.equals("emo2") || text.equals("emo9") || text.equals("emo13") || text.equals("emo14")
						|| text.equals("emo16") || text.equals("emo19") || text.equals("emo22") || text.equals("emo24")
						|| text.equals("emo25") || text.equals("emo29"))
				{
					img_emo.addAction(Actions.forever(Actions.sequence(Actions.rotateTo(20, 0.5f),Actions.rotateTo(-20, 0.5f))));
				}
				else
				{
					// Bounces vertically between y 15 and -15 and keeps the current x.
					img_emo.addAction(Actions.forever(Actions.sequence(Actions.moveTo(img_emo.getX(),15f,0.5f),Actions.moveTo(img_emo.getX(),-15f,0.5f))));
				}
			}
			catch (Exception e)
			{
				// If the skin has no drawable with that name, the lookup throws and this falls
				// back to emo1 with the swing animation.
				img_emo.addAction(Actions.forever(Actions.sequence(Actions.rotateTo(20, 0.5f),Actions.rotateTo(-20, 0.5f))));
				img_emo.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("emo1")));
			}
			img_emo.setVisible(true);
			lblContent.setVisible(false);
			bkg.setVisible(false);
		}
		else
		{
			lblContent.setVisible(true);
			bkg.setVisible(true);
			img_emo.setVisible(false);
			// A 45-character message shows its first 30 characters plus "..", which makes 32
			// characters in all.
			if(text.length()>30)
				lblContent.setText(text.substring(0, 30)+"..");
			else
				lblContent.setText(text);
		}

		setVisible(true);
		// Clearing the actions restarts the pop-in timing, so a new message keeps the bubble up
		// for the full time.
		clearActions();
		// The bubble snaps to 0.1 scale, grows to full size over 0.2 s, holds for 3 s, shrinks
		// over 0.2 s and then hides, about 3.4 s in total.
		addAction(Actions.sequence(Actions.scaleTo(0.1f,0.1f),Actions.scaleTo(1, 1, 0.2f),
				Actions.delay(3),Actions.scaleTo(0.1f,0.1f,0.2f), new Action() {
			@Override
			public boolean act(float delta) {
				Chat.this.setVisible(false);
				// Returning true marks this action as finished, which ends the sequence.
				return true;
			}
		}));
	}
}
