/*
 * Shows a full-screen loading spinner. initGroup centres a sprite on the screen, act spins it and
 * counts time, and draw renders it only while the owning dialog's isShowing flag is set. show
 * resets the timer, and hide clears isShowing through a zero-length tween sequence.
 */
package com.game.jokervip.dialog.groups;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.BaseGroup;
import com.game.jokervip.manager.ResourceManager;

public class GroupWaiting extends BaseGroup {
	Sprite xoay2;
	private float elapsed=0;
	public GroupWaiting(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		xoay2 = new Sprite(ResourceManager.shared().atlasMain.findRegion("xoay2"));
		xoay2.setPosition(MainGame._WIDGTH/2 - xoay2.getWidth() / 2, MainGame._HEIGHT / 2 - xoay2.getHeight() / 2);
		
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (dialog.isShowing) {
			xoay2.draw(batch);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		elapsed+=delta;
		// auto-close after 15 seconds
		if (elapsed>=15) {
			// While elapsed stays at or above 15, onHide runs on every act call, until show resets
			// elapsed to 0.
			dialog.onHide();
		}
		// Turns the sprite by a fixed 5 degrees per act call, so spin speed follows the frame
		// rate, while elapsed sums real delta seconds.
		xoay2.rotate(-5);

	}

	@Override
	public void show() {
		super.show();
		elapsed = 0;
	}
	@Override
	public void hide() {
		// Tweens already running on this group are killed first. isShowing becomes false only in
		// the sequence's callback, not immediately.
		mainGame.mainScreen.tweenManager.killTarget(this);

		Timeline.createSequence().push(Tween.set(this, 2).target(1, 1))
				.push(Tween.to(this, 2, 0.0f).target(0, 0).ease(TweenEquations.easeInBack))
				.setCallback(new TweenCallback() {

					@Override
					public void onEvent(int type, BaseTween<?> source) {
						dialog.isShowing = false;

					}
				}).start(mainGame.mainScreen.tweenManager);
	}
}
