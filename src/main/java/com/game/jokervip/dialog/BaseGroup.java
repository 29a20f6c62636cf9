package com.game.jokervip.dialog;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.jokervip.MainGame;

/**
 * The body of a dialog. It builds its parts in initGroup(), grows in on show() and shrinks away
 * on hide(), after which the dialog no longer counts as showing.
 */
public abstract class BaseGroup extends Group {
	public MainGame mainGame;
	public BaseDialog dialog;

	public BaseGroup(MainGame mainGame, BaseDialog dialog) {
		this.mainGame = mainGame;
		this.dialog = dialog;
		initGroup();
	}

	public abstract void initGroup();

	public void show() {
		mainGame.mainScreen.tweenManager.killTarget(this);
		Timeline.createSequence().push(Tween.set(this, 2).target(0, 0))
				.push(Tween.to(this, 2, 0.3f).target(1, 1).ease(TweenEquations.easeOutBack))
				.start(mainGame.mainScreen.tweenManager);
	}

	public void hide() {
		mainGame.mainScreen.tweenManager.killTarget(this);
		Timeline.createSequence().push(Tween.set(this, 2).target(1, 1))
				.push(Tween.to(this, 2, 0.2f).target(0, 0).ease(TweenEquations.easeInBack))
				.setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						dialog.isShowing = false;
					}
				}).start(mainGame.mainScreen.tweenManager);
	}
}
