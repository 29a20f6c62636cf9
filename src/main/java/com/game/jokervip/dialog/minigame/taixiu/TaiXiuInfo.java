package com.game.jokervip.dialog.minigame.taixiu;

/**
 * The state of a Tài Xỉu round as the server reports it. Times are in milliseconds; history holds
 * the last results, 1 Tài and 0 Xỉu.
 */
public class TaiXiuInfo {
	public int id;
	public int moneyTai, moneyXiu;
	public int playerTai, playerXiu;
	public int timeRaise, timeWait;
	/** The player's own stakes of the round. */
	public int myMoneyTai, mymoneyXiu;
	public int moneyRefund, moneyWin;
	public ResultTaiXiu resultTaiXiu = new ResultTaiXiu((byte) 0, (byte) 0, (byte) 0);
	public byte[] history = new byte[0];
	/** When the player last staked in this round; the literal "" while there is none. */
	public String time = "";

	/**
	 * Clears the values of the round for a new one. The round number and the history stay; time
	 * goes back to the literal "" that GroupTaiXiu compares with ==.
	 */
	public void reset() {
		moneyTai = moneyXiu = 0;
		playerTai = playerXiu = 0;
		timeRaise = timeWait = 0;
		myMoneyTai = mymoneyXiu = 0;
		moneyRefund = moneyWin = 0;
		resultTaiXiu = new ResultTaiXiu((byte) 0, (byte) 0, (byte) 0);
		time = "";
	}

	/** Copies everything the server sends; time is the client's own and stays. */
	public void copyValue(TaiXiuInfo info) {
		id = info.id;
		moneyTai = info.moneyTai;
		moneyXiu = info.moneyXiu;
		playerTai = info.playerTai;
		playerXiu = info.playerXiu;
		timeRaise = info.timeRaise;
		timeWait = info.timeWait;
		myMoneyTai = info.myMoneyTai;
		mymoneyXiu = info.mymoneyXiu;
		moneyRefund = info.moneyRefund;
		moneyWin = info.moneyWin;
		resultTaiXiu = info.resultTaiXiu;
		history = info.history;
	}
}
