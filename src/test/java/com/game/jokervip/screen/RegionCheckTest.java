/*
 * Starts the game with region "US" and expects a refusal notice instead of a connection. Pressing
 * OK must end the application's main loop within ten seconds, leave LoadingScreen.isConnect false,
 * and leave the test server's connection counter at 1.
 */
package com.game.jokervip.screen;

import com.badlogic.gdx.Gdx;
import com.game.jokervip.GameHarness;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.groups.GroupConfirm;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RegionCheckTest {
	@Test
	public void outsideVietnamTheGameRefusesWithoutConnectingAndExitsOnDismiss() throws Exception {
		GameHarness.start("US");
		MainGame game = GameHarness.game;
		GameHarness.waitUntil(() -> game.getScreen() == game.mainScreen && game.mainScreen.dialogConfirm.isShowing);
		GroupConfirm body = (GroupConfirm) game.mainScreen.dialogConfirm.groupDialog;
		assertTrue(body.lbl.getText().toString().startsWith("Bạn chỉ có thể chơi game tại Việt Nam!"));
		GameHarness.click(body.btnOK);
		Thread loop = GameHarness.field(Gdx.app, "mainLoopThread");
		loop.join(10000);
		assertFalse(loop.isAlive());
		assertFalse(LoadingScreen.isConnect);
		assertEquals(1, (int) GameHarness.<Integer>field(GameHarness.server, "nextConnNo"));
	}
}
