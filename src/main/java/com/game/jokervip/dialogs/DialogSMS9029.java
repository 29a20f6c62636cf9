/*
 * Shows a message from the server and the SMS to send. Pressing the button hands the syntax and
 * port to the platform through mainGame.ui, then closes the dialog. onShow stores the SMSInfo that
 * the button reads later.
 */
package com.game.jokervip.dialogs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.MainGame;
import com.game.jokervip.components.SMSInfo;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.utils.MyButton;

/**
 * Account activation by SMS: the server's text, the message to send and a button that sends it.
 */
public class DialogSMS9029 extends BaseDialog {
	private Label lblMess, lblSyntax;
	/**
	 * Set by each onShow and read by the send button, so the button uses the syntax and port of
	 * the last onShow.
	 */
	private SMSInfo sms;

	public DialogSMS9029(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		GroupPanel panel = new GroupPanel(mainGame, this, "KÍCH HOẠT TÀI KHOẢN", 700, 440);
		groupDialog = panel;
		panel.table.center();
		lblMess = panel.addText("", ResourceManager.shared().font, Color.WHITE);
		lblMess.setAlignment(Align.center);
		lblSyntax = panel.addText("", ResourceManager.shared().font, Color.YELLOW);
		lblSyntax.setAlignment(Align.center);
		MyButton btnSend = new MyButton(ResourceManager.shared().atlasMain.findRegion("button4"), "Gửi tin nhắn",
				ResourceManager.shared().font, Color.WHITE) {
			@Override
			public void precessClicked() {
				// This class only passes the syntax and port on; the message itself is sent
				// outside this class.
				mainGame.ui.onSendSMS(sms.syntax, sms.port);
				onHide();
			}
		};
		btnSend.setWidth(280);
		panel.table.add(btnSend).padTop(20);
		panel.table.row();
	}

	public void onShow(String mess, SMSInfo sms) {
		this.sms = sms;
		lblMess.setText(mess);
		// Shows the message text and number in the form "Soạn tin: <syntax> gửi <port>", matching
		// what the button sends.
		lblSyntax.setText("Soạn tin: " + sms.syntax + " gửi " + sms.port);
		onShow();
	}
}
