/*
 * Passes the screen and ResourceManager's shared banphom to CasinoStage, adding nothing of its
 * own.
 */
package com.game.jokervip.stagegame.casino;

import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.screen.MainScreen;
import com.game.jokervip.stagegame.base.CasinoStage;

public class TLMNStage extends CasinoStage {
	public TLMNStage(MainScreen screen) {
		super(screen, ResourceManager.shared().banphom);
	}
}
