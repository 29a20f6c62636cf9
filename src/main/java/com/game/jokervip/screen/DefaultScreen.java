/*
 * Base class for screens. It fixes the world width, derives the world height from the device's
 * aspect ratio, and builds a centred orthographic camera with a stretch viewport. Each frame,
 * render clears the screen, advances the shared tween manager through update, then calls the
 * subclass's draw.
 */
package com.game.jokervip.screen;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.game.jokervip.MainGame;

public abstract class DefaultScreen implements Screen {

	protected OrthographicCamera camera;
	public Viewport viewport;
	public TweenManager tweenManager;
	public MainGame game;

	public DefaultScreen(MainGame game) {
		this.game=game;
		// world height follows the device aspect ratio at a fixed world width
		MainGame._HEIGHT=(int) (((float)Gdx.graphics.getHeight()/Gdx.graphics.getWidth())*MainGame._WIDGTH);
		tweenManager = new TweenManager();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, MainGame._WIDGTH,
				MainGame._HEIGHT);
		camera.position.set(MainGame._WIDGTH/2, MainGame._HEIGHT / 2, 0);
		camera.update();
		viewport = new StretchViewport(MainGame._WIDGTH,
				MainGame._HEIGHT, camera);
		// Device pixels per world unit vertically, which is 1.5 in the 1080/720 example.
		MainGame.scaleScreen=(float)Gdx.graphics.getHeight()/MainGame._HEIGHT;
	}

	/**
	 * Subclasses render their stages here; render calls it after update.
	 */
	protected abstract void draw(float delta);

	@Override
	public void resize(int width, int height) {
		camera.update();
		// Resizing keeps the world size set in the constructor, since _HEIGHT is not recomputed
		// here.
		viewport.setWorldSize(MainGame._WIDGTH, MainGame._HEIGHT);
		viewport.update(width, height);
		MainGame.scaleScreen=(float)Gdx.graphics.getHeight()/MainGame._HEIGHT;
	}

	@Override
	public void render(float delta) {
		try {
			// Clears to red when a GL30 context is available; getGL30 returns null otherwise, and
			// the resulting exception is caught.
			Gdx.graphics.getGL30().glClearColor(1f,0,0, 1);
			Gdx.graphics.getGL30().glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		} catch (Exception e) {
			// no GL30 context available, fall back to GL20
			try{
				Gdx.gl.glClearColor(0, 0, 0, 1);
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			}
			catch (Exception e1)
			{
				
			}
		}
		// Update runs before draw, so tweens and stage actions have advanced when the frame is
		// drawn.
		update(delta);
		draw(delta);
	}

	protected void update(float delta) {
		tweenManager.update(delta);
	}

}
