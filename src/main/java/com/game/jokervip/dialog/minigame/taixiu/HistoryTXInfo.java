/*
 * Holds one finished round for the history dialog, filled in by GroupTaiXiu.addInfoToHistory.
 */
package com.game.jokervip.dialog.minigame.taixiu;

public class HistoryTXInfo {
	public int id;
	public String time;//yyyy/MM/dd HH:mm:ss
	public byte cuaDat;//0 - xiu, 1 - tai
	public int dat;
	public int traLai;
	public int nhan;
	public ResultTaiXiu result;
	
}
