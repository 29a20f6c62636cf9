package com.game.jokervip.dialog.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.jokervip.MainGame;
import com.game.jokervip.clientserver.SendData;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.utils.MyButton;

/**
 * The Tài Xỉu stake picker shown under the board once a side is chosen. The amount buttons add to
 * the stake, up to the balance, and the chosen side's button shows it; "Đặt" sends the bet, which
 * stays pending until the server accepts it (DialogTaiXiu.OnRaise hides the picker).
 */
public class GroupPickMoney extends Group {
	private static final int MIN_BET = 100;
	private static final int[] AMOUNTS = {100, 1000, 10000, 100000};
	private static final float H = 50, GAP = 8;
	private final MainGame mainGame;
	private MyButton target;
	private boolean isTai;
	private int amount;

	public GroupPickMoney(MainGame mainGame) {
		this.mainGame = mainGame;
		Image bkg = new Image(new NinePatch(ResourceManager.shared().atlasMain.findRegion("bkg_in_popup"), 10, 10, 10, 10));
		addActor(bkg);
		float x = GAP;
		for (final int value : AMOUNTS)
			x = addButton(BaseInfo.formatMoneyNoUnit(value), "button1", 90, x, new Runnable() {
				@Override
				public void run() {
					addMoney(value);
				}
			});
		x = addButton("Tất cả", "button1", 100, x, new Runnable() {
			@Override
			public void run() {
				addMoney(BaseInfo.gI().mainInfo.money);
			}
		});
		x = addButton("Đặt", "button4", 100, x + GAP, new Runnable() {
			@Override
			public void run() {
				confirm();
			}
		});
		x = addButton("Hủy", "button1", 100, x, new Runnable() {
			@Override
			public void run() {
				cancel();
			}
		});
		setSize(x, H + 2 * GAP);
		bkg.setSize(getWidth(), getHeight());
		setVisible(false);
	}

	private float addButton(String text, String region, float width, float x, final Runnable onClick) {
		MyButton button = new MyButton(ResourceManager.shared().atlasMain.findRegion(region), text,
				ResourceManager.shared().font, Color.WHITE, 0.9f) {
			@Override
			public void precessClicked() {
				onClick.run();
			}
		};
		button.setSize(width, H);
		button.setPosition(x, GAP);
		addActor(button);
		return x + width + GAP;
	}

	/** Opens the picker for a side; target is that side's button, which shows the stake. */
	public void show(MyButton target, boolean isTai) {
		this.target = target;
		this.isTai = isTai;
		amount = 0;
		target.setText("0");
		setVisible(true);
		toFront();
	}

	public void hide() {
		setVisible(false);
		amount = 0;
	}

	private void addMoney(int value) {
		amount = Math.min(amount + value, BaseInfo.gI().mainInfo.money);
		target.setText(BaseInfo.formatMoneyDetailNoUnit(amount));
	}

	private void confirm() {
		if (amount < MIN_BET) {
			mainGame.mainScreen.toast.showToast("Số tiền đặt tối thiểu là " + MIN_BET + "!");
			return;
		}
		SendData.onBetTaiXiu((byte) (isTai ? 1 : 0), amount);
	}

	private void cancel() {
		target.setText("0");
		target.image.setColor(Color.WHITE);
		hide();
	}
}
