/*
 * Builds the avatar picker: a framed panel with a title, a close button and a vertically scrolling
 * grid of 15 framed avatar buttons. Clicking an avatar sends a profile update with its id, stores
 * the id in the local player info, then hides both the info dialog and this dialog.
 */
package com.game.jokervip.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.MainGame;
import com.game.jokervip.clientserver.SendData;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.BaseGroup;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.utils.MyButton;

public class GroupChangeAvatar extends BaseGroup {

    public GroupChangeAvatar(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(new NinePatch(ResourceManager.shared().bkg_noti, 20, 20, 100, 20));
        bkg.setSize(MainGame._WIDGTH - 150, 500);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        Label label = new Label("THAY AVATAR", new Label.LabelStyle(ResourceManager.shared().font_title, Color.WHITE));
        label.setWidth(getWidth() - 30);
        label.setPosition(15, getHeight() - 55);
        label.setAlignment(Align.center);
        addActor(label);

        MyButton btnClose = new MyButton(ResourceManager.shared().atlasMain.findRegion("cancel")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        btnClose.setPosition(getWidth() - btnClose.getWidth(), getHeight() - btnClose.getHeight());
        addActor(btnClose);

        Table table = new Table();
        ScrollPane scroll = new ScrollPane(table, ResourceManager.shared().skinMain);
        scroll.setScrollingDisabled(true, false);
        // The scroll pane leaves 20 px on each side, 10 at the bottom and 50 at the top for the
        // title.
        scroll.setSize(getWidth() - 40, getHeight() - 60);
        scroll.setPosition(20, 10);
        addActor(scroll);

        // avatar grid, five per row
        for (int i = 0; i < 15; i++) {
            Group gr = new Group();
            Image khungavata;
            khungavata = new Image(ResourceManager.shared().atlasMain.findRegion("khung_ava_to"));
            khungavata.setTouchable(Touchable.disabled);
            // The id is zero-based while region names are one-based: i = 0 gives id 0 and the
            // image "avatar1".
            final byte id = (byte) i;
            MyButton avata = new MyButton(ResourceManager.shared().atlasMain.findRegion("avatar" + (i + 1))) {
                @Override
                public void precessClicked() {
                    // The id goes out as a decimal string under profile field 2. The same value is
                    // written locally to mainInfo.avatar.
                    SendData.onUpdateProfile(2, id + "");
                    BaseInfo.gI().mainInfo.avatar = id;
                    // The info dialog closes along with this one.
                    mainGame.mainScreen.dialogThongTin.hide();
                    dialog.onHide();
                }
            };

            gr.addActor(avata);
            gr.addActor(khungavata);
            khungavata.setSize(120, 120);
            avata.setSize(khungavata.getWidth() - 14, khungavata.getHeight() - 14);
            avata.setPosition(7, 9);

            // Cells are 20 wider and 10 taller than the 120 frame, spacing the avatars apart.
            gr.setSize(khungavata.getWidth() + 20, khungavata.getHeight() + 10);
            // Rows start at i = 0, 5 and 10, so the 15 avatars form three rows of five.
            if (i % 5 == 0) {
                table.row();
            }
            table.add(gr);
        }
    }

}
