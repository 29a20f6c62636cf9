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

/**
 * Single text-field popup reused for four inputs, chosen by setType: 0 password recovery, 1 phone
 * number, 2 display name, 3 gift code.
 */
public class GroupForgetPass extends BaseGroup {

	private MyButton btnOK;
	private MyButton btnCancel;
	private MyTextField txtUsername;
	private Label lblUsername;

	private int type;

	public GroupForgetPass(MainGame _game, BaseDialog _dialog) {
		super(_game, _dialog);
	}

	/**
	 * Clears the field and sets the prompt and hint for the given type. An unknown type keeps the
	 * previous prompt, and OK then does nothing. Call after initGroup.
	 */
	public void setType(int _type){
		type = _type;
		txtUsername.setText("");
		switch (type) {
			case 0:
				lblUsername.setText("Bạn hãy nhập vào tên đăng nhập (hoặc ID nếu là tài khoản Facebook) của bạn để lấy lại mật khẩu.");
				txtUsername.setMessageText("Tên đăng nhập");
				break;
			case 1:
				lblUsername.setText("Hãy nhập vào số điện thoại của bạn vào bên dưới.");
				txtUsername.setMessageText("Số điện thoại");
				break;
			case 2:
				lblUsername.setText("Bạn hãy nhập tên hiển thị vào bên dưới.");
				txtUsername.setMessageText("Tên hiển thị");
				break;

			case 3:
				lblUsername.setText("Bạn hãy nhập mã phần thưởng vào bên dưới.");
				txtUsername.setMessageText("gift code");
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

		Label label1 = new Label("THÔNG TIN", new LabelStyle(ResourceManager.shared().font_title,
				Color.WHITE));
		label1.setWidth(getWidth() - 30);
		label1.setPosition(15, getHeight() - 55);
		label1.setAlignment(Align.center);
		addActor(label1);

		lblUsername = new Label("Tên đăng nhập:", new LabelStyle(ResourceManager.shared().font,
				Color.WHITE));
		lblUsername.setPosition(25,  getHeight() / 2 + 40);
		addActor(lblUsername);
		lblUsername.setWidth(getWidth() - 50);
		lblUsername.setWrap(true);
		lblUsername.setAlignment(Align.center);
		txtUsername = new MyTextField("", ResourceManager.shared().tfStyle);
		txtUsername.setWidth(getWidth() * 2 / 3);
		txtUsername.setPosition(getWidth() / 2 - txtUsername.getWidth() / 2, getHeight() / 3 );
		txtUsername.setMessageText("Tên đăng nhập");
		txtUsername.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});
		addActor(txtUsername);

		btnOK = new MyButton(ResourceManager.shared().atlasMain.findRegion("button4"), "ĐỒNG Ý", ResourceManager.shared().font, Color.WHITE) {
			@Override
			public void precessClicked() {
				// Types 0 and 1 hide this dialog after sending. Types 2 and 3 leave it open behind
				// the waiting dialog.
				switch (type) {
					case 0:
						if (txtUsername.getText().toString() == null || txtUsername.getText().toString().equals("")) {
							mainGame.mainScreen.dialogConfirm.onShow("Nhập vào tên đăng nhập!");

						} else {
							// Sends the password request only when the field is not empty.
							NetworkUtil.GI().connect(SendData.onGetMessagePass(txtUsername.getText().toString()));
							mainGame.mainScreen.dialogWaitting.onShow();
							dialog.onHide();
						}
						break;
					case 1:
						//update phone Number
						if (!LoginStage.checkPhoneNumber(txtUsername.getText().toString())){

							mainGame.mainScreen.dialogConfirm.onShow("Số điện thoại không hợp lệ");
						}
						else{
							SendData.onUpdateProfile(0, txtUsername.getText().toString());
							mainGame.mainScreen.dialogWaitting.onShow();
							dialog.onHide();


						}
						break;

					// checkName results other than -1 and -3 fall through to the check that the
					// name differs from the saved login name.
					case 2:
						//update tên
						if (LoginStage.checkName(txtUsername.getText().toString()) == -1)
							mainGame.mainScreen.dialogConfirm.onShow("Tên không được chứa ký tự đặc biệt!");
						else if (LoginStage.checkName(txtUsername.getText().toString()) == -3)
							mainGame.mainScreen.dialogConfirm.onShow("Tên phải nhiều hơn 5 và ít hơn 15 ký tự");
						else if (txtUsername.getText().equals(mainGame.myPref.getUsername()))
							mainGame.mainScreen.dialogConfirm.onShow("Tên hiển thị không được trùng tên đăng nhập");
						else {
							SendData.onUpdateProfile(1, txtUsername.getText().toString());
							mainGame.mainScreen.dialogWaitting.onShow();
						}
						break;
					case 3:
						//nhận giftcode
						if (txtUsername.getText().toString() == null || txtUsername.getText().toString().equals("")) {
							mainGame.mainScreen.dialogConfirm.onShow("Hãy nhập vào mã nhận thưởng!");

						} else {
							SendData.onSendGiftCode(txtUsername.getText().toString());
							mainGame.mainScreen.dialogWaitting.onShow();
						}
						break;
					default:
						break;
				}
			}
		};

		btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 20);
		addActor(btnOK);

		btnCancel = new MyButton(ResourceManager.shared().atlasMain.findRegion("cancel")) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		btnCancel.setPosition(getWidth() - btnCancel.getWidth(), getHeight() - btnCancel.getHeight());

		addActor(btnCancel);
	}


}
