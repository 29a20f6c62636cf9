/*
 * Builds a vertical, scrolling list of bet buttons on a nine-patch background. setInfo rebuilds
 * the list from the given values each time and marks the current value in yellow. appear toggles
 * the picker. A click hides the picker first and then passes the value to the room.
 */
package com.game.jokervip.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.game.jokervip.MainGame;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.stagegame.RoomStage;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.utils.MyButton;

import java.util.ArrayList;

/**
 * Bet-level picker that opens upwards from the room list's bet button. A pick hands the value to
 * RoomStage.setMucCuoc (-1 = all bets) and closes the picker.
 */
public class ChonMucCuoc extends Group {
	/**
	 * W is the picker's width, ROW_H the height each row takes including its padding, and PAD the
	 * margin between the background and the list.
	 */
	private static final float W = 220, ROW_H = 50, PAD = 8;
	private final RoomStage room;
	private final Image bkg;

	public ChonMucCuoc(RoomStage room) {
		this.room = room;
		bkg = new Image(new NinePatch(ResourceManager.shared().atlasMain.findRegion("dialog_bkg"), 2, 2, 2, 2));
		addActor(bkg);
		setSize(W, 2 * PAD);
	}

	public float getW() {
		return W;
	}

	public void setInfo(ArrayList<Integer> values, int current) {
		// clearChildren also drops the background, so it is added back first to stay behind the
		// new list.
		clearChildren();
		addActor(bkg);
		Table table = new Table();
		for (final int value : values) {
			MyButton row = new MyButton(new NinePatch(ResourceManager.shared().atlasMain.findRegion("button4"), 20, 20, 20, 20),
					value == -1 ? "TẤT CẢ" : BaseInfo.formatMoney(value), ResourceManager.shared().font,
					value == current ? Color.YELLOW : Color.WHITE) {
				@Override
				public void precessClicked() {
					ChonMucCuoc.this.setVisible(false);
					room.setMucCuoc(value);
				}
			};
			// Each button is ROW_H - 4 tall, and the table's pad(2) adds 2 above and 2 below, so
			// each row takes exactly ROW_H.
			row.setSize(W - 2 * PAD, ROW_H - 4);
			table.add(row).size(row.getWidth(), row.getHeight()).pad(2).row();
		}
		// For example, 5 values give 5 * 50 = 250. The list is capped at the screen height minus
		// 200 and scrolls past that.
		float h = Math.min(values.size() * ROW_H, MainGame._HEIGHT - 200);
		ScrollPane scroll = new ScrollPane(table);
		scroll.setScrollingDisabled(true, false);
		scroll.setBounds(PAD, PAD, W - 2 * PAD, h);
		addActor(scroll);
		// The group and its background cover the list plus PAD above and below.
		setSize(W, h + 2 * PAD);
		bkg.setSize(getWidth(), getHeight());
	}

	/** Opens the picker, or closes it when it is open. */
	public void appear() {
		setVisible(!isVisible());
		if (isVisible())
			toFront();
	}
}
