/*
 * Builds the Mini Poker panel: a framed row of five card columns, the Spine actor beside it, three
 * stake buttons, an auto-spin check box with a clickable caption, and help and close buttons.
 * initGroup sizes and places everything from the measured size of the card row and the Spine, so
 * the panel widens with them. setTypeBet keeps typeBet and the highlighted stake button in step.
 * onResult hands the server's cards to the reel and schedules the win label for when the reel
 * stops. act rewrites the balance every frame.
 */
package com.game.jokervip.dialog.minigame.minipoker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.MainGame;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.BaseGroup;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.utils.MyButton;

/**
 * Mini Poker: five reels (MiniPokerArrayCard), the lever (Spine), the stake (typeBet 0, 1, 2 for
 * 100, 1K, 10K), the auto switch, help and close. The win shows when the reels stop.
 */
public class GroupMiniPoker extends BaseGroup {
	/**
	 * Indexed by typeBet, so 0 is 100, 1 is 1000 and 2 is 10000; its length sets how many stake
	 * buttons initGroup makes.
	 */
	public static final int[] STAKES = {100, 1000, 10000};
	/** Column 4, the last to stop, runs 7 passes of 0.3 s. */
	private static final float SPIN_TIME = 7 * 0.3f;

	public MiniPokerArrayCard arrCard;
	public int typeBet;
	/**
	 * Public because DialogMiniPoker.isAuTo reads its checked state.
	 */
	public CheckBox checkAuto;
	/**
	 * Same order as STAKES, so button i is the one that selects typeBet i.
	 */
	private MyButton[] btnStakes;
	private Label lbWin, lbMoney;

	public GroupMiniPoker(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		arrCard = new MiniPokerArrayCard(this);
		Spine spine = new Spine(this);
		// cardW is one fifth of the row width, the width of a single column.
		float cardW = arrCard.getWidth() / 5, cardH = arrCard.getHeight();
		// The card row sits with its bottom at y 150. The panel is at least 760 wide, or the row
		// plus the Spine plus 140 when that is larger: a 500 row and a 150 Spine give max(760,
		// 790) = 790.
		float reelY = 150, width = Math.max(760, arrCard.getWidth() + spine.getWidth() + 140);

		// The height is the 150 below the row, the card height, and 120 above it for the title.
		Image bkg = new Image(new NinePatch(ResourceManager.shared().bkg_noti, 20, 20, 100, 20));
		bkg.setSize(width, reelY + cardH + 120);
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		// A centred origin makes scale and rotation applied to the panel pivot on its middle.
		setOrigin(getWidth() / 2, getHeight() / 2);

		Label title = new Label("MINI POKER", new Label.LabelStyle(ResourceManager.shared().font_title, Color.WHITE));
		title.setWidth(getWidth() - 30);
		title.setPosition(15, getHeight() - 55);
		title.setAlignment(Align.center);
		addActor(title);

		// Centres the row in the width left after the Spine and 20 px. With width 790, a 150 Spine
		// and a 500 row: (790 - 150 - 20) / 2 - 250 = 60.
		float reelX = (getWidth() - spine.getWidth() - 20) / 2 - arrCard.getWidth() / 2;
		Image bkgReel = new Image(new NinePatch(ResourceManager.shared().atlasMain.findRegion("bkg_in_popup"), 10, 10, 10, 10));
		// The frame reaches 10 px beyond the card row on every side.
		bkgReel.setBounds(reelX - 10, reelY - 10, arrCard.getWidth() + 20, cardH + 20);
		addActor(bkgReel);
		// MiniPokerArrayCard clips to (x - cardW/2, y - cardH + 30) in its own coordinates, so it
		// sits at (cardW/2, cardH - 30) in a holder: the clip is then exactly its row of cards.
		Group holder = new Group();
		holder.setPosition(reelX - cardW / 2, reelY - cardH + 30);
		arrCard.setPosition(cardW / 2, cardH - 30);
		holder.addActor(arrCard);
		addActor(holder);

		// The Spine sits 30 px right of the row, centred on the row's height.
		spine.setPosition(reelX + arrCard.getWidth() + 30, reelY + cardH / 2 - spine.getHeight() / 2);
		addActor(spine);

		lbWin = new Label("", new Label.LabelStyle(ResourceManager.shared().fontMoneyVang, Color.WHITE));
		lbWin.setSize(arrCard.getWidth(), 50);
		// The label spans the row's width at y 88 so its centred text lines up under the cards.
		lbWin.setPosition(reelX, 88);
		lbWin.setAlignment(Align.center);
		// A centred origin makes the scale pulse in onResult grow from the middle of the text.
		lbWin.setOrigin(Align.center);
		addActor(lbWin);

		lbMoney = new Label("", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
		// The text is filled in by act, so it starts empty.
		lbMoney.setPosition(30, getHeight() - 95);
		addActor(lbMoney);

		// stake buttons
		btnStakes = new MyButton[STAKES.length];
		// Buttons are 110 wide every 120, leaving 10 px gaps. After the loop x is 30 + 3 * 120 =
		// 390, where the check box goes.
		float x = 30;
		for (int i = 0; i < STAKES.length; i++) {
			final int type = i;
			btnStakes[i] = new MyButton(ResourceManager.shared().atlasMain.findRegion("button1"),
					BaseInfo.formatMoneyNoUnit(STAKES[i]), ResourceManager.shared().font, Color.WHITE) {
				@Override
				public void precessClicked() {
					setTypeBet(type);
				}
			};
			btnStakes[i].setSize(110, 55);
			btnStakes[i].setPosition(x, 25);
			addActor(btnStakes[i]);
			x += 120;
		}
		// This must come after the loop, since setTypeBet redraws every entry of btnStakes; it
		// starts on the 100 stake.
		setTypeBet(0);

		checkAuto = new CheckBox("", ResourceManager.shared().skinMain);
		// Placed 20 px after the last stake button and centred on the 55 px button height at y 25.
		checkAuto.setPosition(x + 20, 25 + 55 / 2f - checkAuto.getHeight() / 2);
		addActor(checkAuto);
		Label lbAuto = new Label("Tự động quay", new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
		lbAuto.setPosition(checkAuto.getX() + checkAuto.getWidth() + 10, 25 + 55 / 2f - lbAuto.getHeight() / 2);
		lbAuto.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// toggle changes the box exactly as a tap on the box would, so isAuTo sees the new
				// value.
				checkAuto.toggle();
			}
		});
		addActor(lbAuto);

		MyButton btnHelp = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_help")) {
			@Override
			public void precessClicked() {
				// Opens the rules on page 11, the Mini Poker page.
				mainGame.mainScreen.dialogHuongDan.onShow(11);
			}
		};
		btnHelp.setPosition(getWidth() - btnHelp.getWidth() - 30, 25);
		addActor(btnHelp);

		MyButton btnClose = new MyButton(ResourceManager.shared().atlasMain.findRegion("btn_close")) {
			@Override
			public void precessClicked() {
				// Closing goes through the dialog's onHide, not through removing this group.
				dialog.onHide();
			}
		};
		// Flush with the top right corner of the panel.
		btnClose.setPosition(getWidth() - btnClose.getWidth(), getHeight() - btnClose.getHeight());
		addActor(btnClose);
	}

	/** 0, 1 or 2: a stake of 100, 1K or 10K. */
	public void setTypeBet(int type) {
		// Every button is redrawn, the chosen one with button4 and the rest with button1, so for 0
		// to 2 exactly one is highlighted.
		typeBet = type;
		for (int i = 0; i < btnStakes.length; i++)
			btnStakes[i].image.setDrawable(ResourceManager.shared().skinMain.getDrawable(i == type ? "button4" : "button1"));
	}

	/** The server's five cards (0..51) and the win; the win shows when the last reel stops. */
	public void onResult(byte[] cards, int win) {
		// The reel starts at once. Pending actions on lbWin are dropped so a win from an earlier
		// spin that has not shown yet cannot appear during this one.
		arrCard.startSpine(cards);
		lbWin.clearActions();
		lbWin.setText("");
		// Resets a scale left over from a pulse that was cut off mid-way.
		lbWin.setScale(1f);
		// With no win the label stays blank. Otherwise it waits SPIN_TIME (2.1 s), writes "+" and
		// the amount, grows to 1.3 over 0.2 s, and returns to 1 over 0.2 s.
		if (win > 0)
			lbWin.addAction(Actions.sequence(Actions.delay(SPIN_TIME), Actions.run(new Runnable() {
				@Override
				public void run() {
					lbWin.setText("+" + BaseInfo.formatMoneyDetail(win));
				}
			}), Actions.scaleTo(1.3f, 1.3f, 0.2f), Actions.scaleTo(1f, 1f, 0.2f)));
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The balance is read again each frame, so the label follows any change to mainInfo.money
		// with no callback needed.
		lbMoney.setText("Số dư: " + BaseInfo.formatMoneyDetail(BaseInfo.gI().mainInfo.money));
	}
}
