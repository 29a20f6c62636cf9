/*
 * Notification banner, centred horizontally, that slides down from the top of the dialog stage to
 * show a message, stays for three seconds, slides back up and hides. The background height is
 * resized on each call to fit the wrapped text.
 */
package com.game.jokervip.player.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.MainGame;
import com.game.jokervip.manager.ResourceManager;

public class Toast extends Group {
	MainGame mainGame;
	Image bkg;
	Label lb_thongbao;
	public Toast(MainGame mainGame) {
		this.mainGame=mainGame;
		setTouchable(Touchable.disabled);
		// The nine-patch keeps 20 px borders unscaled when the banner is resized.
		bkg= new Image(new NinePatch(ResourceManager.shared().atlasMain.findRegion("btn_cuoc1"), 20,20,20,20));
		bkg.setSize(500, 70);
		lb_thongbao=new Label("Phạm Minh Khôi", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
		lb_thongbao.setPosition(10,0);
		lb_thongbao.setSize(bkg.getWidth()-20, bkg.getHeight());
		lb_thongbao.setAlignment(Align.center);
		lb_thongbao.setWrap(true);
		lb_thongbao.setFontScale(0.8f);

		setSize(bkg.getWidth(),bkg.getHeight());
		// The y of 200 is only a starting value; showToast moves the banner above the top edge
		// before animating.
		setPosition(MainGame._WIDGTH/2-getWidth()/2, 200);
		addActor(bkg);
		addActor(lb_thongbao);
		setVisible(false);
	}
	public void showToast(String mess)
	{
		// Removing and re-adding puts the toast last in the dialog stage, so it draws above the
		// other dialogs.
		remove();
		mainGame.mainScreen.stageDialog.addActor(this);
		lb_thongbao.setText(mess);
		setVisible(true);
		clearActions();
		// The label's preferred height uses the wrap width of bkg width minus 20, and 30 px is
		// added as padding.
		bkg.setHeight(lb_thongbao.getPrefHeight()+30);
		lb_thongbao.setSize(bkg.getWidth()-20, bkg.getHeight());
		// slide in from the top edge, wait, then slide back out
		setPosition(getX(),MainGame._HEIGHT);
		addAction(Actions.sequence(Actions.moveTo(getX(),MainGame._HEIGHT-bkg.getHeight()-1,0.5f),Actions.delay(3),
				Actions.moveTo(getX(),MainGame._HEIGHT,0.5f), Actions.run(new Runnable() {
			@Override
			public void run() {
				Toast.this.setVisible(false);
			}
		})));
	}
}
