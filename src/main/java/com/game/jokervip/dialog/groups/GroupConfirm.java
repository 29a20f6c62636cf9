/*
 * Builds a notification panel with a title, a wrapped message in a vertically scrolling pane, an
 * OK button, a refuse-all button and a corner close button. setText and setType use the fields
 * created in initGroup, so initGroup must run first. OK and close each call their optional
 * listener and then hide the owning dialog. Refuse-all hides the dialog and sets a shared BaseInfo
 * flag. setType switches between a one-button layout and a two-button layout.
 */
package com.game.jokervip.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.ChildScrListener;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.BaseGroup;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.utils.MyButton;

public class GroupConfirm extends BaseGroup {

	public Label label_title;
	public Label lbl;
	public ScrollPane scrollPane ;
	public MyButton btnOK;
	public MyButton btnCancel;
	public MyButton btnRefuseAll;
	/**
	 * Optional callbacks: btnCancel fires clickCancel and btnOK fires clickOK before the dialog
	 * hides. Either may be null, and then the button only hides the dialog.
	 */
	public ChildScrListener clickCancel;
	public ChildScrListener clickOK;


	public GroupConfirm(MainGame _game, BaseDialog _dialog) {
		super(_game, _dialog);
	}

	public void setText(String str, String title){
		lbl.setText(str);
		label_title.setText(title);
	}

	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().bkg_noti);
		addActor(bkg);

		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		// The inner panel is 40 narrower and 160 shorter than bkg, centred and raised by 10. For a
		// 600x400 bkg it is 560x240 at (20, 90), leaving the bottom strip for the buttons and the
		// top for the title.
		Image bkg2 = new Image(new NinePatch(ResourceManager.shared().atlasMain.findRegion("bkg_in_popup"), 10, 10, 10, 10));
		addActor(bkg2);
		bkg2.setSize(bkg.getWidth() - 40, bkg.getHeight() - 160);
		bkg2.setPosition(getWidth()/2 - bkg2.getWidth()/2 , getHeight()/2 - bkg2.getHeight()/2 + 10);

		label_title = new Label("THÔNG BÁO", new LabelStyle(ResourceManager.shared().font_title,
				Color.WHITE));
		label_title.setWidth(getWidth() - 30);
		label_title.setPosition(15, getHeight() - 55);
		label_title.setAlignment(Align.center);
		addActor(label_title);

		lbl = new Label("", new LabelStyle(ResourceManager.shared().font,
				Color.WHITE));

		btnOK = new MyButton(ResourceManager.shared().atlasMain.findRegion("button4"), "Đồng ý", ResourceManager.shared().font, Color.WHITE) {
			@Override
			public void precessClicked() {
				if (clickOK != null)
					clickOK.onChildScrDismiss();
				dialog.onHide();
			}
		};
		addActor(btnOK);

		btnRefuseAll = new MyButton(ResourceManager.shared().atlasMain.findRegion("button1"), "Từ chối tất cả", ResourceManager.shared().font, Color.WHITE, 0.9f) {
			@Override
			public void precessClicked() {
				// Calls no listener; it only hides the dialog and sets isTuChoiAll on the shared
				// BaseInfo instance, where other code can read it.
				dialog.onHide();

				BaseInfo.gI().isTuChoiAll = true;

			}
		};
		// When both buttons are the same width, refuse-all ends 10 left of centre, mirroring where
		// setType puts btnOK for non-zero types.
		btnRefuseAll.setPosition(getWidth() / 2 - btnOK.getWidth() - 10, 10);
		addActor(btnRefuseAll);

		btnCancel = new MyButton(ResourceManager.shared().atlasMain.findRegion("cancel")) {
			@Override
			public void precessClicked() {
				if (clickCancel != null)
					clickCancel.onChildScrDismiss();
				dialog.onHide();
			}
		};
		btnCancel.setPosition(getWidth() - btnCancel.getWidth(), getHeight() - btnCancel.getHeight());

		lbl.setPosition(bkg2.getX() + 5, bkg2.getY() + 5);

		lbl.setAlignment(Align.center);
		lbl.setWrap(true);

		// Only vertical scrolling is enabled, so the label wraps to the pane width and long text
		// scrolls up and down.
		scrollPane = new ScrollPane(lbl);
		scrollPane.setScrollingDisabled(true, false);

		scrollPane.setSize(bkg2.getWidth() - 10, bkg2.getHeight() - 10);
		scrollPane.setPosition(bkg2.getX() + 5, bkg2.getY() + 5);
		lbl.setSize(scrollPane.getWidth(), scrollPane.getHeight());

		addActor(scrollPane);
		// The close button is added last so it draws above the scroll pane and takes touches where
		// the two overlap.
		addActor(btnCancel);
	}

	/**
	 * Type 0 hides refuse-all and centres btnOK at y 10. Any other value shows refuse-all and
	 * moves btnOK to start 10 right of centre, keeping btnOK's current y.
	 */
	public void setType(int type) {
		if (type == 0) {
			btnRefuseAll.setVisible(false);
			btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 10);
		} else {
			btnRefuseAll.setVisible(true);
			btnOK.setPosition(getWidth() / 2 + 10, btnOK.getY());

		}
	}
}
