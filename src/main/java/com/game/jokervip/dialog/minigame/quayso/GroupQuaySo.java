/*
 * Builds and runs a prize wheel. initGroup lays out the wheel group, a spin counter, a blinking
 * light, the arrow and the buttons; the spin button sends a request, and the answer arrives
 * through spine. spine lowers the shared spin count, turns the wheel over nine seconds to the
 * angle for the result, and then shows the prize effect. While isSpine is set, the spin button
 * refuses taps and act wobbles the arrow each time the wheel enters a new 12° band. act also
 * redraws the counter from BaseInfo every frame.
 */
package com.game.jokervip.dialog.minigame.quayso;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.MainGame;
import com.game.jokervip.clientserver.SendData;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.BaseGroup;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.utils.HttpImageNew;
import com.game.jokervip.utils.MyButton;

public class GroupQuaySo extends BaseGroup {
    /**
     * True from the start of spine until the rotation ends; it blocks the spin button and drives
     * the arrow wobble in act.
     */
    private boolean isSpine;
    private Image img_arrow;
    private Group group_Circle;

    private Label lb_luotQuayFree, lb_eff;

    /**
     * Index of the next 12° band of the wheel's rotation that act is waiting for.
     */
    int nextNotch;
    /**
     * Number of bands passed in the current spin; it sets the wobble speed and which way the arrow
     * tilts.
     */
    int notchCount;
    Image bkg_Circle;

    public GroupQuaySo(MainGame game, BaseDialog dialog) {
        super(game, dialog);
        isSpine = false;
        nextNotch = 0;
        notchCount = 0;
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().atlasMain.findRegion("quayso_bg"));
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        addActor(bkg);
        bkg.setPosition(0, 4);

        // vòng quay
        group_Circle = new Group();
        bkg_Circle = new Image(ResourceManager.shared().atlasMain.findRegion("quayso_vongquay"));
        group_Circle.addActor(bkg_Circle);
        group_Circle.setSize(bkg_Circle.getWidth(), bkg_Circle.getHeight());
        // The origin is set after the size, so rotation pivots on the wheel's centre.
        group_Circle.setOrigin(Align.center);
        group_Circle.setPosition(getWidth() / 2 - group_Circle.getWidth() / 2, 100);

        // Khung Số lượt quay free
        Image bkg_soluotquay = new Image(ResourceManager.shared().atlasMain.findRegion("khung_soluot"));
        // The counter frame sits 30 px inside the wheel's right edge and is centred vertically on
        // it.
        bkg_soluotquay.setPosition(
                group_Circle.getX() + group_Circle.getWidth() - 30,
                group_Circle.getY() + group_Circle.getHeight() / 2 - bkg_soluotquay.getHeight() / 2);
        addActor(bkg_soluotquay);

        // Label Lượt Quay Và Lượt Quay Free
        Label label = new Label("LƯỢT QUAY", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
        label.setPosition(bkg_soluotquay.getX() + 35, bkg_soluotquay.getY() + 40);
        label.setFontScale(.8f);
        addActor(label);

        // The starting text is replaced every frame by act with the shared count.
        lb_luotQuayFree = new Label("10", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
        lb_luotQuayFree.setPosition(bkg_soluotquay.getX() + 50, bkg_soluotquay.getY() + 10);
        lb_luotQuayFree.setWidth(75f);
        lb_luotQuayFree.setAlignment(Align.center);
        lb_luotQuayFree.setFontScale(.9f);
        addActor(lb_luotQuayFree);

        // The wheel is added after the counter frame, so it draws over the 30 px where they
        // overlap.
        addActor(group_Circle);
        initVongQuay();

        // anh vong nho trong quay
        final Image img_light = new Image(ResourceManager.shared().atlasMain.findRegion("quayso_light1"));
        img_light.setPosition(
                group_Circle.getX() + group_Circle.getWidth() / 2 - img_light.getWidth() / 2,
                group_Circle.getY() + group_Circle.getHeight() / 2 - img_light.getHeight() / 2);
        addActor(img_light);
        // Swaps between two light regions every 0.2 s with no end, a 0.4 s cycle; each swap builds
        // a new drawable.
        img_light.addAction(Actions.forever(Actions.sequence(
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        img_light.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("quayso_light1")));
                    }
                }),
                Actions.delay(0.2f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        img_light.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("quayso_light2")));
                    }
                }),
                Actions.delay(0.2f)
        )));

        // mui ten vòng trong
        img_arrow = new Image(ResourceManager.shared().atlasMain.findRegion("arrow"));
        MyButton buttonQuay = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_quay")) {
            @Override
            public void precessClicked() {
                // Only one request can go out while the wheel is idle. Otherwise a toast is shown.
                // The waiting dialog holds further taps until the server answers.
                if (!isSpine) {
                    SendData.startQuaySo();
                    mainGame.mainScreen.dialogWaitting.onShow();
                } else {
                    mainGame.mainScreen.toast.showToast("Xin chờ quay xong!");
                }
            }
        };
        buttonQuay.setPosition(
                group_Circle.getX() + group_Circle.getWidth() / 2 - buttonQuay.getWidth() / 2,
                group_Circle.getY() + group_Circle.getHeight() / 2 - buttonQuay.getHeight() / 2
        );
        // The arrow is centred on the button, with its base 25 px below the button's top edge.
        img_arrow.setPosition(
                buttonQuay.getX() + buttonQuay.getWidth() / 2 - img_arrow.getWidth() / 2,
                buttonQuay.getY() + buttonQuay.getHeight() - 25);
        addActor(img_arrow);
        // The button is added after the arrow, so it covers the arrow's lower end.
        addActor(buttonQuay);

        //btn Thông Tin
        MyButton btnInfo = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_info_qs")) {
            @Override
            public void precessClicked() {

            }
        };
        btnInfo.setPosition(group_Circle.getX() + group_Circle.getWidth() - btnInfo.getWidth() / 2 + 50,
                getHeight() - btnInfo.getHeight() * 3 + 30);

        // btn cancle
        MyButton btnCancel = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_close")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        btnCancel.setPosition(
                group_Circle.getX() + group_Circle.getWidth() - btnCancel.getWidth() / 2,
                getHeight() - btnCancel.getHeight() * 3 / 2
        );

        addActor(btnCancel);


        lb_eff = new Label("FUCK", new Label.LabelStyle(ResourceManager.shared().fontMoneyDo, Color.WHITE));
        // The effect label spans the full width, centres its text and starts hidden; spine shows
        // it only for type 2.
        lb_eff.setWidth(getWidth());
        lb_eff.setAlignment(Align.center);
        addActor(lb_eff);
        lb_eff.setVisible(false);
        // A bottom-centre origin makes rotateTo tilt the arrow about its base.
        img_arrow.setOrigin(Align.bottom | Align.center);
    }

    /**
     * result picks the wheel slot, type selects what happens when the wheel stops (2 shows +value,
     * 0 shows a toast), and value is the amount shown.
     */
    public void spine(byte result, final byte type, final int value, String name) {
        isSpine = true;
        // The shared count drops here, before the wheel moves, and act shows the new value on the
        // next frame.
        BaseInfo.gI().mainInfo.soLuotQuay--;
        group_Circle.clearActions();
        // Clearing old actions and reducing the angle modulo 360 makes the rotateTo below always
        // turn at least three full circles forward from a small angle.
        group_Circle.setRotation(group_Circle.getRotation() % 360);
        // Integer maths gives 1785 − (11 − result) × 30: result 11 stops at 1785° (345° after
        // wrapping) and result 5 at 1605° (165°), so each step of result moves the stop by 30°, a
        // twelfth of a turn.
        RotateToAction rotateAction = Actions.rotateTo(1785 - (11 - result) * 360 / 12, 9);
        Interpolation interpolation = new Interpolation() {
            @Override
            public float apply(float alpha) {
                // Smootherstep 6a⁵ − 15a⁴ + 10a³ starts and ends with zero speed and acceleration,
                // and a = 0.5 gives 0.5; the clamp keeps the output within 0..1.
                return MathUtils.clamp(alpha * alpha * alpha * ((6 * alpha - 15) * alpha + 10), 0, 1);
            }
        };
        rotateAction.setInterpolation(interpolation);
        group_Circle.addAction(Actions.sequence(
                rotateAction,
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Pending wobble actions on the arrow are dropped, and it is turned
                        // upright before the effect shows.
                        img_arrow.clearActions();
                        img_arrow.addAction(Actions.rotateTo(0, 0.15f));
                        if (type == 1) {

                        } else if (type == 2) {
                            lb_eff.setText("+" + BaseInfo.formatMoneyDetail(value));
                            lb_eff.setVisible(false);
                            lb_eff.clearActions();
                            // The label floats 50 px, from 30 px below the middle to 20 px above
                            // it, over one second and then hides.
                            lb_eff.setPosition(0, getHeight() / 2 - 30);
                            lb_eff.addAction(
                                    Actions.sequence(
                                            Actions.visible(true),
                                            Actions.moveTo(0, getHeight() / 2 + 20, 1f),
                                            Actions.visible(false)));
                        } else if (type == 0) {
                            mainGame.mainScreen.toast.showToast("Chúc bạn may mắn lần sau!");
                        }
                        // The flag clears only after the effect has started, so the button and the
                        // wobble stay active for the whole nine seconds.
                        isSpine = false;

                    }
                })
        ));
        // The starting band is read from the reduced angle, because the rotate action has not run
        // yet; for example, 130° gives band 10.
        nextNotch = (int) (group_Circle.getRotation() / 12);
        notchCount = 0;
    }

    private void initVongQuay() {

    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The counter is rebuilt as text every frame, so any change to soLuotQuay appears without
        // a call here.
        lb_luotQuayFree.setText(BaseInfo.gI().mainInfo.soLuotQuay + "");
        if (isSpine) {
            // rung mũi tên mỗi khi vòng quay qua một nấc 12 độ
            if (((int) (group_Circle.getRotation() / 12)) == nextNotch) {
                nextNotch++;
                notchCount++;
                // The interval shrinks with each band and stops at 0.05 s: band 1 gives 1 s, band
                // 2 gives 0.5 s, and band 20 and later give 0.05 s.
                float interval = 1f / notchCount;
                if (interval < 0.05f) {
                    interval = 0.05f;
                }

                // Four bands make one wobble: bands 2, 6, 10… tilt the arrow to 20°, bands 4, 8,
                // 12… bring it back to 0, and odd bands add nothing.
                if (notchCount % 4 == 2) {
                    img_arrow.addAction(Actions.rotateTo(20, interval));
                } else if (notchCount % 4 == 0) {
                    img_arrow.addAction(Actions.rotateTo(0, interval));
                }
            }
        }
    }

    public void setBkg(String linkImage) {
        // Links of three characters or fewer are ignored; longer ones are handed with the wheel
        // image to HttpImageNew, so initGroup must have created bkg_Circle first.
        if (linkImage.length() > 3) {
            new HttpImageNew().requestImage(linkImage, bkg_Circle);
        }
    }
}
