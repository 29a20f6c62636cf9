/*
 * Wraps GroupNapTien in a dialog. Each public method casts groupDialog and forwards to the group's
 * method of the same name; this class keeps no data of its own.
 */
package com.game.jokervip.dialog.napxu;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.jokervip.MainGame;
import com.game.jokervip.components.Product;
import com.game.jokervip.components.SMSInfo;
import com.game.jokervip.components.TyGia;
import com.game.jokervip.dialog.BaseDialog;

import java.util.ArrayList;

/**
 * Top-up dialog around GroupNapTien; the server's configuration reaches the group through the
 * forwarders.
 */
public class DialogNapTien extends BaseDialog {
	public DialogNapTien(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		// Every forwarder below relies on groupDialog holding this GroupNapTien.
		groupDialog = new GroupNapTien(mainGame, this);
	}

	/**
	 * The list goes straight to the group without being copied here, as with the SMS, 9029 and
	 * in-app lists below.
	 */
	public void initTyGia(ArrayList<TyGia> infos) {
		((GroupNapTien) groupDialog).initTyGia(infos);
	}

	public void init9029(ArrayList<SMSInfo> infos) {
		((GroupNapTien) groupDialog).init9029(infos);
	}

	public void initIAP(ArrayList<Product> infos) {
		((GroupNapTien) groupDialog).initIAP(infos);
	}

	public void initSMS(ArrayList<SMSInfo> infos) {
		((GroupNapTien) groupDialog).initSMS(infos);
	}

	/** 0 card, 1 rates, 2 SMS 9029, 3 in-app purchase. */
	public void setFocus(int tab) {
		((GroupNapTien) groupDialog).setFocus(tab);
	}
}
