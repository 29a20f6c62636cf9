package com.game.jokervip.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.game.jokervip.MainGame;
import com.game.jokervip.network.NetworkUtil;

/**
 * Starts the game in a desktop window. The server address comes from the system properties
 * server.host and server.port.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		NetworkUtil.host = System.getProperty("server.host", NetworkUtil.host);
		NetworkUtil.port = Integer.getInteger("server.port", NetworkUtil.port);
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Joker VIP");
		config.setWindowedMode(MainGame._WIDGTH, MainGame._HEIGHT);
		new Lwjgl3Application(new MainGame(new DesktopUI()), config);
	}
}
