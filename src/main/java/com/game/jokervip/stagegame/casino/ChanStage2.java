/*
 * Passes the screen and ResourceManager's shared banchan to CasinoStage, adding nothing of its
 * own.
 */
package com.game.jokervip.stagegame.casino;

import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.screen.MainScreen;
import com.game.jokervip.stagegame.base.CasinoStage;

public class ChanStage2 extends CasinoStage {
	public ChanStage2(MainScreen screen) {
		super(screen, ResourceManager.shared().banchan);
	}
}
