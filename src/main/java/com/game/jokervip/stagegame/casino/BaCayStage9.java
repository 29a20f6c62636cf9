/*
 * Passes the screen and ResourceManager's shared banphom to CasinoStage, adding nothing of its
 * own.
 */
package com.game.jokervip.stagegame.casino;

import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.screen.MainScreen;
import com.game.jokervip.stagegame.base.CasinoStage;

public class BaCayStage9 extends CasinoStage {
	public BaCayStage9(MainScreen screen) {
		super(screen, ResourceManager.shared().banphom);
	}
}
