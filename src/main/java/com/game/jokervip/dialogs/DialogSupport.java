/*
 * Builds a support panel with two centred text lines, each followed by a 280-wide button. The call
 * button passes the hotline number to mainGame.ui.onCallPhone, and the forum button opens the
 * forum link through Gdx.net. initGroup lays out the widgets once with empty labels, and onShow
 * fills them in before the dialog appears.
 */
package com.game.jokervip.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.statics.InfoGame;
import com.game.jokervip.utils.MyButton;

/**
 * Customer support: call the hotline (InfoGame.TXT_PhoneNumber) or open the forum
 * (InfoGame.linkForum). Both come with the server's configuration, so they are read on show.
 */
public class DialogSupport extends BaseDialog {
	private Label lblPhone, lblForum;
	private MyButton btnCall, btnForum;

	public DialogSupport(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		// The panel becomes groupDialog, so the base dialog shows and hides it, and its close
		// button calls this dialog's onHide.
		GroupPanel panel = new GroupPanel(mainGame, this, "HỖ TRỢ", 700, 460);
		groupDialog = panel;
		panel.table.center();
		lblPhone = panel.addText("", ResourceManager.shared().font, Color.WHITE);
		lblPhone.setAlignment(Align.center);
		btnCall = new MyButton(ResourceManager.shared().atlasMain.findRegion("button4"), "Gọi tổng đài",
				ResourceManager.shared().font, Color.WHITE) {
			@Override
			public void precessClicked() {
				// The number is read when the button is clicked, not when the panel is built.
				mainGame.ui.onCallPhone(InfoGame.TXT_PhoneNumber);
			}
		};
		btnCall.setWidth(280);
		panel.table.add(btnCall).padBottom(25);
		panel.table.row();

		lblForum = panel.addText("", ResourceManager.shared().font, Color.WHITE);
		lblForum.setAlignment(Align.center);
		btnForum = new MyButton(ResourceManager.shared().atlasMain.findRegion("button4"), "Vào diễn đàn",
				ResourceManager.shared().font, Color.WHITE) {
			@Override
			public void precessClicked() {
				Gdx.net.openURI(InfoGame.linkForum);
			}
		};
		btnForum.setWidth(280);
		panel.table.add(btnForum);
		panel.table.row();
	}

	@Override
	public void onShow() {
		// Both texts are set before super.onShow, so the panel first appears with the current
		// values rather than the empty labels from initGroup.
		lblPhone.setText("Đường dây nóng: " + InfoGame.TXT_PhoneNumber);
		lblForum.setText("Diễn đàn: " + InfoGame.linkForum);
		super.onShow();
	}
}
