package com.game.jokervip.desktop;

import com.badlogic.gdx.Gdx;
import com.game.jokervip.ActionResolver;
import com.game.jokervip.MainGame;
import com.game.jokervip.statics.BaseInfo;

import java.util.Locale;

/**
 * Desktop stand-in for the phone's services: a desktop has no Facebook sign-in, phone, SMS,
 * in-app payment, analytics or device id. Sign-in hands the login a token made from the desktop
 * user's name; payment and SMS never pay and say so; calls, shares and events are logged.
 */
public class DesktopUI implements ActionResolver {

	@Override
	public void exitGame() {
	}

	@Override
	public String getUserCountry() {
		return Locale.getDefault().getCountry();
	}

	@Override
	public boolean checkPhonePermission() {
		return true;
	}

	@Override
	public void requestPhonePermission() {
	}

	@Override
	public void loginFaceBook() {
		game().mainScreen.login.doLoginFB("desktop-" + System.getProperty("user.name"));
	}

	@Override
	public void onCallPhone(String number) {
		Gdx.app.log("DesktopUI", "call " + number);
	}

	@Override
	public void sendEvent(String category, String label) {
		Gdx.app.log("DesktopUI", "event " + category + ": " + label);
	}

	@Override
	public String getImei() {
		return "desktop";
	}

	@Override
	public boolean onCheckNetwork() {
		return true;
	}

	@Override
	public void onSendSMS(String body, String port) {
		tell("Máy tính không gửi được tin nhắn \"" + body + "\" đến " + port + ". Bạn chưa được nạp xu nào.");
	}

	@Override
	public void onPayment(String key) {
		tell("Máy tính không thanh toán được gói " + key + ". Bạn chưa được nạp xu nào.");
	}

	@Override
	public void shareLink(String link) {
		Gdx.app.log("DesktopUI", "share " + link);
	}

	@Override
	public void copyLink(String link) {
		Gdx.app.getClipboard().setContents(link);
	}

	/** Shown on the next frame, after the confirm that asked has closed. */
	private void tell(final String message) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				game().mainScreen.dialogConfirm.onShow(message);
			}
		});
	}

	private MainGame game() {
		return BaseInfo.gI().game;
	}
}
