/*
 * Shows a scrolling chat log inside a background image's bounds. Each addChat call builds one row,
 * keeps at most the 30 newest rows in listChat and rebuilds the scroll pane's table from that
 * list. It then raises isUpdate, and the next draw scrolls to the bottom so the newest row shows.
 */
package com.game.jokervip.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.statics.MyColor;

import java.util.ArrayList;

public class HistoryChat extends Group {

	private ArrayList<Group> listChat;
	private ScrollPane scrollPane;
	private Table tableScroll;
	private boolean isUpdate;

	float wChat;
	boolean isOpen;

	/**
	 * khung chat
	 * 
	 * @param bkgChat
	 */
	public HistoryChat(Image bkgChat) {
		wChat = bkgChat.getWidth();
		isOpen = false;
		// The group sits 10 px inside the background, and the pane sits a further 10 px inside the
		// group. The pane is 20 px narrower and 30 px shorter than the background.
		setPosition(bkgChat.getX() + 10, bkgChat.getY() + 10);

		tableScroll = new Table();
		tableScroll.align(Align.topLeft);

		scrollPane = new ScrollPane(tableScroll,
				ResourceManager.shared().skinMain);
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setWidth(bkgChat.getWidth() - 20);
		scrollPane.setHeight(bkgChat.getHeight() - 30);
		scrollPane.setPosition(10, 10);

		addActor(scrollPane);
		listChat = new ArrayList<Group>();
	}

	/**
	 * them chat
	 * 
	 * @param name
	 * @param mess
	 * @param isMe
	 */
	public void addChat(String name, String mess, boolean isMe) {
		Group group = new Group();
		Label.LabelStyle stylenormal = new Label.LabelStyle(
				ResourceManager.shared().font, Color.WHITE);

		Label lb = new Label(name + ": ", stylenormal);

		// Any message containing "emo" is shown as an image. The "emo1" region is the default, and
		// it is replaced by the skin drawable named by the whole message; if the skin lacks that
		// drawable, the exception is swallowed and the default stays.
		if (mess.contains("emo")) {
			Image img = new Image(ResourceManager.shared().atlasMain
					.findRegion("emo1"));

			try {
				img = new Image(
						ResourceManager.shared().skinMain.getDrawable(mess));
			} catch (Exception e) {
			}

			// The emoji is drawn at half scale, 10 px right of the name, so the row is half the
			// image height. In this case the label holds only the name.
			img.setPosition(lb.getPrefWidth() + 10, 0);
			img.setScale(0.5f);
			group.addActor(img);
			group.setSize(scrollPane.getWidth(), img.getHeight() * 0.5f);
		} else {
			lb.setText(name + ": " + mess);
			// Wrapped at the pane width first, so the row is as tall as every wrapped line.
			lb.setWidth(scrollPane.getWidth());
			lb.setWrap(true);
			group.setSize(scrollPane.getWidth(), lb.getPrefHeight());
		}

		lb.setWidth(scrollPane.getWidth());
		lb.setTouchable(Touchable.disabled);
		lb.setWrap(true);
		lb.setPosition(0, 0);
		lb.setAlignment(Align.bottomLeft);
		group.addActor(lb);
		if (isMe) {
			lb.setColor(MyColor.BLUE);
		}
		listChat.add(group);
		// Adding the 31st row detaches and drops the oldest one, at index 0.
		if (listChat.size() > 30) {
			listChat.get(0).remove();
			listChat.remove(0);
		}

		// Every row is detached and the table is reset, then rows are re-added oldest first, one
		// per table row, so the table order always matches listChat.
		for (int i = 0; i < listChat.size(); i++) {
			listChat.get(i).remove();
		}

		tableScroll.reset();
		tableScroll.align(Align.topLeft);

		for (int i = 0; i < listChat.size(); i++) {
			tableScroll.row();
			tableScroll.add(listChat.get(i));
		}

		isUpdate = true;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		// scroll to the newest message after the list was rebuilt
		if (isUpdate) {
			scrollPane.setScrollY(scrollPane.getMaxY());

			isUpdate = false;
		}
	}
}
