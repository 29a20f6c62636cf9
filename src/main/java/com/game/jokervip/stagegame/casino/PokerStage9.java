/*
 * Passes the screen, ResourceManager's shared banpoker and the number 8 to CasinoStage, adding
 * nothing else.
 */
package com.game.jokervip.stagegame.casino;

import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.screen.MainScreen;
import com.game.jokervip.stagegame.base.CasinoStage;

public class PokerStage9 extends CasinoStage {
	public PokerStage9(MainScreen screen) {
		super(screen, ResourceManager.shared().banpoker, 8);
	}
}
