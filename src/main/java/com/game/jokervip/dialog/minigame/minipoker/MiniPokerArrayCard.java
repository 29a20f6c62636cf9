/*
 * Shows five card columns as a reel and spins them to a hand given as a byte array. Each column
 * holds two stacked cards, cardCenter at y 0 and cardBefore one card height above it. startSpine
 * gives each pair a chain of 0.3 s steps that drop the cards downward while swapping in random
 * blurred faces, and the center card of each column settles on its entry of the result array. The
 * public isSpine flag is set when a spin starts and cleared near the end of the last column, so
 * other objects can check it before starting a new spin. draw clips the children to a fixed
 * window, so cards moving outside it are not drawn.
 */
package com.game.jokervip.dialog.minigame.minipoker;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.Random;

public class MiniPokerArrayCard extends Group {

    /**
     * Clip window in the coordinates that draw passes to the stage; it is refilled every frame
     * from the group's current position.
     */
    private final Rectangle widgetAreaBounds = new Rectangle();    // Giới hạn hiển thị
    /**
     * Stage-space result of mapping widgetAreaBounds; the same instance is reused every frame.
     */
    private final Rectangle scissorBounds = new Rectangle();    // dùng cho scissor

    MiniPokerCard[] cardBefore;
    MiniPokerCard[] cardCenter;
    GroupMiniPoker miniPoker;
    float timeDL = 0.1f;
    /**
     * True from the start of startSpine until the last column's final step; it is public so other
     * objects, such as Spine, can test it.
     */
    public boolean isSpine;
    float cardWidth, cardHeight;


    public MiniPokerArrayCard(final GroupMiniPoker miniPoker) {
        this.miniPoker = miniPoker;
        // The reel and its cards take no touch input.
        setTouchable(Touchable.disabled);
        cardBefore = new MiniPokerCard[5];
        cardCenter = new MiniPokerCard[5];
        isSpine = false;
        for (int i = 0; i < cardCenter.length; i++) {
            cardCenter[i] = new MiniPokerCard();
            cardCenter[i].setId(52);
            // Columns step by the card width less 2, so neighbouring cards overlap by 2 px; for
            // example, a 100 px card puts column 3 at x = 294.
            cardCenter[i].setPosition((cardCenter[i].getWidth() - 2) * i, 0);
            cardCenter[i].setBlur(false);
            addActor(cardCenter[i]);
        }
        for (int i = 0; i < cardBefore.length; i++) {
            cardBefore[i] = new MiniPokerCard();
            cardBefore[i].setId(52);
            // The upper row starts one card height above the center row.
            cardBefore[i].setPosition((cardBefore[i].getWidth() - 2) * i, cardBefore[i].getHeight());
            cardBefore[i].setBlur(false);
            addActor(cardBefore[i]);
        }
        cardHeight = cardBefore[0].getHeight();
        cardWidth = cardBefore[0].getWidth();
        // The width is five full card widths, while the drawn columns span 5w − 8 because of the
        // overlap, so the group is 8 px wider than the cards; the height covers one row only.
        setSize(cardWidth * 5, cardHeight);
    }


    /**
     * result must hold at least five ids, one per column; each one passes through
     * MiniPokerCard.setId, which turns any value outside 0..52 into 52.
     */
    public void startSpine(final byte[] result) {
        isSpine = true;
        // Clearing the group's actions and every card's actions first drops a previous spin's
        // pending steps, so two chains never move the same card at once.
        clearActions();

        for (int j = 0; j < 5; j++) {
            cardBefore[j].clearActions();
            cardCenter[j].clearActions();
        }

        for (int i = 0; i < cardBefore.length; i++) {
            // Column i gets i + 3 steps, so the columns stop from left to right: column 0 takes 3
            // steps (0.9 s) and column 4 takes 7 steps (2.1 s).
            Action[] actions = new Action[i + 3];  // số lần quay card
            for (int j = 0; j < actions.length; j++) {
                final int slot = i;
                actions[j] = Actions.sequence(
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Each step snaps the card back to the top and then slides it to
                                // one card height below zero; the x passed to moveTo was read when
                                // the action was built, so the card never shifts sideways.
                                cardBefore[slot].setPosition(cardBefore[slot].getX(), cardHeight);
                                cardBefore[slot].setBlur(true);
                                cardBefore[slot].setId(new Random().nextInt(52));
                            }
                        }),
                        Actions.moveTo(cardBefore[i].getX(), -cardHeight, 0.3f));
            }
            cardBefore[i].addAction(Actions.sequence(actions));
        }

        for (int i = 0; i < cardCenter.length; i++) {
            Action[] actions = new Action[i + 3];  // số lần quay card
            for (int j = 0; j < actions.length; j++) {
                final int slot = i;
                final int actionIndex = j;
                // A center step lasts 0.15 + 0.15 s, the same 0.3 s as an upper step, so both rows
                // of a column move together.
                actions[j] = Actions.sequence(
                        Actions.moveTo(cardCenter[i].getX(), -cardHeight, 0.15f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                cardCenter[slot].setPosition(cardCenter[slot].getX(), cardHeight);
                                cardCenter[slot].setId(new Random().nextInt(52));
                                cardCenter[slot].setBlur(true);
                                // lượt quay cuối của cột này: hiện lá bài kết quả
                                if (actionIndex == slot + 2) {
                                    // Because this happens in the last step's run, the result face
                                    // is set just before the final moveTo brings the card back to
                                    // y 0, where it stays.
                                    cardCenter[slot].setId(result[slot]);
                                    cardCenter[slot].setBlur(false);
                                }
                                // Index 6 exists only in column 4's seven-step chain, so this runs
                                // once per spin, at 6 × 0.3 + 0.15 = 1.95 s, which is 0.15 s
                                // before that card comes to rest.
                                if (actionIndex == 6) {
                                    isSpine = false;
                                    addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {

                                        }
                                    })));
                                }
                            }
                        }), Actions.moveTo(cardCenter[i].getX(), 0, 0.15f));
            }
            cardCenter[i].addAction(Actions.sequence(actions));
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The window is moved half a card width left and (card height − 30) down from the group's
        // position, and it takes the group's size; for example, at (200, 300) with 100×140 cards
        // it spans x 150–650 and y 190–330.
        widgetAreaBounds.set(this.getX() - cardWidth / 2, this.getY() - cardHeight + 30, this.getWidth(), this.getHeight());
        if (isTransform()) {
            // The transform is applied before calculateScissors, which maps the window through the
            // batch's current transform matrix, so rotation and scale also affect the clip.
            applyTransform(batch, computeTransform());     // áp dụng xoay, thu phóng
        }
        getStage().calculateScissors(widgetAreaBounds, scissorBounds);  // chỉ vẽ phần nằm trong vùng cắt
        // pushScissors returns false for an empty area, and in that case no child is drawn.
        if (ScissorStack.pushScissors(scissorBounds)) {
            drawChildren(batch, parentAlpha);
            // Flushing before the pop makes the queued card sprites render while the scissor is
            // still active; without it they would be drawn later without clipping.
            batch.flush();
            ScissorStack.popScissors();
        }
        if (isTransform()) {
            resetTransform(batch);
        }
    }
}
