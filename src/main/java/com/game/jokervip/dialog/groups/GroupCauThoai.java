/*
 * Builds the chat panel: a framed background with a title, two toggle buttons, a chat history
 * view, a text field with a send button, a close button and a grid of 30 emoticons. The history,
 * the emoticon grid and the quick-phrase list all sit over the same inner area, and the two toggle
 * buttons switch between them so that the history returns whenever the other pane is closed. The
 * phrase list exists only after createScollPane(idGame) has run, and each call rebuilds it for
 * that game. Typed text, an emoticon and a phrase all leave through SendData.onSendMsgChat, after
 * which the field is cleared and the dialog hidden.
 */
package com.game.jokervip.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.MainGame;
import com.game.jokervip.clientserver.SendData;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.BaseGroup;
import com.game.jokervip.group.HistoryChat;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.utils.MyButton;
import com.game.jokervip.utils.MyTextField;

import java.util.ArrayList;

public class GroupCauThoai extends BaseGroup {

    private MyTextField txtChat;
    private MyButton btnSend, btnCancel;
    /**
     * Null until createScollPane runs; each later call replaces it with a new pane.
     */
    private ScrollPane scrollCauthoai;
    public ScrollPane scrollEmo;
    public HistoryChat historyChat;
    private TextButton.TextButtonStyle[] rowStyles;

    public GroupCauThoai(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        // The background width follows the screen width less 260, and the group takes the same
        // size so all child positions below are relative to this frame.
        Image bkg = new Image(new NinePatch(ResourceManager.shared().bkg_noti, 20, 20, 100, 20));
        bkg.setSize(MainGame._WIDGTH - 260, 460);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        // Centring the origin makes any scale or rotation applied to the group pivot around its
        // middle.
        setOrigin(getWidth() / 2, getHeight() / 2);

        Label label_title = new Label("CHAT", new Label.LabelStyle(ResourceManager.shared().font_title, Color.WHITE));
        label_title.setWidth(getWidth() - 30);
        label_title.setPosition(15, getHeight() - 55);
        label_title.setTouchable(Touchable.disabled);
        label_title.setAlignment(Align.center);
        addActor(label_title);

        Image bkg2 = new Image(new NinePatch(ResourceManager.shared().atlasMain.findRegion("bkg_in_popup"), 10, 10, 10, 10));
        addActor(bkg2);
        // The inner panel is 40 narrower and 160 shorter than the frame: with a 460 frame it is
        // 300 tall, running from y 80 to y 380, which leaves the input row below it and the title
        // above it.
        bkg2.setSize(bkg.getWidth() - 40, bkg.getHeight() - 160);

        bkg2.setPosition(getWidth() / 2 - bkg2.getWidth() / 2, 80);

        MyButton buttonEmo = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_emo")) {
            @Override
            public void precessClicked() {
                // scrollCauthoai exists only once createScollPane has run. When the emoticon pane
                // toggles off, the history comes back.
                if (scrollCauthoai != null)
                    scrollCauthoai.setVisible(false);
                // History is hidden first and shown again only if this click ended with the
                // emoticon pane closed.
                historyChat.setVisible(false);
                scrollEmo.setVisible(!scrollEmo.isVisible());
                if (!scrollEmo.isVisible())
                    historyChat.setVisible(true);
            }
        };
        buttonEmo.setPosition(20, 15);
        addActor(buttonEmo);

        MyButton buttonChatNhanh = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_chatnhanh")) {
            @Override
            public void precessClicked() {
                // Same toggle as the emoticon button: opening the phrase list hides the other two,
                // and closing it brings the history back. Before createScollPane there is no list.
                if (scrollCauthoai == null)
                    return;
                scrollCauthoai.setVisible(!scrollCauthoai.isVisible());
                historyChat.setVisible(false);
                scrollEmo.setVisible(false);
                if (!scrollCauthoai.isVisible())
                    historyChat.setVisible(true);
            }
        };
        buttonChatNhanh.setPosition(buttonEmo.getX() + buttonEmo.getWidth() + 10, buttonEmo.getY());
        addActor(buttonChatNhanh);

        // The history view is built against the inner panel bkg2, so it shares the area the two
        // other panes cover.
        historyChat = new HistoryChat(bkg2);
        addActor(historyChat);


        txtChat = new MyTextField("", ResourceManager.shared().tfStyle);
        txtChat.setWidth(420);
        txtChat.setHeight(60);
        // The field sits to the right of the two toggle buttons on the bottom row.
        txtChat.setPosition(buttonChatNhanh.getX() + buttonChatNhanh.getWidth() + 10, 10);
        txtChat.setMessageText(" Nội dung chat");
        txtChat.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });

        btnSend = new MyButton(new NinePatch(ResourceManager.shared().atlasMain.findRegion("button4"), 20, 20, 20, 20),
                "Gửi", ResourceManager.shared().font, Color.WHITE) {
            @Override
            public void precessClicked() {
                // Whatever the field holds is sent as is; clearing it before hiding means the next
                // opening starts empty.
                SendData.onSendMsgChat(txtChat.getText());
                txtChat.setText("");
                dialog.onHide();
            }
        };
        btnSend.setWidth(100);
        // The send button sits flush against the right edge of the field, 4 lower to line up with
        // it.
        btnSend.setPosition(txtChat.getX() + txtChat.getWidth(), txtChat.getY() - 4);
        addActor(btnSend);

        btnCancel = new MyButton(ResourceManager.shared().atlasMain.findRegion("cancel")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        // Top-right corner of the frame.
        btnCancel.setPosition(getWidth() - btnCancel.getWidth(), getHeight() - btnCancel.getHeight());
        addActor(btnCancel);

        rowStyles = new TextButton.TextButtonStyle[2];
        TextButton.TextButtonStyle style;
        style = new TextButton.TextButtonStyle();
        style.font = ResourceManager.shared().font;
        style.down = new TextureRegionDrawable(ResourceManager.shared().bkgrow2);
        style.up = new TextureRegionDrawable(ResourceManager.shared().dtht2);
        rowStyles[0] = style;

        style = new TextButton.TextButtonStyle();
        style.font = ResourceManager.shared().font;
        style.down = new TextureRegionDrawable(ResourceManager.shared().bkgrow2);
        style.up = new TextureRegionDrawable(ResourceManager.shared().bkgrow1);
        rowStyles[1] = style;

        addActor(txtChat);

        // emoticon grid, five per row
        Table table = new Table();
        // Region names run from emo1 to emo30; a new row starts when i % 5 == 1, that is at 1, 6,
        // 11, 16, 21 and 26, giving six rows of five.
        for (int i = 1; i < 31; i++) {
            Group gr = new Group();
            Image khungavata;
            khungavata = new Image(ResourceManager.shared().atlasMain.findRegion("khung_ava_to"));
            // The frame ignores touches, so a tap on it reaches the emoticon button beneath.
            khungavata.setTouchable(Touchable.disabled);

            final String emoName = "emo" + i;
            MyButton avata = new MyButton(ResourceManager.shared().atlasMain.findRegion(emoName)) {
                @Override
                public void precessClicked() {
                    // The emoticon is sent as its region name, for example "emo7", through the
                    // same call as typed text.
                    SendData.onSendMsgChat(emoName);
                    txtChat.setText("");
                    dialog.onHide();
                }
            };

            gr.addActor(avata);
            // The frame is added after the button so it is drawn on top of it.
            gr.addActor(khungavata);
            khungavata.setSize(120, 120);
            avata.setSize(khungavata.getWidth() - 14, khungavata.getHeight() - 14);
            // A 106 by 106 button placed at (7, 9) sits inside the 120 frame's border.
            avata.setPosition(7, 9);
            // Each cell is 130 square, leaving 10 px between neighbours.
            gr.setSize(khungavata.getWidth() + 10, khungavata.getHeight() + 10);
            if (i % 5 == 1) {
                table.row();
            }
            table.add(gr);
        }
        scrollEmo = new ScrollPane(table, ResourceManager.shared().skinMain);
        // Only vertical scrolling is allowed.
        scrollEmo.setScrollingDisabled(true, false);
        // Same rectangle as the phrase list in createScollPane, so the two panes overlap exactly.
        scrollEmo.setSize(getWidth() - 60, getHeight() - 180);
        scrollEmo.setPosition(30, 90);
        addActor(scrollEmo);
        scrollEmo.setVisible(false);
    }

    @Override
    public void show() {
        super.show();
        // Each showing starts on the history view with both other panes closed.
        scrollEmo.setVisible(false);
        try {
            // Before createScollPane has run this field is null; the exception is swallowed and
            // the history is still shown.
            scrollCauthoai.setVisible(false);
        } catch (Exception e) {
        }
        historyChat.setVisible(true);
    }

    public void createScollPane(int idGame) {
        // The copy keeps the addAll below from growing the list stored in BaseInfo; a game with no
        // entry starts from an empty list.
        ArrayList<String> list = BaseInfo.gI().cauThoais.get(idGame);
        if (list == null)
            list = new ArrayList<>();
        else
            list = new ArrayList<>(list);

        // phrases shared by all games are stored under key -1
        try {
            // If there is no entry under -1, addAll receives null and throws, and the catch leaves
            // the game's own phrases as they are.
            list.addAll(BaseInfo.gI().cauThoais.get(-1));
        } catch (Exception e) {
        }
        if (scrollCauthoai != null)
            removeActor(scrollCauthoai);
        Table table = new Table();
        for (int i = 0; i < list.size(); i++) {
            final String item = list.get(i);

            // Two phrases per row: i = 0 and 1 share the first row, and i = 2 starts the next.
            if (i % 2 == 0)
                table.row();

            Group row = new Group();
            Image bkgRow = new Image(ResourceManager.shared().atlasMain.findRegion("nut_chat_nhanh"));
            // The click listener is on the background image; the label over it ignores touches so
            // that a tap on the text still lands here.
            bkgRow.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    SendData.onSendMsgChat(item);
                    txtChat.setText("");
                    dialog.onHide();
                }
            });
            row.addActor(bkgRow);
            // The row is 10 wider and 3 taller than its image, giving spacing between cells.
            row.setSize(bkgRow.getWidth() + 10, bkgRow.getHeight() + 3);

            Label lblName = new Label(item, ResourceManager.shared().skinMain);
            row.addActor(lblName);
            lblName.setPosition(0, 0);
            // The label covers the whole row, so the centred text sits in the middle of the button
            // image.
            lblName.setSize(row.getWidth(), row.getHeight());
            lblName.setAlignment(Align.center);
            lblName.setTouchable(Touchable.disabled);

            table.add(row);
        }
        scrollCauthoai = new ScrollPane(table, ResourceManager.shared().skinMain);
        scrollCauthoai.setScrollingDisabled(true, false);
        scrollCauthoai.setSize(getWidth() - 60, getHeight() - 180);
        scrollCauthoai.setPosition(30, 90);
        addActor(scrollCauthoai);
        // Stays hidden until the quick-phrase button toggles it on.
        scrollCauthoai.setVisible(false);

    }
}
