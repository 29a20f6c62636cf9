/*
 * Holds the client version and two game titles; versionToInt drops the dots, so "1.10.0" gives
 * 1100.
 */
package com.game.jokervip.statics;

public class Res {
	public static String version = "1.0.0";
	public static final String NEW_MAUBINH = "MẬU BINH";
	public static final String SAM = "SÂM";

	/** "1.0.2" gives 102. */
	public static int versionToInt(String version) {
		return Integer.parseInt(version.replace(".", ""));
	}
}
