/*
 * Passes the screen and ResourceManager's shared banpoker to CasinoStage, adding nothing of its
 * own.
 */
package com.game.jokervip.stagegame.casino;

import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.screen.MainScreen;
import com.game.jokervip.stagegame.base.CasinoStage;

public class LiengStage5 extends CasinoStage {
	public LiengStage5(MainScreen screen) {
		super(screen, ResourceManager.shared().banpoker);
	}
}
