package com.game.jokervip.screen;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.game.jokervip.GameHarness;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoadingScreenTest {
	static MainScreen screen;

	@BeforeClass
	public static void startGame() throws Exception {
		screen = GameHarness.startAtLogin();
	}

	@Test
	public void startShowsTheLoginStageWithTheConfigurationLoaded() throws Exception {
		assertTrue(LoadingScreen.isConnect);
		assertEquals(MainScreen.StateGame.LOGIN, screen.stateGame);
		assertEquals(11, com.game.jokervip.statics.InfoGame.listGame.size());
		TextField user = GameHarness.field(screen.login, "txtUsername");
		assertEquals("", user.getText());
	}
}
