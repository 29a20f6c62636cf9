package com.game.jokervip.dialog.minigame.taixiu;

/**
 * The three dice of a round, 1 to 6 each; 0 while there is no result.
 */
public class ResultTaiXiu {
	public byte face1, face2, face3;

	public ResultTaiXiu(byte face1, byte face2, byte face3) {
		this.face1 = face1;
		this.face2 = face2;
		this.face3 = face3;
	}
}
