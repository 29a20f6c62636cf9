/*
 * Loading screen that draws a progress bar driven by the asset manager's progress. Once loading is
 * nearly complete, it builds the main screen a single time and then either shows an exit dialog,
 * for users outside Vietnam, or sends the connect request. It switches to the main screen once the
 * static isConnect flag is true. The static flags are reset on show and resume.
 */
package com.game.jokervip.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.ChildScrListener;
import com.game.jokervip.MainGame;
import com.game.jokervip.clientserver.SendData;
import com.game.jokervip.group.LogoLoading;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.network.NetworkUtil;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.statics.Res;

public class LoadingScreen extends DefaultScreen {
	private Image bkg, logo, shadow, bkgBar;
	private LogoLoading fillBar;
	/**
	 * isConnect is only reset in this class; update switches screens once it becomes true. isSend
	 * makes the setup block run only once.
	 */
	public static boolean isConnect=false;
	public static boolean isSend=false;

	private Label lb_percen;
	/**
	 * This is a smoothed copy of the asset manager's progress, so the bar moves gradually.
	 */
	private float percent = 0;

	/**
	 * Field initialisers run after the super constructor, so viewport already exists here.
	 */
	private Stage stage = new Stage(viewport);
	BitmapFont font;
	TextureAtlas atlas;
	public LoadingScreen(final MainGame game) {
		super(game);
		BaseInfo.gI().game = game;
		atlas = new TextureAtlas(Gdx.files.internal("main/load.atlas"));
		bkg = new Image(atlas.findRegion("background"));
		bkg.setSize(MainGame._WIDGTH,MainGame._HEIGHT);
		logo = new Image(atlas.findRegion("logo"));
		shadow = new Image(atlas.findRegion("shadow"));
		bkgBar = new Image(atlas.findRegion("loading_bg"));
		fillBar = new LogoLoading(atlas.findRegion("loading1"));
		font = new BitmapFont(Gdx.files.internal("font/font.fnt"));
		// Linear filtering keeps the font smooth when it is scaled.
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		Label.LabelStyle style = new Label.LabelStyle(font, Color.WHITE);
		lb_percen = new Label("sajhfjsak" , style);
		lb_percen.setWidth(bkgBar.getWidth());
		lb_percen.setAlignment(Align.center);
		logo.setPosition(MainGame._WIDGTH / 2 - logo.getWidth() / 2,
				MainGame._HEIGHT / 2 - logo.getHeight() / 2+50 );
		bkgBar.setPosition(MainGame._WIDGTH / 2 - bkgBar.getWidth() / 2,
				MainGame._HEIGHT / 2 - bkgBar.getHeight() / 2+20);
		shadow.setPosition(MainGame._WIDGTH / 2 - shadow.getWidth() / 2,
				bkgBar.getY()-shadow.getHeight());
		// The fill sits 1 px inside the bar's background.
		fillBar.setPosition(bkgBar.getX() + 1, bkgBar.getY() + 1);
		lb_percen.setPosition(bkgBar.getX(),
				bkgBar.getY()-50 );

		// Actors draw in the order they are added, so the fill draws over the bar background.
		stage.addActor(bkg);
		stage.addActor(bkgBar);
		stage.addActor(fillBar);
		stage.addActor(logo);
		stage.addActor(shadow);
		stage.addActor(lb_percen);
	}
	@Override
	public void dispose() {
		atlas.dispose();
		font.dispose();
		stage.dispose();
	}

	@Override
	protected void update(float delta) {
		super.update(delta);
		stage.act();
		// Each frame the value moves 10% of the way to the real progress. With progress at 1 it
		// goes 0.1, 0.19, 0.271, and so on, and passes 0.99 only after 44 frames.
		percent = Interpolation.linear.apply(percent, game.manager.getProgress(), 0.1f);
		fillBar.setPercentLoad(percent);
		// The progress is read before this update, so the bar trails the manager by one step.
		game.manager.update();
		if (percent > .99f) {
			// assets loaded: build the main screen once, then connect (only allowed from Vietnam)
			if(!isSend)
			{
				// Resources are pulled from the asset manager into ResourceManager before
				// MainScreen is constructed.
				ResourceManager.shared().getResource(game.manager);
				ResourceManager.shared().getSound(game.manager);
				game.mainScreen = new MainScreen(game);
				// The country code is compared case-insensitively. For any other country,
				// dismissing the dialog exits the app.
				if(!game.ui.getUserCountry().toLowerCase().equals("vn"))
				{
					game.setScreen(game.mainScreen);
					game.mainScreen.dialogConfirm.onShowDCN("Bạn chỉ có thể chơi game tại Việt Nam!\n(You can only play this game in Vietnam!)", new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
							Gdx.app.exit();
							LoadingScreen.this.game.ui.exitGame();
						}
					});
				}
				else
					NetworkUtil.GI().connect(SendData.getMessageInfoGame(13, Res.versionToInt(Res.version)));
				// The flag is set after either branch, so this block does not run again until show
				// or resume clears it.
				isSend=true;
			}
			if(isConnect)
				game.setScreen(game.mainScreen);
			// This text is set on every frame after the threshold, even after the screen has
			// switched.
			lb_percen.setText("Đang kết nối đến server...");
		} else
			lb_percen.setText("Loading " + (int) (percent * 100) + "%");
	}

	@Override
	public void show() {
		// Resetting the flags means the setup block runs again each time this screen is shown.
		isSend=false;
		isConnect=false;
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
		// After a resume on this screen, the next update builds a new MainScreen and runs the
		// country check or connect again.
		isSend=false;
		isConnect=false;
	}

	@Override
	protected void draw(float delta) {
		stage.draw();
	}
}
