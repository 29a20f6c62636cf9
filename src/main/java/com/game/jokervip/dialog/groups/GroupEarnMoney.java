/*
 * Builds a panel that shows the shared text BaseInfo.textEarnMoney above two icon buttons. One
 * passes mainGame.getLink() to the ui share call and the other passes it to the ui copy call. A
 * corner button hides the dialog. The text is read in initGroup and again on every show, so
 * changes made to BaseInfo between openings appear the next time. initGroup must run before show,
 * because show uses lbl.
 */
package com.game.jokervip.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.BaseGroup;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.utils.MyButton;

public class GroupEarnMoney extends BaseGroup {

	Label lbl;

	public GroupEarnMoney(MainGame _game, BaseDialog _dialog) {
		super(_game, _dialog);
	}

	@Override
	public void initGroup() {
		Image bkg = new Image(new NinePatch(ResourceManager.shared().bkg_noti, 20, 20, 100, 20));
		// The nine-patch image starts at the texture's own size. Growing it by 60 each way
		// enlarges the panel while keeping the 100-pixel top band.
		bkg.setSize(bkg.getWidth() + 60, bkg.getHeight() + 60);
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		Label label_title = new Label("KIẾM TIỀN", new LabelStyle(ResourceManager.shared().font_title,
				Color.WHITE));
		label_title.setWidth(getWidth() - 30);
		label_title.setPosition(15, getHeight() - 55);
		label_title.setAlignment(Align.center);
		addActor(label_title);

		MyButton btnShare = new MyButton(ResourceManager.shared().atlasMain.findRegion("share_fb"), "Chia sẻ qua Facebook", ResourceManager.shared().font, Color.WHITE, 0.8f) {
			@Override
			public void precessClicked() {
				mainGame.ui.shareLink(mainGame.getLink());
			}
		};
		// Moves the caption below the icon, 20 under its lower half, and keeps it on one line.
		btnShare.label.setY(-btnShare.getHeight() / 2 - 20);
		btnShare.label.setWrap(false);

		MyButton btnCopy = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_copy"), "Sao chép liên kết", ResourceManager.shared().font, Color.WHITE, 0.8f) {
			@Override
			public void precessClicked() {
				mainGame.ui.copyLink(mainGame.getLink());
			}
		};
		btnCopy.label.setY(-btnCopy.getHeight() / 2 - 20);
		btnCopy.label.setWrap(false);

		lbl = new Label(BaseInfo.gI().textEarnMoney, new LabelStyle(ResourceManager.shared().font,
				Color.WHITE));
		// The text wraps within the panel width less 60, starting 40 from the left at the vertical
		// middle, above the two buttons.
		lbl.setWidth(getWidth() - 60);
		lbl.setFontScale(0.8f);
		lbl.setPosition(40, getHeight() / 2);
		lbl.setWrap(true);

		// The share button's right edge sits 50 left of centre, and the copy button starts 50
		// right of centre at the same y. The tops of both are 40 below the vertical middle.
		btnShare.setPosition(getWidth() / 2 - btnShare.getWidth() - 50, getHeight() / 2 - btnShare.getHeight() - 40);


		btnCopy.setPosition(getWidth() / 2 + 50, btnShare.getY());

		MyButton btnCancel = new MyButton(ResourceManager.shared().atlasMain.findRegion("cancel")) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		btnCancel.setPosition(getWidth() - btnCancel.getWidth(), getHeight() - btnCancel.getHeight());


		addActor(btnCancel);
		addActor(btnCopy);
		addActor(btnShare);
		addActor(lbl);
	}

	@Override
	public void show() {
		// Runs the base show first, then refreshes the text.
		super.show();

		lbl.setText(BaseInfo.gI().textEarnMoney);
	}
}
