/*
 * Builds the login and registration screen and sends the login, Facebook-login, username-check and
 * registration requests to the server. The constructor lays out two overlapping panels, groupLG
 * and groupReg, inside groupAll on the right half of the screen. toReg and toLogin switch between
 * them by visibility alone, so field contents survive the switch. Button callbacks go through
 * checkNetWork and then doLogin or doRegister. Each of these writes a Message and hands it to
 * NetworkUtil.GI().connect. Saved preferences prefill the login fields, and a successful
 * registration submit writes the new credentials back to those fields and to preferences.
 */
package com.game.jokervip.stagegame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.ChildScrListener;
import com.game.jokervip.MainGame;
import com.game.jokervip.clientserver.SendData;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.network.Message;
import com.game.jokervip.network.NetworkUtil;
import com.game.jokervip.screen.MainScreen;
import com.game.jokervip.stagegame.base.GameStage;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.statics.InfoGame;
import com.game.jokervip.statics.Res;
import com.game.jokervip.utils.MyButton;
import com.game.jokervip.utils.MyTextField;

import java.io.IOException;

public class LoginStage extends GameStage {

    /**
     * groupAll holds everything; groupLG and groupReg sit at the same place inside it, and only
     * one of them is visible at a time.
     */
    private Group groupAll, groupLG, groupReg;
    private Image logo, bkg_login;
    private Label lblversion;
    private MyTextField txtUsername, txtPassword, txtUsernameReg, txtPasswordReg, txtRePasswordReg;
    private MyButton btnFB, btnPhone, btnSetting;
    private Label btnForgetPass, label_bug;

    /**
     * Vertical step between stacked text fields: field height plus a 5-pixel gap, so 57 + 5 = 62
     * once the fields are sized.
     */
    private float hEdittext;

    /**
     * Builds every actor, sizes and places them, and fills the groups. It then loads the sound and
     * invite preferences into BaseInfo and stores any referrer as the saved id.
     */
    public LoginStage(final MainScreen screen) {
        super(screen);
        groupAll = new Group();
        groupLG = new Group();
        groupReg = new Group();
        addActor(groupAll);

        logo = new Image(ResourceManager.shared().atlasMain.findRegion("logo"));
        logo.setOrigin(logo.getWidth() / 2 + 20, logo.getHeight() / 2);
        // The logo is centred on x = width/4, and the login background below is centred on x =
        // 3*width/4, so the screen splits into a left logo half and a right form half.
        logo.setPosition(MainGame._WIDGTH / 4 - logo.getWidth() / 2, MainGame._HEIGHT / 2 - logo.getHeight() / 2);

        bkg_login = new Image(ResourceManager.shared().atlasMain.findRegion("login_bg"));
        bkg_login.setPosition(MainGame._WIDGTH * 3 / 4 - bkg_login.getWidth() / 2, MainGame._HEIGHT / 2 - bkg_login.getHeight() / 2);
        bkg_login.setTouchable(Touchable.disabled);

        logo.setTouchable(Touchable.disabled);
        groupAll.addActor(logo);
        groupAll.addActor(groupLG);
        groupAll.addActor(groupReg);

        lblversion = new Label("version " + Res.version, ResourceManager.shared().skinMain);
        lblversion.setPosition(10, 10);

        lblversion.setColor(lblversion.getColor().r, lblversion.getColor().g, lblversion.getColor().b, 0.75f);

        txtUsername = new MyTextField("", ResourceManager.shared().tfStyle);
        txtUsername.setMessageText("  Tên đăng nhập");
        // Prefills the login field only when a username was saved before; an empty saved value
        // leaves the hint text showing.
        if (screen.game.myPref.getUsername().length() > 0) {
            txtUsername.setText(screen.game.myPref.getUsername());
        }
        txtUsername.setName("txtUsername");
        txtUsername.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

            }
        });

        txtPassword = new MyTextField("", ResourceManager.shared().tfStyle);
        txtPassword.setPasswordCharacter('*');
        txtPassword.setPasswordMode(true);
        txtPassword.setMessageText("  Mật khẩu");
        txtPassword.setName("txtPassword");
        // Same prefill rule for the saved password, which is shown masked because password mode is
        // on.
        if (screen.game.myPref.getPassword().length() > 0) {
            txtPassword.setText(screen.game.myPref.getPassword());
        }
        txtPassword.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

            }
        });

        txtUsernameReg = new MyTextField("", ResourceManager.shared().tfStyle);
        txtUsernameReg.setMessageText("  Tên đăng nhập");
        txtUsernameReg.setName("txtUsernameReg");

        txtUsernameReg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                clickUserName();
            }
        });

        txtPasswordReg = new MyTextField("", ResourceManager.shared().tfStyle);
        txtPasswordReg.setPasswordCharacter('*');
        txtPasswordReg.setPasswordMode(true);
        txtPasswordReg.setMessageText("  Mật khẩu");
        txtPasswordReg.setName("txtPasswordReg");

        txtPasswordReg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                clickPass();
            }
        });

        txtRePasswordReg = new MyTextField("", ResourceManager.shared().tfStyle);
        txtRePasswordReg.setPasswordCharacter('*');
        txtRePasswordReg.setPasswordMode(true);
        txtRePasswordReg.setMessageText("  Nhập lại mật khẩu");
        txtRePasswordReg.setName("txtRePasswordReg");

        txtRePasswordReg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                clickRePass();
            }
        });

        btnFB = new MyButton(ResourceManager.shared().atlasMain.findRegion("facebook"), "Đăng nhập qua Facebook", ResourceManager.shared().font, Color.WHITE, 0.9f) {
            @Override
            public void precessClicked() {
                // The first tap without phone permission only asks for it; Facebook login starts
                // on a later tap, once the check passes.
                if (!screen.game.ui.checkPhonePermission()) {
                    screen.game.ui.requestPhonePermission();
                } else {
                    screen.game.ui.loginFaceBook();
                }
            }
        };
        btnFB.label.setY(5);

        btnPhone = new MyButton(ResourceManager.shared().atlasMain.findRegion("cskh1")) {

            @Override
            public void precessClicked() {
                // While iosReview reports review mode, this button offers a confirmed direct call
                // to the support number instead of opening the support dialog.
                if (BaseInfo.gI().iosReview.inReview()) {
                    screen.dialogConfirm.onShow("Gọi điện đến tổng đài chăm sóc khách hàng " + InfoGame.TXT_PhoneNumber + "?", new ChildScrListener() {

                        @Override
                        public void onChildScrDismiss() {
                            screen.game.ui.onCallPhone(InfoGame.TXT_PhoneNumber);
                        }
                    });
                } else {
                    screen.dialogSupport.onShow();
                }
            }
        };
        // Pinned 10 pixels from the top-left corner; btnSetting is placed relative to it, here and
        // again in openStage.
        btnPhone.setPosition(10, MainGame._HEIGHT - btnPhone.getHeight() - 10);

        btnSetting = new MyButton(ResourceManager.shared().atlasMain.findRegion("setting1")) {

            @Override
            public void precessClicked() {
                screen.dialogSetting.onShow();
            }
        };
        btnSetting.setPosition(btnPhone.getX() + btnPhone.getWidth() + 5, btnPhone.getY());

        btnForgetPass = new Label("Quên mật khẩu?", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
        btnForgetPass.setFontScale(0.9f);
        btnForgetPass.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The forgot-password dialog is opened with argument 0.
                screen.dialogForgetPass.onShow(0);
            }
        });

        label_bug = new Label("", new Label.LabelStyle(ResourceManager.shared().font, Color.YELLOW));
        // A fixed 270x70 box with wrapping and bottom-left alignment, so longer server messages
        // wrap upward within the box.
        label_bug.setSize(270, 70);
        label_bug.setAlignment(Align.left | Align.bottom);
        label_bug.setWrap(true);
        label_bug.setFontScale(0.8f);

        //----LG
        MyButton buttonLoginInLG = new MyButton(ResourceManager.shared().atlasMain.findRegion("button"), "Đăng nhập", ResourceManager.shared().font, Color.WHITE) {
            @Override
            public void precessClicked() {
                clickButtonLogin();
            }
        };
        MyButton buttonRegInLG = new MyButton(ResourceManager.shared().atlasMain.findRegion("button4"), "Đăng ký", ResourceManager.shared().font, Color.WHITE) {
            @Override
            public void precessClicked() {
                toReg();
            }
        };
        buttonLoginInLG.label.setY(5);
        buttonRegInLG.label.setY(5);

        //----REG
        MyButton buttonOKReg = new MyButton(ResourceManager.shared().atlasMain.findRegion("button"), "Đồng ý", ResourceManager.shared().font, Color.WHITE) {
            @Override
            public void precessClicked() {
                clickButtonReg();
            }
        };
        MyButton buttonCancelReg = new MyButton(ResourceManager.shared().atlasMain.findRegion("button4"), "Quay lại", ResourceManager.shared().font, Color.WHITE) {
            @Override
            public void precessClicked() {
                toLogin();
            }
        };
        buttonOKReg.label.setY(5);
        buttonCancelReg.label.setY(5);

        // All five fields share the login username field's 374x57 size, so the registration panel
        // lines up exactly with the login panel.
        txtUsername.setSize(374, 57);
        txtPassword.setSize(txtUsername.getWidth(), txtUsername.getHeight());
        txtUsernameReg.setSize(txtUsername.getWidth(), txtUsername.getHeight());
        txtRePasswordReg.setSize(txtUsername.getWidth(), txtUsername.getHeight());
        txtPasswordReg.setSize(txtUsername.getWidth(), txtUsername.getHeight());
        txtRePasswordReg.setSize(txtUsername.getWidth(), txtUsername.getHeight());
        txtRePasswordReg.setSize(txtUsername.getWidth(), txtUsername.getHeight());
        hEdittext = txtUsername.getHeight() + 5;

        // The username field is centred horizontally on the background and placed 30 pixels below
        // its top edge; the password field sits one hEdittext step below it.
        txtUsername.setPosition(bkg_login.getX() + bkg_login.getWidth() / 2 - txtUsername.getWidth() / 2, bkg_login.getY() + bkg_login.getHeight() - 30 - txtUsername.getHeight());
        txtPassword.setPosition(txtUsername.getX(), txtUsername.getY() - hEdittext);

        // The two buttons are mirrored around the background's centre line with a 5-pixel gap each
        // side, and sit 20 pixels below the last text field.
        buttonRegInLG.setPosition(bkg_login.getX() + bkg_login.getWidth() / 2 - buttonRegInLG.getWidth() - 5, txtPassword.getY() - buttonRegInLG.getHeight() - 20);
        buttonLoginInLG.setPosition(bkg_login.getX() + bkg_login.getWidth() / 2 + 5, buttonRegInLG.getY());
        label_bug.setPosition(txtUsernameReg.getX(), txtUsernameReg.getY() + txtUsernameReg.getHeight() + 5);

        // Registration fields take the login fields' positions, so the two panels overlap; the
        // repeat-password field adds one more row below.
        txtUsernameReg.setPosition(txtUsername.getX(), txtUsername.getY());
        txtPasswordReg.setPosition(txtPassword.getX(), txtPassword.getY());
        txtRePasswordReg.setPosition(txtPasswordReg.getX(), txtPasswordReg.getY() - hEdittext);

        buttonCancelReg.setPosition(bkg_login.getX() + bkg_login.getWidth() / 2 - buttonCancelReg.getWidth() - 5, txtRePasswordReg.getY() - buttonCancelReg.getHeight() - 20);
        buttonOKReg.setPosition(bkg_login.getX() + bkg_login.getWidth() / 2 + 5, buttonCancelReg.getY());
        // This second call sets label_bug's final position: to the right of the registration
        // username field, aligned with its bottom.
        label_bug.setPosition(txtUsernameReg.getX() + txtUsernameReg.getWidth() + 10, txtUsernameReg.getY());

        btnFB.setPosition(bkg_login.getX() + bkg_login.getWidth() / 2 - btnFB.getWidth() / 2, buttonLoginInLG.getY() - btnFB.getHeight() - 10);
        btnForgetPass.setWidth(btnFB.getWidth());
        btnForgetPass.setAlignment(Align.center);
        // The label takes the Facebook button's width and centred text, so it reads centred 30
        // pixels below that button.
        btnForgetPass.setPosition(bkg_login.getX() + bkg_login.getWidth() / 2 - btnForgetPass.getWidth() / 2, btnFB.getY() - 30);

        groupAll.addActor(lblversion);
        groupAll.addActor(btnPhone);
        groupAll.addActor(btnSetting);

        groupLG.addActor(btnFB);
        groupLG.addActor(txtUsername);
        groupLG.addActor(txtPassword);
        groupLG.addActor(btnForgetPass);
        groupLG.addActor(label_bug);
        groupLG.addActor(buttonRegInLG);
        groupLG.addActor(buttonLoginInLG);

        // A scene2d actor has only one parent and addActor first detaches it from the old one, so
        // label_bug ends up only in groupReg and is shown only with the registration panel.
        groupReg.addActor(label_bug);
        groupReg.addActor(txtRePasswordReg);
        groupReg.addActor(txtUsernameReg);
        groupReg.addActor(txtPasswordReg);
        groupReg.addActor(buttonCancelReg);
        groupReg.addActor(buttonOKReg);

        groupLG.setVisible(true);
        groupReg.setVisible(false);
        // Saved preference flags are copied into BaseInfo before startBkgAudio runs.
        BaseInfo.gI().isNhacNen = screen.game.myPref.getNhacnen();
        BaseInfo.gI().isAmThanh = screen.game.myPref.getAmthanh();
        BaseInfo.gI().isNhanLoiMoiChoi = screen.game.myPref.getNhanloimoi();
        BaseInfo.gI().isTuDongSS = screen.game.myPref.getTuDongSS();
        BaseInfo.gI().startBkgAudio();

        // A non-empty referrer is stored as the saved id. doLoginFB and doRegister then read that
        // id as the phone/id value they send.
        if (!"".equals(MainGame.referrer)) {
            screen.game.myPref.putId(MainGame.referrer);
        }
    }


    public void toReg() {
        groupLG.setVisible(false);
        groupReg.setVisible(true);
    }

    /**
     * Besides switching panels, this also makes the logo visible again.
     */
    public void toLogin() {
        groupLG.setVisible(true);
        groupReg.setVisible(false);
        logo.setVisible(true);
    }

    /**
     * Clears isLogin, which doLogin sets, as the marker for a Facebook session. The payload is
     * written in order: token, Res.version, the int 13, the device IMEI and the saved id. The id
     * falls back to the referrer when nothing is saved, and to an empty string when it is null.
     */
    public void doLoginFB(String token) {
        BaseInfo.gI().isLogin = false;
        BaseInfo.gI().isPurchase = false;
        screen.menu.btndoithuong.setVisible(true);

        Message msg = new Message(SendData.LOGIN_FB);
        BaseInfo.gI().alertInfo.reset();
        if ("".equals(screen.game.myPref.getId()) && !"".equals(MainGame.referrer)) {
            screen.game.myPref.putId(MainGame.referrer);
        }
        String _numberphone = screen.game.myPref.getId();
        if (_numberphone == null) {
            _numberphone = "";
        }
        try {
            msg.writer().writeUTF(token);

            msg.writer().writeUTF(Res.version);

            msg.writer().writeInt(13);
            msg.writer().writeUTF(screen.game.ui.getImei());
            msg.writer().writeUTF(_numberphone);

        } catch (IOException ex) {

            ex.printStackTrace();
        }
        NetworkUtil.GI().connect(msg);
    }

    /**
     * Sends the name alone as a username-availability request; the server's reply code is shown by
     * the byte overload onCheckUsername below.
     */
    public void onCheckUsername(String name) {
        Message msg = new Message(SendData.CHECK_USERNAME);

        try {
            msg.writer().writeUTF(name);

        } catch (IOException ex) {

            ex.printStackTrace();
        }
        NetworkUtil.GI().connect(msg);
    }

    /**
     * Sets isLogin to mark an account-password session. The payload is username, password,
     * Res.version, then the int 13. The analytics event sent between writes does not change the
     * payload.
     */
    public void doLogin(String username, String password) {
        BaseInfo.gI().isLogin = true;
        BaseInfo.gI().isPurchase = false;
        screen.menu.btndoithuong.setVisible(true);

        BaseInfo.gI().alertInfo.reset();
        Message msg = new Message(SendData.LOGIN);
        try {
            msg.writer().writeUTF(username);
            msg.writer().writeUTF(password);
            screen.game.ui.sendEvent("Đăng nhập", "Username: " + username);

            msg.writer().writeUTF(Res.version);

            msg.writer().writeInt(13);
        } catch (IOException ex) {

            ex.printStackTrace();
        }
        NetworkUtil.GI().connect(msg);
    }

    /**
     * Registration is gated on phone permission like Facebook login: without it, the only effect
     * is a permission request.
     */
    protected void doRegister() {
        if (!screen.game.ui.checkPhonePermission()) {
            screen.game.ui.requestPhonePermission();
        } else {
            String _username = txtUsernameReg.getText();
            String _password = txtPasswordReg.getText();
            String _laipass = txtRePasswordReg.getText();
            if ("".equals(screen.game.myPref.getId()) && !"".equals(MainGame.referrer)) {
                screen.game.myPref.putId(MainGame.referrer);
            }
            String _numberphone = screen.game.myPref.getId();

            // Checks run in a fixed order and the first failure wins. Empty fields come first,
            // then name format and length, password length, matching passwords, password differing
            // from name, password simplicity, and the phone check. Each failure shows its message
            // in dialogConfirm.
            String info = "";
            if (_username.equals("")) {
                info = "Nhập vào tên đăng nhập";
            } else if (_password.equals("")) {
                info = "Nhập vào mật khẩu";
            } else if (_laipass.equals("")) {
                info = "Nhập vào nhập lại mật khẩu";
            } else if (checkName(_username) == -1) {
                info = "Tên không được chứa ký tự đặc biệt!";
            } else if (checkName(_username) == -3) {
                info = "Tên phải nhiều hơn 5 và ít hơn 15 ký tự";
                screen.dialogConfirm.onShow(info);
                return;
            } else if (checkName(_password) == -3) {
                info = "Mật khẩu phải nhiều hơn 5 và ít hơn 15 ký tự";
                screen.dialogConfirm.onShow(info);
                return;
            } else if (!_password.equals(_laipass)) {
                info = "Mật khẩu không giống nhau";
            } else if (_username.equals(_password)) {
                info = "Mật khẩu không được trùng tên đăng nhập!";
            } else if (checkName(_password) == -4) {
                info = "Mật khẩu quá đơn giản";
                screen.dialogConfirm.onShow(info);
                return;
            } else if (!checkPhoneNumber(_numberphone)) {
                info = "Số điện thoại không hợp lệ, bạn hãy nhập số điện thoại đúng để nhận được QUYỀN LỢI tối đa!";
                screen.dialogConfirm.onShow(info);
                return;
            } else if (_password.equals(_laipass)) {
                screen.game.myPref.putUsername(_username);
                screen.game.myPref.putPassword(_password);
                txtUsername.setText(_username);
                txtPassword.setText(_password);
                screen.dialogWaitting.onShow();
                screen.game.ui.sendEvent("Đăng ký", "Username: " + _username);
                NetworkUtil.GI().connect(SendData.onGetMessageRegister(_username, _password, _numberphone, screen.game.ui.getImei()));
                return;
            }
            screen.dialogConfirm.onShow(info);
        }
    }

    public static boolean checkPhoneNumber(String phonenumber) {
        return true;
    }

    /**
     * Returns -3 for length outside 6..15, -1 for any character that is not an ASCII letter or
     * digit, -4 for an easy sequence, and 1 otherwise. Examples: "abc" gives -3, "abc_12" gives
     * -1, "aaaaaa" and "123456" give -4, "abc123" gives 1. Length is tested before characters, so
     * "a_b" gives -3, not -1.
     */
    public static int checkName(String username) {
        if (username.length() > 15) {
            return -3;
        }
        if (username.length() < 6) {
            return -3;
        }
        for (int i = 0; i < username.length(); ++i) {
            char c = username.charAt(i);
            if ('0' <= c && c <= '9' || 'A' <= c && c <= 'Z' || 'a' <= c && c <= 'z') {
                continue;
            }
            return -1;
        }
        // all characters identical
        boolean isTrung = true;
        // Compares each neighbouring pair; for "aaaaaa" no pair differs, isTrung stays true and
        // the method returns -4.
        for (int i = 0; i < username.length() - 1; i++) {
            char ch1 = username.charAt(i);
            char ch2 = username.charAt(i + 1);
            if (ch1 != ch2) {
                isTrung = false;
                break;
            }
        }
        if (isTrung) return -4;

        // ascending run of digits starting with 0 or 1
        boolean isLT = false;
        // Only strings starting with 0 or 1 are tested. Every character must be a digit exactly
        // one more than the one before: "0123456" gives -4, but "123457" fails at 5→7 and "234567"
        // is never checked.
        if (username.charAt(0) == '0' || username.charAt(0) == '1') {

            isLT = true;
            for (int i = 0; i < username.length() - 1; i++) {
                char ch1 = username.charAt(i);
                char ch2 = username.charAt(i + 1);
                if ('0' <= ch1 && ch1 <= '9' &&
                        '0' <= ch2 && ch2 <= '9') {
                    // Converting each digit char through a one-character string and parseInt
                    // yields its numeric value, so "12" compares 1 with 2 - 1.
                    if (Integer.parseInt(ch1 + "") != Integer.parseInt(ch2 + "") - 1) {
                        isLT = false;
                        break;
                    }
                } else {
                    isLT = false;
                    break;
                }
            }
        }
        if (isLT) return -4;

        return 1;
    }

    public void clickButtonLogin() {
        // With either field empty, the tap does nothing and shows no message. Otherwise the
        // request is sent first and the typed credentials are saved right after, whatever the
        // server replies.
        if (txtUsername.getText().length() > 0 && txtPassword.getText().length() > 0) {
            if (checkNetWork()) {
                screen.dialogWaitting.onShow();
                doLogin(txtUsername.getText(), txtPassword.getText());

                screen.game.myPref.putUsername(txtUsername.getText());
                screen.game.myPref.putPassword(txtPassword.getText());
            }
        }
    }

    private void clickButtonReg() {
        // Registration validation runs only when a network connection is present; otherwise
        // checkNetWork shows its own dialog.
        if (checkNetWork()) {
            doRegister();
        }
    }

    @Override
    public void draw() {
        getBatch().begin();

        getBatch().end();
        super.draw();
    }

    /**
     * Re-applied each time the stage opens, because review mode can differ between openings. In
     * review the support button is detached and settings moves into its corner slot; otherwise the
     * support button is re-added and settings sits 5 pixels to its right.
     */
    @Override
    public void openStage() {
        super.openStage();

        if (BaseInfo.gI().iosReview.inReview()) {
            btnPhone.remove();
            btnSetting.setPosition(btnPhone.getX(), btnPhone.getY());
        } else {
            groupAll.addActor(btnPhone);
            btnSetting.setPosition(btnPhone.getX() + btnPhone.getWidth() + 5, btnPhone.getY());
        }
    }

    /**
     * Shows the no-network dialog and returns false when the platform check fails; callers then
     * skip their request.
     */
    private boolean checkNetWork() {
        if (!screen.game.ui.onCheckNetwork()) {
            screen.dialogConfirm.onShow("Thiết bị chưa có kết nốt mạng, vui lòng kiểm tra lại!");
            return false;
        }
        return true;
    }

    private void clickUserName() {
    }

    private void clickPass() {
    }

    private void clickRePass() {
    }

    /**
     * Shows the server's username-check result in label_bug: -3 for invalid length, -2 for a name
     * already taken, -1 for special characters. Any other code leaves the label text unchanged.
     */
    public void onCheckUsername(byte code) {
        switch (code) {
            case -3:
                label_bug.setText("Tên đăng nhập có độ dài không hợp lệ");
                break;
            case -2:
                label_bug.setText("Tên đăng nhập này đã được sử dụng");
                break;
            case -1:
                label_bug.setText("Tên đăng nhập không được chứa ký tự đặc biệt!");
                break;
            default:
                break;
        }
    }

}
