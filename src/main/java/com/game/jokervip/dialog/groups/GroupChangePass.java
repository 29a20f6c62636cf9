/*
 * Builds the change-password form: a framed panel with a title, three labelled text fields for the
 * old, new and repeated password, an OK button and a close button. OK shows a message through
 * dialogConfirm when any field is empty or when the new and repeated passwords differ; otherwise
 * it hides this dialog, shows the waiting dialog and sends the old and new passwords through
 * SendData.changePass. show() empties all three fields on each opening.
 */
package com.game.jokervip.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.MainGame;
import com.game.jokervip.clientserver.SendData;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.BaseGroup;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.utils.MyButton;
import com.game.jokervip.utils.MyTextField;

public class GroupChangePass extends BaseGroup {

    private Label lblOldPass, lblNewPass, lblConfirm;
    private MyButton btnOK, btnCancel;
    private MyTextField txtOldPass, txtConfirm,txtNewPass ;

    public GroupChangePass(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(new NinePatch(ResourceManager.shared().bkg_noti, 20, 20, 100, 20));
        addActor(bkg);
        // The background keeps its natural width and is only made 30 taller; the group is sized
        // afterwards so all positions below use the taller frame.
        bkg.setHeight(bkg.getHeight() + 30);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        Label label = new Label("ĐỔI MẬT KHẨU", new Label.LabelStyle(ResourceManager.shared().font_title, Color.WHITE));
        label.setWidth(getWidth() - 30);
        label.setPosition(15, getHeight() - 55);
        label.setAlignment(Align.center);
        addActor(label);

        Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE);

        lblOldPass = new Label("Mật khẩu cũ:", style);
        // Labels are stacked 70 apart, starting 120 below the top of the frame.
        lblOldPass.setPosition(50, getHeight() - 120);
        addActor(lblOldPass);

        lblNewPass = new Label("Mật khẩu mới:", style);
        lblNewPass.setPosition(lblOldPass.getX(), lblOldPass.getY() - 70);
        addActor(lblNewPass);

        lblConfirm = new Label("Nhập lại:", style);
        lblConfirm.setPosition(lblOldPass.getX(), lblNewPass.getY() - 70);
        addActor(lblConfirm);

        txtOldPass = new MyTextField("", ResourceManager.shared().tfStyle);
        // Each field sits at x 220 and 10 below its label, so the field lines up with the label's
        // row.
        txtOldPass.setPosition(220, lblOldPass.getY() - 10);
        txtOldPass.setMessageText("  Mật khẩu cũ");
        txtOldPass.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        addActor(txtOldPass);

        txtNewPass = new MyTextField("", ResourceManager.shared().tfStyle);
        txtNewPass.setPosition(txtOldPass.getX(), lblNewPass.getY() - 10);
        txtNewPass.setMessageText("  Mật khẩu mới");
        txtNewPass.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        addActor(txtNewPass);

        txtConfirm = new MyTextField("", ResourceManager.shared().tfStyle);
        txtConfirm.setPosition(txtOldPass.getX(), lblConfirm.getY() - 10);
        txtConfirm.setMessageText("  Nhập lại");
        txtConfirm.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        addActor(txtConfirm);

        // Positions are bottom-left corners, so sizing the fields after placing them leaves them
        // where they are; each is half the panel wide and 55 tall.
        txtOldPass.setSize(getWidth() / 2, 55);
        txtNewPass.setSize(txtOldPass.getWidth(), txtOldPass.getHeight());
        txtConfirm.setSize(txtOldPass.getWidth(), txtOldPass.getHeight());

        btnOK = new MyButton(ResourceManager.shared().atlasMain.findRegion("button4"), "ĐỒNG Ý",
                ResourceManager.shared().font, Color.WHITE) {
            @Override
            public void precessClicked() {
                // The empty check comes first, so a mismatch is reported only once all three
                // fields are filled.
                if (!txtOldPass.getText().equals("") && !txtNewPass.getText().equals("")
                        && !txtConfirm.getText().equals("")) {
                    if (!txtNewPass.getText().equals(txtConfirm.getText())) {
                        mainGame.mainScreen.dialogConfirm.onShow("Mật khẩu không giống nhau!");
                    } else {
                        // Hide, then show the waiting dialog, then send: the request goes out only
                        // after the waiting dialog is on screen.
                        dialog.onHide();
                        mainGame.mainScreen.dialogWaitting.onShow();
                        // Only the old and new passwords are sent; the repeated value is used
                        // solely for the local comparison.
                        SendData.changePass(txtOldPass.getText(), txtNewPass.getText());

                    }
                } else {
                    mainGame.mainScreen.dialogConfirm.onShow("Bạn hãy nhập đủ thông tin");

                }

            }
        };
        // OK is centred horizontally, 20 above the bottom edge.
        btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 20);
        addActor(btnOK);

        btnCancel = new MyButton(ResourceManager.shared().atlasMain.findRegion("cancel")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        // Top-right corner of the frame.
        btnCancel.setPosition(getWidth() - btnCancel.getWidth(), getHeight() - btnCancel.getHeight());
        addActor(btnCancel);
    }

    @Override
    public void show() {
        super.show();
        // Clearing on each show keeps passwords from a previous opening from showing again.
        txtNewPass.setText("");
        txtConfirm.setText("");
        txtOldPass.setText("");
    }
}
