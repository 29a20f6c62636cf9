/*
 * Dialog for the wheel-spin minigame; it passes spin results and the wheel image link on to its
 * GroupQuaySo content.
 */
package com.game.jokervip.dialog.minigame.quayso;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;

public class DialogQuaySo extends BaseDialog {

    public DialogQuaySo(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        // spine and setBkg cast groupDialog to GroupQuaySo, so they depend on this method having
        // created it first.
        groupDialog = new GroupQuaySo(mainGame, this);
    }

    public void spine(byte result, byte type, int value, String name) {
        ((GroupQuaySo) groupDialog).spine(result, type, value, name);
    }

    public void setBkg(String linkImage) {
        ((GroupQuaySo) groupDialog).setBkg(linkImage);
    }
}
