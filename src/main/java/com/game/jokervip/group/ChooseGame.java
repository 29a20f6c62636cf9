/*
 * Builds the game-selection panel: a logo centred at the top and a row of game buttons that
 * scrolls sideways, centred vertically. initListGame must run after construction to fill the row.
 * Each call rebuilds the shared table from InfoGame and wires each button to send the chosen game
 * id to the server. The two static helpers translate between game ids and the atlas region names
 * used for button art, so a button only appears when its id has a region name.
 */
package com.game.jokervip.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.game.jokervip.MainGame;
import com.game.jokervip.clientserver.SendData;
import com.game.jokervip.components.GameInfo;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.statics.InfoGame;
import com.game.jokervip.utils.MyGameButton;

import java.util.ArrayList;

public class ChooseGame extends Group {
    private MainGame game;
    Table table;
    public ChooseGame(MainGame maingame) {
        this.game = maingame;
        Image logo = new Image(ResourceManager.shared().atlasMain.findRegion("logo2"));
        logo.setPosition(MainGame._WIDGTH / 2 - logo.getWidth() / 2, MainGame._HEIGHT - logo.getHeight());

        table = new Table();
        ScrollPane scroll = new ScrollPane(table,ResourceManager.shared().skinMain);
        // Only the X axis scrolls; vertical scrolling is disabled, so the button row slides
        // sideways only.
        scroll.setScrollingDisabled(false, true);
        // Height is one button drawn at the 0.9 scale used in initListGame, with the phom region
        // as the reference height, plus 40 pixels. The pane is then centred on the screen's
        // vertical midpoint.
        scroll.setSize(MainGame._WIDGTH, (ResourceManager.shared().atlasMain.findRegion("phom").getRegionHeight() ) * 0.9f + 40);
        scroll.setPosition(0, MainGame._HEIGHT / 2 - scroll.getHeight() / 2);

        addActor(logo);
        addActor(scroll);
    }


    /**
     * Clears and refills the table on every call, so repeated calls do not duplicate buttons. Only
     * the size of listGame is used: index i maps to InfoGame.getGameInfo(i + 1). The loop stops at
     * the first index with no info, or with an id that getNameGame cannot name.
     */
    public void initListGame(ArrayList<GameInfo> listGame) {
        try {
            table.clear();
            for (int i = 0; i < listGame.size(); i++) {
                GameInfo info = InfoGame.getGameInfo(i + 1);
                if (info == null)
                    return;
                final int id = info.id;
                if (getNameGame(id).length() == 0)
                    return;
                MyGameButton gameButton = new MyGameButton(ResourceManager.shared().atlasMain.findRegion(getNameGame(id)), info.status) {
                    @Override
                    public void precessClicked() {
                        // A locked button only shows a toast. An unlocked one stores the id on
                        // MainGame, resets the room's muccuoc to -1 and the btn_chonmuccuoc text,
                        // shows the waiting dialog, then sends the id as a single byte.
                        if (isLock){
                            game.mainScreen.toast.showToast("Coming soon!");
                        }else {
                            game.gameID = id;
                            game.mainScreen.room.muccuoc = -1;
                            game.mainScreen.room.btn_chonmuccuoc.setText("MỨC CƯỢC");
                            game.mainScreen.dialogWaitting.onShow();
                            SendData.onSendGameID(((byte) game.gameID));
                        }
                    }
                };
                gameButton.setSize(gameButton.getWidth() * 0.9f, gameButton.getHeight() * 0.9f);
                table.add(gameButton);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reverse of getNameGame for known names; any other name, and xocdia explicitly, yields -1.
     * Because getNameGame maps both 3 and 10 to maubinh, getIDGame("maubinh") returns 3, never 10.
     */
    public static int getIDGame(String gameName) {
        int id = -1;
        if (gameName.equals("tlmn"))
            id = 1;
        else if (gameName.equals("xam"))
            id = 6;
        else if (gameName.equals("maubinh"))
            id = 3;
        else if (gameName.equals("lieng"))
            id = 5;
        else if (gameName.equals("phom"))
            id = 0;
        else if (gameName.equals("poker"))
            id = 8;
        else if (gameName.equals("chan"))
            id = 9;
        else if (gameName.equals("xito"))
            id = 2;
        else if (gameName.equals("bacay"))
            id = 4;
        else if (gameName.equals("xocdia"))
            id = -1;
        else if (gameName.equals("joker17"))
            id = 7;
        return id;
    }

    public static String getNameGame(int id) {
        // Ids outside 0 to 10 fall through the switch and return the empty string, which
        // initListGame treats as the signal to stop adding buttons.
        String name = "";
        switch (id) {
            case 0:
                name = "phom";
                break;
            case 1:
                name = "tlmn";
                break;
            case 2:
                name = "xito";
                break;
            case 3:
                name = "maubinh";
                break;
            case 4:
                name = "bacay";
                break;
            case 5:
                name = "lieng";
                break;
            case 6:
                name = "xam";
                break;
            case 7:
                name = "joker17";
                break;
            case 8:
                name = "poker";
                break;
            case 9:
                name = "chan";
                break;
            case 10:
                name = "maubinh";
                break;
        }
        return name;
    }
}
