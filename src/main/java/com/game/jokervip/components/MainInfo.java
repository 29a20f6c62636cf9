/*
 * The logged-in player's profile, filled in order from the login reply and patched by profile
 * updates and game results; its string fields start empty rather than null.
 */
package com.game.jokervip.components;

public class MainInfo {
	public String idPlayer = "";
	public String namePlayer = "";
	public int money;
	/** The avatar index, 0 to 14. */
	public int avatar;
	public String phoneNumber = "";
	public int type;
	public boolean editedName;
	public int level;
	public int vipPoint;
	public int soLanThang;
	public int soLanThua;
	public int soTienMax;
	public String LanDangNhapCuoi = "";
	public int soLuotQuay;
	public String birthday = "";
	public String address = "";
	public String status = "";
}
