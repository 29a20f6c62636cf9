/*
 * Shows a read-only text panel: a title, a wrapped message aligned top-left in a vertically
 * scrolling pane, and a close button that only hides the owning dialog. setText writes into the
 * label that initGroup builds, so initGroup must run first.
 */
package com.game.jokervip.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.BaseGroup;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.utils.MyButton;

public class GroupDocThu extends BaseGroup {

	public Label label_title;
	public Label lbl;
	public ScrollPane scrollPane ;
	public MyButton btnCancel;


	public GroupDocThu(MainGame _game, BaseDialog _dialog) {
		super(_game, _dialog);
	}

	public void setText(String str){
		lbl.setText(str);
	}

	@Override
	public void initGroup() {
		// The NinePatch borders are left 20, right 20, top 100 and bottom 20. The tall top band
		// keeps its size while the panel stretches to the screen width less 50, by 500 high.
		Image bkg = new Image(new NinePatch(ResourceManager.shared().bkg_noti, 20, 20, 100, 20));
		addActor(bkg);
		bkg.setSize(MainGame._WIDGTH-50, 500);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		label_title = new Label("NỘI DUNG", new LabelStyle(ResourceManager.shared().font_title,
				Color.WHITE));
		label_title.setWidth(getWidth() - 30);
		label_title.setPosition(15, getHeight() - 55);
		label_title.setAlignment(Align.center);
		addActor(label_title);

		lbl = new Label("", new LabelStyle(ResourceManager.shared().font,
				Color.WHITE));

		btnCancel = new MyButton(ResourceManager.shared().atlasMain.findRegion("cancel")) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		btnCancel.setPosition(getWidth() - btnCancel.getWidth(), getHeight() - btnCancel.getHeight());

		lbl.setPosition(25, btnCancel.getHeight()+20);
		lbl.setAlignment(Align.top | Align.left);
		lbl.setWrap(true);


		scrollPane = new ScrollPane(lbl);
		scrollPane.setScrollingDisabled(true, false);
		// The pane is inset 50 on each side and spans y 20 to 420 of the 500-high panel, leaving
		// the top 80 for the title at y 445.
		scrollPane.setSize(getWidth()-100, getHeight()-100);
		scrollPane.setPosition( 50,  20);

	    // The label fills the whole pane, so text shorter than the pane still starts at its
	    // top-left corner.
	    lbl.setSize(scrollPane.getWidth(), scrollPane.getHeight());
		addActor(scrollPane);
		// Added after the pane so the close button stays on top.
		addActor(btnCancel);

	}
}
