/*
 * Draws one playing card as a scene2d actor, either sharp or blurred. setId clamps the id into
 * 0..52, maps it through cardPaint to an index into ResourceManager's card and cardBlur region
 * arrays, and then reapplies the stored blur flag. setBlur chooses between those two arrays, and
 * in the blurred state draw also lays the cardmo region on top. The size comes from the id 52
 * region, and the overridden size setters keep the origin at the centre so scale and rotation
 * pivot there.
 */
package com.game.jokervip.dialog.minigame.minipoker;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.jokervip.manager.ResourceManager;

public class MiniPokerCard extends Actor {

    // ánh xạ id lá bài sang chỉ số ảnh trong bộ bài
    static int[] cardPaint;

    static {
        // Indexed by card id 0..52 and holding positions in the card and cardBlur arrays; it has
        // 53 slots so that every id setId can produce has an entry.
        cardPaint = new int[53];
        cardPaint[0] = 2;
        cardPaint[1] = 3;
        cardPaint[2] = 4;
        cardPaint[3] = 5;
        cardPaint[4] = 6;
        cardPaint[5] = 7;
        cardPaint[6] = 8;
        cardPaint[7] = 9;
        cardPaint[8] = 10;
        cardPaint[9] = 11;
        cardPaint[10] = 12;
        cardPaint[12] = 1;
        cardPaint[13] = 15;
        cardPaint[14] = 16;
        cardPaint[15] = 17;
        cardPaint[16] = 18;
        cardPaint[17] = 19;
        cardPaint[18] = 20;
        cardPaint[19] = 21;
        cardPaint[20] = 22;
        cardPaint[21] = 23;
        cardPaint[22] = 24;
        cardPaint[23] = 25;
        cardPaint[24] = 13;
        cardPaint[25] = 14;

        cardPaint[26] = 28;
        cardPaint[27] = 29;
        cardPaint[28] = 30;
        cardPaint[29] = 31;
        cardPaint[30] = 32;
        cardPaint[31] = 33;
        cardPaint[32] = 34;
        cardPaint[33] = 35;
        cardPaint[34] = 36;
        cardPaint[35] = 37;
        cardPaint[36] = 38;
        cardPaint[37] = 26;
        cardPaint[38] = 27;
        cardPaint[39] = 41;
        cardPaint[40] = 42;
        cardPaint[41] = 43;
        cardPaint[42] = 44;
        cardPaint[43] = 45;
        cardPaint[44] = 46;
        cardPaint[45] = 47;
        cardPaint[46] = 48;
        cardPaint[47] = 49;
        cardPaint[48] = 50;
        cardPaint[49] = 51;
        cardPaint[50] = 39;
        cardPaint[51] = 40;
        cardPaint[52] = 52;
    }

    /**
     * Field initialisers run before the constructor body, so this region already exists when the
     * constructor reads its size.
     */
    private TextureRegion regionCard = ResourceManager.shared().cardBlur[52];
    private TextureRegion regionCardMo = ResourceManager.shared().atlasMain.findRegion("cardmo");
    /**
     * Set together with isBlur; draw checks only this flag to decide whether the overlay is drawn.
     */
    private boolean isCardMo;
    private int id;
    private boolean isBlur; // card Mo

    /**
     * Size of the first sharp card region, available without creating an instance.
     */
    public static float cardHeight() {
        return ResourceManager.shared().card[0].getRegionHeight();
    }

    public static float cardWidth() {
        return ResourceManager.shared().card[0].getRegionWidth();
    }

    public MiniPokerCard() {
        super();
        // The setWidth override centres the origin while the height is still 0; the setHeight
        // override then corrects it.
        setWidth(regionCard.getRegionWidth());
        setHeight(regionCard.getRegionHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    @Override
    public void setSize(float width, float height) {
        // Each size setter recentres the origin, so resizing in any order leaves rotation and
        // scale pivoting on the card's middle.
        super.setSize(width, height);
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    @Override
    public void setWidth(float width) {
        super.setWidth(width);
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    @Override
    public void setHeight(float height) {
        super.setHeight(height);
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The region is stretched to the actor's size and drawn with its scale and rotation about
        // the origin, not at its natural pixel size.
        batch.draw(regionCard, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        if (isCardMo) {
            batch.draw(regionCardMo, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        }
    }

    public int getId() {
        return id;
    }

    /**
     * Clamp example: setId(60) and setId(-1) both end up showing id 52.
     */
    public void setId(int id) {
        if (id > 52) {
            id = 52;
        }
        if (id < 0) {
            id = 52;
        }
        this.id = id;
        // setBlur below replaces this region right away with the sharp or blurred one, based on
        // the stored flag, so setId never changes the blur state.
        regionCard = ResourceManager.shared().cardBlur[cardPaint[id]];
        setBlur(isBlur);
    }

    public void setBlur(boolean isBlur) {
        // Reads id, so setId must have stored the card before this picks its region.
        this.isBlur = isBlur;
        if (isBlur) {
            isCardMo = true;
            regionCard = ResourceManager.shared().cardBlur[cardPaint[id]];
        } else {
            isCardMo = false;
            regionCard = ResourceManager.shared().card[cardPaint[id]];
        }
    }
}
