package com.game.jokervip.statics;

import com.game.jokervip.components.GameInfo;
import com.game.jokervip.components.SMSInfo;

import java.util.ArrayList;

/**
 * The configuration the server sends on connecting.
 */
public class InfoGame {
	public static String TXT_PhoneNumber = "";
	public static String linkForum = "";
	public static ArrayList<GameInfo> listGame = new ArrayList<GameInfo>();
	public static ChargingConfig chargingConfig = new ChargingConfig();
	public static ArrayList<SMSInfo> smsInfo = new ArrayList<SMSInfo>();
	public static SMSInfo activeSMS = new SMSInfo();
	public static boolean isActive9029;
	/** 9 once the account is activated. */
	public static int typeActive;

	/** Entries count from 1; past the end gives null. */
	public static GameInfo getGameInfo(int index) {
		if (index < 1 || index > listGame.size())
			return null;
		return listGame.get(index - 1);
	}

	public static class ChargingConfig {
		public boolean isSMS, isSMS9029, isIAP;
	}
}
