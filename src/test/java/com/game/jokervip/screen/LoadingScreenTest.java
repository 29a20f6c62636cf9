/*
 * Starts the game at the login stage and checks the connection flag, the login state and the
 * eleven listed games. It then saves a username and password in the preferences and runs create
 * again. It waits for a new main screen and expects both login fields to be filled in from the
 * saved values.
 */
package com.game.jokervip.screen;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.game.jokervip.GameHarness;
import com.game.jokervip.MainGame;
import com.game.jokervip.statics.InfoGame;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoadingScreenTest {
	static MainScreen screen;

	@BeforeClass
	public static void startGame() throws Exception {
		screen = GameHarness.startAtLogin();
	}

	/**
	 * Reads the current text of the named text field on a screen's login stage.
	 */
	static String text(MainScreen s, String field) throws Exception {
		return GameHarness.<TextField>field(s.login, field).getText();
	}

	@Test
	public void startShowsTheLoginStageWithTheSavedLoginFilledIn() throws Exception {
		assertTrue(LoadingScreen.isConnect);
		assertEquals(MainScreen.StateGame.LOGIN, screen.stateGame);
		assertEquals(11, InfoGame.listGame.size());
		assertEquals("", text(screen, "txtUsername"));
		MainGame game = screen.game;
		GameHarness.run(() -> {
			game.myPref.putUsername("player1");
			game.myPref.putPassword("secret1");
			game.create();
		});
		// create replaces mainScreen, so the wait needs both the new instance and the game showing
		// it.
		GameHarness.waitUntil(() -> game.getScreen() == game.mainScreen && game.mainScreen != screen);
		assertTrue(LoadingScreen.isConnect);
		assertEquals("player1", text(game.mainScreen, "txtUsername"));
		assertEquals("secret1", text(game.mainScreen, "txtPassword"));
	}
}
