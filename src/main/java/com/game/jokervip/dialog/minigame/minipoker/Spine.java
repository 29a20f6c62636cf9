/*
 * Draws a clickable animated sprite that starts a mini poker round. A click calls start, which
 * sends the bet request and opens the waiting dialog, or only shows a toast while the card reel is
 * still moving; in both cases it restarts a short animation. draw advances that animation itself
 * from the frame delta and returns to the first frame when it ends.
 */
package com.game.jokervip.dialog.minigame.minipoker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.jokervip.clientserver.SendData;
import com.game.jokervip.manager.ResourceManager;

public class Spine extends Group {
    private Animation<TextureRegion> animation;
    private boolean isStart;
    float frameDuration = 0.05f;
    float stateTime;
    TextureRegion currentFrame;
    GroupMiniPoker miniPoker;
    int count;

    public Spine(final GroupMiniPoker miniPoker) {
        this.miniPoker = miniPoker;
        // All atlas sprites named spine become frames of 0.05 s each, played forward and then back
        // by LOOP_PINGPONG.
        animation = new Animation<TextureRegion>(frameDuration, ResourceManager.shared().atlasMain.createSprites("spine"), Animation.PlayMode.LOOP_PINGPONG);
        // The actor's size, and so its clickable area, comes from the first region named spine.
        setSize(ResourceManager.shared().atlasMain.findRegion("spine").getRegionWidth(),
                ResourceManager.shared().atlasMain.findRegion("spine").getRegionHeight());
        isStart = false;
        stateTime = 0f;
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                start();
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (isStart) {
            // One press plays frameDuration * 10 = 0.5 s of animation, then falls back to frame 0.
            if (stateTime >= frameDuration * 10) {
                isStart = false;
                stateTime = 0;
            }
            // Time advances in draw rather than in act, so the animation moves only on frames
            // where this actor is drawn.
            stateTime += Gdx.graphics.getDeltaTime();
            currentFrame = animation.getKeyFrame(stateTime, true);
            // Frames are drawn at their natural size, without the actor's scale or rotation.
            batch.draw(currentFrame, getX(), getY());
        } else {
            batch.draw(animation.getKeyFrame(0, true), getX(), getY());
        }
    }

    public void start() {
        // While the reel is still spinning, only a toast is shown and no request is sent. The
        // waiting dialog holds further presses until the server answers.
        if (miniPoker.arrCard.isSpine) {
            miniPoker.mainGame.mainScreen.toast.showToast("Vui lòng chờ quay hết ván!");
        } else {
            // The bet sent is whatever typeBet miniPoker holds at the moment of the click.
            SendData.startMiniPoker(miniPoker.typeBet);
            miniPoker.mainGame.mainScreen.dialogWaitting.onShow();
        }
        // The press animation restarts from zero on every click, including refused ones.
        isStart = true;
        stateTime = 0;
    }
}
