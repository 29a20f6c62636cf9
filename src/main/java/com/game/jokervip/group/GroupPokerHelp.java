/*
 * Builds a help panel that hides on tap and lists hand types, each row showing five example cards
 * beside the hand's name. The type argument picks the card set: 8 selects the nine-row alternative
 * with a shorter row height, and every other value uses the eight-row default. The same type is
 * passed to MainScreen.getTypeCard to pick the card style.
 */
package com.game.jokervip.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.MainGame;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.screen.MainScreen;

public class GroupPokerHelp extends Group {
	public GroupPokerHelp(final MainGame game, final int type) {
		Image bkg = new Image(new NinePatch(
		ResourceManager.shared().atlasMain.findRegion("dialog_bkg"), 2, 2, 2, 2));
		bkg.setSize(350, 540);
		addActor(bkg);
		setSize(MainGame._WIDGTH, MainGame._HEIGHT);
		setY(MainGame._HEIGHT / 2 - bkg.getHeight() / 2);
		// The group spans the screen, and its background and table are untouchable, so a tap on
		// the group's area hides the panel.
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				setVisible(false);

				super.clicked(event, x, y);
			}
		});

		Table table = new Table();
		table.setTouchable(Touchable.disabled);

		bkg.setTouchable(Touchable.disabled);

		// Each cards row pairs with the description at the same index, so each pair of arrays must
		// have equal length; the loop runs over description.length.
		int cards[][] = { { 10, 23, 11, 25, 0 }, { 11, 24, 12, 25, 0 }, { 10, 23, 37, 51, ArrayCard.JOKER },
				{ 10, 24, 38, 39, ArrayCard.JOKER }, { 10, 23, 37, 50, ArrayCard.JOKER }, { 12, 25, 38, 0, ArrayCard.JOKER }, 
				{ 49, 50, 51, 39, ArrayCard.JOKER }, { 0, 13, 26, 39, ArrayCard.JOKER } };

		String description[] = { "Đôi", "Thú", "Sám cô", "Sảnh", "Cù lũ", "Tứ quý",
				"Thùng phá sảnh", "Ngũ quý" };

		int cardsP[][] = { { 10, 22, 11, 25, 0 }, { 10, 23, 11, 25, 0 }, { 11, 24, 12, 25, 0 }, { 10, 23, 36, 37, 51  }, { 11, 25, 0, 27, 41 },
				{ 0, 4, 8, 10, 11 }, { 10, 23, 37, 50 , 11 }, { 11, 24, 37, 50, 10 } , {46, 47, 48, 49, 50 }};

		String descriptionP[] = { "Mậu thầu", "Đôi", "Thú", "Sám cô", "Sảnh", "Thùng",
				"Cù lũ", "Tứ quý", "Thùng phá sảnh" };

		// Row height times row count fits inside the 540-pixel background: 8 × 65 = 520 and 9 × 59
		// = 531.
		float h = 65;
		if (type == 8) {
			cards = cardsP;
			description = descriptionP;
			h = 59;
		}

		for (int i = 0; i < description.length; i++) {
			table.row();
			Group group = new Group();
			ArrayCard card = new ArrayCard(1, 300, true, 5,
					false, false,
					game, MainScreen.getTypeCard(type));
			// Rows are read from the end of the arrays, so the last entry fills the first, top,
			// table row and the first entry lands at the bottom.
			card.setArrCard(cards[description.length - i - 1]);
			card.setScale(0.9f);
			group.addActor(card);
			group.setHeight(h);
			table.add(group);

			Label label = new Label(description[description.length - i - 1],
					new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
			// The label sits 210 pixels into the row group, to the right of the 0.9-scaled cards.
			label.setPosition(210, 15);
			label.setFontScale(0.8f);
			group.addActor(label);
		}
		addActor(table);
		table.setY(10);
		table.align(Align.bottom | Align.left);
	}
}
