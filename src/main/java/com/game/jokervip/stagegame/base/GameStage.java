package com.game.jokervip.stagegame.base;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.jokervip.screen.MainScreen;

/**
 * One of the screen's stages, on the screen's viewport. openStage() runs each time it becomes
 * the current stage.
 */
public class GameStage extends Stage {
	public MainScreen screen;

	public GameStage(MainScreen screen) {
		super(screen.viewport);
		this.screen = screen;
	}

	public void openStage() {
	}
}
