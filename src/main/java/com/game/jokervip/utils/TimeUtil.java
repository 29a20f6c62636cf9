/*
 * Formats a second count as bare seconds under a minute, else as minutes and seconds; 3600 gives
 * "60:00".
 */
package com.game.jokervip.utils;

public class TimeUtil {
	/** 17 gives "17", 75 gives "01:15". */
	public static String formatTime(int seconds) {
		if (seconds < 60)
			return "" + seconds;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}
}
