package com.game.jokervip;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.game.jokervip.dialog.BaseGroup;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.screen.LoadingScreen;
import com.game.jokervip.screen.MainScreen;
import com.game.jokervip.statics.InfoGame;
import com.game.jokervip.utils.MyPref;

public class MainGame extends Game {
	/** Fixed world width; the height follows the window's aspect ratio. */
	public static final int _WIDGTH = 1280;
	public static int _HEIGHT = 720;
	public static float scaleScreen = 1;
	/** A message shown the next time MainScreen appears, e.g. why the connection closed. */
	public static String pendingMessage = "";
	public static String referrer = "";

	public ActionResolver ui;
	public MyPref myPref;
	public AssetManager manager;
	public MainScreen mainScreen;
	public int gameID;

	public MainGame(ActionResolver ui) {
		this.ui = ui;
	}

	@Override
	public void create() {
		manager = new AssetManager();
		myPref = new MyPref();
		// Type 2 tweens the scale of a dialog body, as its show and hide do.
		Tween.registerAccessor(BaseGroup.class, new TweenAccessor<BaseGroup>() {
			@Override
			public int getValues(BaseGroup target, int tweenType, float[] returnValues) {
				returnValues[0] = target.getScaleX();
				returnValues[1] = target.getScaleY();
				return 2;
			}

			@Override
			public void setValues(BaseGroup target, int tweenType, float[] newValues) {
				target.setScale(newValues[0], newValues[1]);
			}
		});
		ResourceManager.shared().load(manager);
		ResourceManager.shared().loadSound(manager);
		setScreen(new LoadingScreen(this));
	}

	public String getLink() {
		return InfoGame.linkForum;
	}
}
