/*
 * Keeps a single instance, made on first use through gI(), whose public fields other code fills
 * and reads. Its static helpers turn a coin amount into short text with K, M or B, or into fully
 * grouped digits, each with or without the " xu" unit.
 */
package com.game.jokervip.statics;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.game.jokervip.MainGame;
import com.game.jokervip.components.GiftInfo;
import com.game.jokervip.components.MainInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The player's state, the settings, the server's lists and the sounds, shared by every screen.
 */
public class BaseInfo {
	private static BaseInfo instance;

	/**
	 * The first call builds the instance; every later call returns that same one.
	 */
	public static BaseInfo gI() {
		if (instance == null)
			instance = new BaseInfo();
		return instance;
	}

	public MainGame game;
	public MainInfo mainInfo = new MainInfo();
	public IOSReview iosReview = new IOSReview();
	public AlertInfo alertInfo = new AlertInfo();

	public boolean isLogin, isPurchase;
	public boolean isNhacNen, isAmThanh, isNhanLoiMoiChoi, isTuDongSS;
	public boolean isHideTabeFull, isTuChoiAll;
	public int numberPlayer, moneyNeedTable, moneyTable, soTinNhan;
	public String textEarnMoney = "";

	public ArrayList<String> listEvent = new ArrayList<String>();
	public ArrayList<GiftInfo> giftPhanQua = new ArrayList<GiftInfo>();
	public ArrayList<GiftInfo> giftTheCao = new ArrayList<GiftInfo>();
	/** Quick chat phrases per game id; -1 holds those of every game. */
	public HashMap<Integer, ArrayList<String>> cauThoais = new HashMap<Integer, ArrayList<String>>();

	public Music media_bg_music, media_countdown, media_timecount;
	public Sound media_alert, media_chiabai, media_thua, media_message, media_to, media_thang,
			media_keyboardNormal, media_keyboardDelete, media_keyboardSpase;
	public Sound chan_anchoso, chan_anluon, chan_baovecheocanh, chan_chiu, chan_dinotluon, chan_duoian,
			chan_duoidung, chan_duoiluon, chan_hetbatroi, chan_hetcuuroi, chan_hetlucroi, chan_hetnguroi,
			chan_hettamroi, chan_hetthatroi, chan_hetturoi, chan_oihetnhiroi, chan_uluon, chan_uroi,
			chan_anngon, chan_angidanhnay, chan_cuocdat, chan_chonggay, chan_tuxebo, chan_nguchua,
			chan_nguvangoichichi, chan_thatvong, chan_batchep, chan_cakheo, chan_nhairoi;
	public Sound u_xuong, u_thong, u_thienu, u_cochiu, u_haichiu, u_bachiu, u_bonchiu, u_cothienkhai,
			u_haithienkhai, u_bathienkhai, u_bonthienkhai, u_cobon, u_haibon, u_babon, u_bonbon, u_leo,
			u_haileo, u_baleo, u_bonleo, u_tom, u_haitom, u_batom, u_bontom, u_chiuu, u_ubon, u_bachthu,
			u_bachthuchi, u_bachdinh, u_tamdo, u_kinhtuchi, u_thapthanh, u_caloisandinh, u_hoaroicuaphat,
			u_chi, u_khongchan, u_nguongbatca, u_nhalauxehoi;

	/** Plays the background music while the music switch is on, and stops it otherwise. */
	public void startBkgAudio() {
		// Does nothing while no background music object is set.
		if (media_bg_music == null)
			return;
		if (isNhacNen) {
			media_bg_music.setLooping(true);
			media_bg_music.play();
		} else
			media_bg_music.stop();
	}

	/** 1500 gives "1.5K xu". */
	public static String formatMoney(int money) {
		return formatMoneyNoUnit(money) + " xu";
	}

	/** 1500 gives "1.5K", 2000000 gives "2M". */
	public static String formatMoneyNoUnit(int money) {
		// Widening to long before Math.abs keeps Integer.MIN_VALUE from overflowing back to a
		// negative value.
		long abs = Math.abs((long) money);
		String[] units = {"", "K", "M", "B"};
		int unit = 0;
		long scale = 1;
		// Steps up one unit per factor of 1000 while the amount reaches the next one, stopping at
		// B; 2,500,000 ends with scale 1,000,000 and unit M.
		while (unit < 3 && abs >= scale * 1000) {
			scale *= 1000;
			unit++;
		}
		// Keeps one decimal by truncating, not rounding: 1999 gives tenths 19 and so "1.9K". A
		// zero tenth is dropped, so 2000 gives "2K", and amounts under 1000 print whole, as 999
		// does.
		long tenths = abs * 10 / scale;
		String text = tenths / 10 + (tenths % 10 == 0 ? "" : "." + tenths % 10);
		// The sign comes from the original int, so -1500 gives "-1.5K".
		return (money < 0 ? "-" : "") + text + units[unit];
	}

	/** 1234567 gives "1,234,567 xu". */
	public static String formatMoneyDetail(int money) {
		return formatMoneyDetailNoUnit(money) + " xu";
	}

	/** 1234567 gives "1,234,567". */
	public static String formatMoneyDetailNoUnit(int money) {
		// String.format groups digits with the default locale's mark; a no-break space (char 160)
		// or a dot becomes a comma, so "1.234.567" also ends as "1,234,567".
		return String.format("%,d", money).replace((char) 160, ',').replace('.', ',');
	}

	/** Whether the store's review build is running, which hides the paid parts. */
	public static class IOSReview {
		public boolean review;

		public boolean inReview() {
			return review;
		}
	}

	/** The server's notice of the session, cleared before each login. */
	public static class AlertInfo {
		public String text = "";

		public void reset() {
			text = "";
		}
	}
}
