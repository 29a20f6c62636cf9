package com.game.jokervip.dialogs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.BaseGroup;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.utils.MyButton;

/**
 * A plain titled panel: the bkg_noti frame, a title, a close button and a scrolling list of rows
 * in an inner box. The list dialogs fill it with addHeader / addRow / addText.
 */
public class GroupPanel extends BaseGroup {
	public Label label_title;
	public Image bkgIn;
	public Table table;
	public ScrollPane scrollPane;
	public MyButton btnCancel;
	private int rowCount;

	public GroupPanel(MainGame mainGame, BaseDialog dialog, String title, float width, float height) {
		super(mainGame, dialog);
		Image bkg = new Image(new NinePatch(ResourceManager.shared().bkg_noti, 20, 20, 100, 20));
		bkg.setSize(width, height);
		addActor(bkg);
		setSize(width, height);
		setOrigin(getWidth() / 2, getHeight() / 2);

		label_title = new Label(title, new Label.LabelStyle(ResourceManager.shared().font_title, Color.WHITE));
		label_title.setWidth(getWidth() - 30);
		label_title.setPosition(15, getHeight() - 55);
		label_title.setAlignment(Align.center);
		label_title.setTouchable(Touchable.disabled);
		addActor(label_title);

		bkgIn = new Image(new NinePatch(ResourceManager.shared().atlasMain.findRegion("bkg_in_popup"), 10, 10, 10, 10));
		bkgIn.setSize(getWidth() - 40, getHeight() - 100);
		bkgIn.setPosition(20, 20);
		addActor(bkgIn);

		table = new Table();
		table.top();
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinMain);
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(bkgIn.getWidth() - 20, bkgIn.getHeight() - 20);
		scrollPane.setPosition(bkgIn.getX() + 10, bkgIn.getY() + 10);
		addActor(scrollPane);

		btnCancel = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_close")) {
			@Override
			public void precessClicked() {
				GroupPanel.this.dialog.onHide();
			}
		};
		btnCancel.setPosition(getWidth() - btnCancel.getWidth(), getHeight() - btnCancel.getHeight());
		addActor(btnCancel);
	}

	@Override
	public void initGroup() {
		// Built in the constructor, which knows the title and the size.
	}

	/** Width of a row: the list's whole width. */
	public float rowWidth() {
		return scrollPane.getWidth();
	}

	public void clearRows() {
		table.clearChildren();
		rowCount = 0;
		scrollPane.setScrollY(0);
	}

	/** Column titles; weights share the row width between the columns. */
	public Table addHeader(float[] weights, String... texts) {
		return addCells(null, ResourceManager.shared().font_blue, weights, texts);
	}

	/** One row on an alternating background; the caller may add a listener to it. */
	public Table addRow(float[] weights, String... texts) {
		rowCount++;
		return addCells(new TextureRegionDrawable(rowCount % 2 == 1 ? ResourceManager.shared().bkgrow1
				: ResourceManager.shared().bkgrow2), ResourceManager.shared().font, weights, texts);
	}

	/** A wrapped paragraph across the whole width. */
	public Label addText(String text, BitmapFont font, Color color) {
		Label label = new Label(text, new Label.LabelStyle(font, color));
		label.setWrap(true);
		label.setAlignment(Align.left);
		table.add(label).width(rowWidth() - 20).pad(6, 10, 6, 10).left();
		table.row();
		return label;
	}

	private Table addCells(TextureRegionDrawable background, BitmapFont font, float[] weights, String... texts) {
		float sum = 0;
		for (float w : weights)
			sum += w;
		Table row = new Table();
		// A Table passes touches to its children only; a row takes them itself.
		row.setTouchable(Touchable.enabled);
		if (background != null)
			row.setBackground(background);
		for (int i = 0; i < texts.length; i++) {
			Label label = new Label(texts[i], new Label.LabelStyle(font, Color.WHITE));
			label.setAlignment(Align.center);
			label.setWrap(true);
			label.setFontScale(0.9f);
			label.setTouchable(Touchable.disabled);
			row.add(label).width(rowWidth() * weights[i] / sum).pad(8, 0, 8, 0);
		}
		table.add(row).width(rowWidth()).padBottom(4);
		table.row();
		return row;
	}
}
