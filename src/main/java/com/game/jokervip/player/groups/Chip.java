/*
 * Bet marker: a coin icon plus a formatted amount on a small name-frame background. The coin image
 * is chosen by comparing the amount with the table's stake, and the marker hides itself when the
 * amount is zero.
 */
package com.game.jokervip.player.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.statics.BaseInfo;

public class Chip extends Group {
	private Image image_chip=new Image(ResourceManager.shared().atlasMain.findRegion("coin1"));
	private Label lb_sochip;
	private int soChip;

	public Chip() {
		Image bkg=new Image(ResourceManager.shared().atlasMain.createPatch("khungten"));
		bkg.setSize(80,25);
		lb_sochip=new Label("100k", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
		lb_sochip.setFontScale(0.6f);
		lb_sochip.setSize(bkg.getWidth()-15,bkg.getHeight());
		lb_sochip.setAlignment(Align.center);
		setSize(bkg.getWidth(),bkg.getHeight());

		// With an 80x25 background the frame starts at x = -37, so most of it lies left of the
		// group's origin, and y works out to 0.
		bkg.setPosition(-bkg.getWidth()/2+3,getHeight()/2-lb_sochip.getHeight()/2);
		// The label is shifted 20 px right to leave room for the coin at the left end of the
		// frame.
		lb_sochip.setPosition(bkg.getX()+20,bkg.getY());
		image_chip.setPosition(bkg.getX()-3,getHeight()/2-image_chip.getHeight()/2-2);

		setTouchable(Touchable.disabled);
		addActor(bkg);
		addActor(lb_sochip);
		addActor(image_chip);
	}

	/**
	 * Only stores the amount; the coin image, label and visibility are not updated.
	 */
	public void setSoChip(int soChip) {
		this.soChip = soChip;
	}
	/**
	 * The thresholds use a strict greater-than. With a table stake of 100, an amount of 600 gives
	 * coin4, and exactly 100 gives coin2.
	 */
	public void setMoneyChip(int money)
	{
		soChip=money;
		String name="";
		// coin image depends on the amount relative to the table's bet
		if(money>BaseInfo.gI().moneyTable*20)
			name="coin6";
		else if(money>BaseInfo.gI().moneyTable*10)
			name="coin5";
		else if(money>BaseInfo.gI().moneyTable*5)
			name="coin4";
		else if(money>BaseInfo.gI().moneyTable*1)
			name="coin3";
		else
			name="coin2";
		image_chip.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion(name)));
		// At zero the label keeps its old text but is hidden; any non-zero amount, negative
		// included, is shown.
		if(money==0)
			setVisible(false);
		else {
			setVisible(true);
			lb_sochip.setText(BaseInfo.formatMoney(money));
		}
	}
	public int getMoneyChip()
	{
		return soChip;
	}
}
