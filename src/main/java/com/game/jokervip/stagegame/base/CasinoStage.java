package com.game.jokervip.stagegame.base;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Scaling;
import com.game.jokervip.ChildScrListener;
import com.game.jokervip.MainGame;
import com.game.jokervip.clientserver.SendData;
import com.game.jokervip.group.GroupPokerHelp;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.player.groups.Chat;
import com.game.jokervip.screen.MainScreen;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.utils.MyButton;

/**
 * A game table: its background, the table number and bet, a leave button, a chat button and the
 * chat bubble. The table itself holds no card play. The constructor touches neither
 * screen.game.mainScreen nor the dialogs (both are still null while MainScreen builds its stages);
 * only the handlers and openStage() do.
 */
public class CasinoStage extends GameStage {
	private final Label lblInfo;
	private final Chat chat;
	/** The GroupPokerHelp type (8 poker, 7 Joker 17), -1 for a table without help. */
	private final int helpType;
	private GroupPokerHelp help;

	public CasinoStage(MainScreen screen, TextureRegion table) {
		this(screen, table, -1);
	}

	public CasinoStage(final MainScreen screen, TextureRegion table, int helpType) {
		super(screen);
		this.helpType = helpType;
		float w = MainGame._WIDGTH, h = MainGame._HEIGHT;

		Image bkgTable = new Image(table);
		bkgTable.setScaling(Scaling.fit);
		bkgTable.setBounds(w * 0.1f, h * 0.12f, w * 0.8f, h * 0.68f);
		bkgTable.setTouchable(Touchable.disabled);
		addActor(bkgTable);

		// The same exit as MainScreen's back key at a table.
		MyButton btnLeave = new MyButton(ResourceManager.shared().atlasMain.findRegion("thoat1")) {
			@Override
			public void precessClicked() {
				screen.dialogConfirm.onShow("Bạn có muốn rời bàn không?", new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						SendData.onOutTable();
					}
				});
			}
		};
		btnLeave.setPosition(5, h - btnLeave.getHeight() - 2);
		addActor(btnLeave);
		float xInfo = btnLeave.getX() + btnLeave.getWidth() + 10;

		if (helpType >= 0) {
			MyButton btnHelp = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_help")) {
				@Override
				public void precessClicked() {
					toggleHelp();
				}
			};
			btnHelp.setPosition(xInfo, h - btnHelp.getHeight() - 2);
			addActor(btnHelp);
			xInfo = btnHelp.getX() + btnHelp.getWidth() + 10;
		}

		// Built with a sample text so its height, used to centre it on the leave button, is a line's.
		lblInfo = new Label("Bàn", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
		lblInfo.setTouchable(Touchable.disabled);
		lblInfo.setPosition(xInfo, btnLeave.getY() + btnLeave.getHeight() / 2 - lblInfo.getHeight() / 2);
		lblInfo.setText("");
		addActor(lblInfo);

		MyButton btnChat = new MyButton(new NinePatch(ResourceManager.shared().atlasMain.findRegion("button4"), 20, 20, 20, 20),
				"Chat", ResourceManager.shared().font, Color.WHITE) {
			@Override
			public void precessClicked() {
				screen.dialogCauThoai.onShow();
			}
		};
		btnChat.setWidth(120);
		btnChat.setPosition(w - btnChat.getWidth() - 10, 10);
		addActor(btnChat);

		// Centred near the top edge of the table.
		chat = new Chat();
		chat.setPosition(w / 2 - chat.getWidth() / 2, bkgTable.getY() + bkgTable.getHeight() - chat.getHeight() - 10);
		chat.setVisible(false);
		addActor(chat);
	}

	/** Called by the dispatcher right after MainScreen.setCasino. */
	public void setTableInfo(int tableId, int bet) {
		lblInfo.setText("Bàn " + tableId + "  -  Cược: " + BaseInfo.formatMoney(bet));
	}

	/** Shows "name: mess", or the emoticon itself; Chat hides it after 3 s. */
	public void onChat(String name, String mess) {
		chat.setText(mess.contains("emo") ? mess : name + ": " + mess);
		chat.toFront();
	}

	private void toggleHelp() {
		if (help == null) {
			help = new GroupPokerHelp(screen.game, helpType);
			help.setVisible(false);
			addActor(help);
		}
		help.setVisible(!help.isVisible());
		help.toFront();
	}

	@Override
	public void openStage() {
		super.openStage();
		chat.clearActions();
		chat.setVisible(false);
		if (help != null)
			help.setVisible(false);
		// The quick phrases of this game must exist before the chat dialog opens.
		screen.dialogCauThoai.createScollPane(screen.game.gameID);
	}
}
