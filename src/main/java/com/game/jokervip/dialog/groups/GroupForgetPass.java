/*
 * Provides one text-input panel reused for four requests chosen by setType: password recovery by
 * login name (0), phone update (1), display-name update (2) and gift code (3). setType clears the
 * field and swaps the prompt and hint. The OK button reads the stored type and validates the
 * input. On failure it shows an error in dialogConfirm; otherwise it sends the matching SendData
 * request and shows dialogWaitting. Because type starts at 0, pressing OK before any setType call
 * follows the password-recovery path.
 */
package com.game.jokervip.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.MainGame;
import com.game.jokervip.clientserver.SendData;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.BaseGroup;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.network.NetworkUtil;
import com.game.jokervip.stagegame.LoginStage;
import com.game.jokervip.utils.MyButton;
import com.game.jokervip.utils.MyTextField;

public class GroupForgetPass extends BaseGroup {

	private MyButton btnOK;
	private MyButton btnCancel;
	private MyTextField txtInput;
	private Label lblPrompt;

	/**
	 * The mode selector read by btnOK. With a value outside 0 to 3, OK does nothing.
	 */
	private int type;

	public GroupForgetPass(MainGame _game, BaseDialog _dialog) {
		super(_game, _dialog);
	}

	/**
	 * Must run after initGroup, because it touches txtInput and lblPrompt. An unknown value still
	 * clears the field but leaves the previous prompt and hint in place.
	 */
	public void setType(int _type){
		type = _type;
		txtInput.setText("");
		switch (type) {
			case 0:
				lblPrompt.setText("Bạn hãy nhập vào tên đăng nhập (hoặc ID nếu là tài khoản Facebook) của bạn để lấy lại mật khẩu.");
				txtInput.setMessageText("Tên đăng nhập");
				break;
			case 1:
				lblPrompt.setText("Hãy nhập vào số điện thoại của bạn vào bên dưới.");
				txtInput.setMessageText("Số điện thoại");
				break;
			case 2:
				lblPrompt.setText("Bạn hãy nhập tên hiển thị vào bên dưới.");
				txtInput.setMessageText("Tên hiển thị");
				break;

			case 3:
				lblPrompt.setText("Bạn hãy nhập mã phần thưởng vào bên dưới.");
				txtInput.setMessageText("gift code");
				break;
			default:
				break;
		}

	}

	@Override
	public void initGroup() {
		Image bkg = new Image(new NinePatch(ResourceManager.shared().bkg_noti, 20, 20, 100, 20));
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		Label label_title = new Label("THÔNG TIN", new LabelStyle(ResourceManager.shared().font_title,
				Color.WHITE));
		label_title.setWidth(getWidth() - 30);
		label_title.setPosition(15, getHeight() - 55);
		label_title.setAlignment(Align.center);
		addActor(label_title);

		lblPrompt = new Label("Tên đăng nhập:", new LabelStyle(ResourceManager.shared().font,
				Color.WHITE));
		lblPrompt.setPosition(25,  getHeight() / 2 + 40);
		addActor(lblPrompt);
		lblPrompt.setWidth(getWidth() - 50);
		lblPrompt.setWrap(true);
		lblPrompt.setAlignment(Align.center);
		txtInput = new MyTextField("", ResourceManager.shared().tfStyle);
		// The field is two thirds of the panel width, centred at one third of the height. It sits
		// between the wrapped prompt above the middle and the OK button at the bottom.
		txtInput.setWidth(getWidth() * 2 / 3);
		txtInput.setPosition(getWidth() / 2 - txtInput.getWidth() / 2, getHeight() / 3 );
		txtInput.setMessageText("Tên đăng nhập");
		txtInput.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});
		addActor(txtInput);

		btnOK = new MyButton(ResourceManager.shared().atlasMain.findRegion("button4"), "ĐỒNG Ý", ResourceManager.shared().font, Color.WHITE) {
			@Override
			public void precessClicked() {
				switch (type) {
					case 0:
						if (txtInput.getText() == null || txtInput.getText().equals("")) {
							mainGame.mainScreen.dialogConfirm.onShow("Nhập vào tên đăng nhập!");

						} else {
							// Mode 0 passes the built message to NetworkUtil's connect, then shows
							// the waiting dialog and closes this one.
							NetworkUtil.GI().connect(SendData.onGetMessagePass(txtInput.getText()));
							mainGame.mainScreen.dialogWaitting.onShow();
							dialog.onHide();
						}
						break;
					case 1:
						//update phone Number
						if (!LoginStage.checkPhoneNumber(txtInput.getText())){

							mainGame.mainScreen.dialogConfirm.onShow("Số điện thoại không hợp lệ");
						}
						else{
							// Sent as profile field 0 with the raw text; only input accepted by
							// LoginStage.checkPhoneNumber reaches this call.
							SendData.onUpdateProfile(0, txtInput.getText());
							mainGame.mainScreen.dialogWaitting.onShow();
							dialog.onHide();


						}
						break;

					// checkName results -1 and -3 each map to their own message, and any other
					// result passes. The name is then compared with the saved login name from
					// myPref, and only a different name is sent as field 1. Unlike modes 0 and 1,
					// modes 2 and 3 leave this dialog open after sending.
					case 2:
						//update tên
						if (LoginStage.checkName(txtInput.getText()) == -1)
							mainGame.mainScreen.dialogConfirm.onShow("Tên không được chứa ký tự đặc biệt!");
						else if (LoginStage.checkName(txtInput.getText()) == -3)
							mainGame.mainScreen.dialogConfirm.onShow("Tên phải nhiều hơn 5 và ít hơn 15 ký tự");
						else if (txtInput.getText().equals(mainGame.myPref.getUsername()))
							mainGame.mainScreen.dialogConfirm.onShow("Tên hiển thị không được trùng tên đăng nhập");
						else {
							SendData.onUpdateProfile(1, txtInput.getText());
							mainGame.mainScreen.dialogWaitting.onShow();
						}
						break;
					case 3:
						//nhận giftcode
						if (txtInput.getText() == null || txtInput.getText().equals("")) {
							mainGame.mainScreen.dialogConfirm.onShow("Hãy nhập vào mã nhận thưởng!");

						} else {
							// Empty or null codes were rejected above; the code is sent exactly as
							// typed.
							SendData.onSendGiftCode(txtInput.getText());
							mainGame.mainScreen.dialogWaitting.onShow();
						}
						break;
					default:
						break;
				}
			}
		};

		// OK is centred horizontally, 20 above the panel's bottom edge.
		btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 20);
		addActor(btnOK);

		btnCancel = new MyButton(ResourceManager.shared().atlasMain.findRegion("cancel")) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		btnCancel.setPosition(getWidth() - btnCancel.getWidth(), getHeight() - btnCancel.getHeight());

		// The close button only hides the dialog, and the typed text stays until the next setType
		// call clears it.
		addActor(btnCancel);
	}


}
