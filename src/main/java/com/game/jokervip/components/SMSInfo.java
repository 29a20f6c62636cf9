package com.game.jokervip.components;

public class SMSInfo {
	public String syntax = "";
	/** Viettel uses its own syntax. */
	public String syntaxVT = "";
	public String port = "";
	public int moneyGet;
	public int moneyCharge;
	public String mess = "";
}
