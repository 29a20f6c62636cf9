/*
 * Reads and writes the saved login and settings in the "jokervip" preferences, and each put
 * flushes at once. A missing key gives an empty string for username, password and id, true for
 * nhacnen, amthanh and nhanloimoi, and false for tudongss.
 */
package com.game.jokervip.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The saved login and the four settings switches.
 */
public class MyPref {
	/**
	 * Opened at construction, so Gdx.app must already exist when a MyPref is made.
	 */
	private Preferences pref = Gdx.app.getPreferences("jokervip");

	public String getUsername() {
		return pref.getString("username", "");
	}

	public void putUsername(String value) {
		pref.putString("username", value).flush();
	}

	public String getPassword() {
		return pref.getString("password", "");
	}

	public void putPassword(String value) {
		pref.putString("password", value).flush();
	}

	public String getId() {
		return pref.getString("id", "");
	}

	public void putId(String value) {
		pref.putString("id", value).flush();
	}

	public boolean getNhacnen() {
		return pref.getBoolean("nhacnen", true);
	}

	public void putNhacnen(boolean value) {
		pref.putBoolean("nhacnen", value).flush();
	}

	public boolean getAmthanh() {
		return pref.getBoolean("amthanh", true);
	}

	public void putAmthanh(boolean value) {
		pref.putBoolean("amthanh", value).flush();
	}

	public boolean getNhanloimoi() {
		return pref.getBoolean("nhanloimoi", true);
	}

	public void putNhanloimoi(boolean value) {
		pref.putBoolean("nhanloimoi", value).flush();
	}

	public boolean getTuDongSS() {
		return pref.getBoolean("tudongss", false);
	}

	public void putTuDongSS(boolean value) {
		pref.putBoolean("tudongss", value).flush();
	}
}
