package com.game.jokervip;

/**
 * The platform services behind MainGame.ui; each launcher hands in its own implementation.
 */
public interface ActionResolver {
	void exitGame();

	String getUserCountry();

	boolean checkPhonePermission();

	void requestPhonePermission();

	/** On success the platform calls mainScreen.login.doLoginFB(token). */
	void loginFaceBook();

	void onCallPhone(String number);

	void sendEvent(String category, String label);

	String getImei();

	boolean onCheckNetwork();

	void onSendSMS(String body, String port);

	void onPayment(String key);

	void shareLink(String link);

	void copyLink(String link);
}
