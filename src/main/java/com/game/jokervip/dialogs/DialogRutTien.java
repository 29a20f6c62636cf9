package com.game.jokervip.dialogs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.MainGame;
import com.game.jokervip.clientserver.SendData;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.utils.MyButton;

/**
 * Picks the money to bring to a table, between the table's minimum and the smaller of its maximum
 * and the balance, then joins the table with it.
 */
public class DialogRutTien extends BaseDialog {
	private Label lblBalance, lblRange, lblAmount;
	private int minMoney, maxMoney, step, amount, tableId;

	public DialogRutTien(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		GroupPanel panel = new GroupPanel(mainGame, this, "MANG TIỀN VÀO BÀN", 700, 480);
		groupDialog = panel;
		panel.table.center();
		lblBalance = panel.addText("", ResourceManager.shared().font, Color.WHITE);
		lblBalance.setAlignment(Align.center);
		lblRange = panel.addText("", ResourceManager.shared().font, Color.WHITE);
		lblRange.setAlignment(Align.center);

		Table row = new Table();
		row.add(button("-", 80, -1));
		lblAmount = new Label("", new Label.LabelStyle(ResourceManager.shared().fontMoneyVang, Color.WHITE));
		lblAmount.setAlignment(Align.center);
		row.add(lblAmount).width(300);
		row.add(button("+", 80, 1));
		panel.table.add(row).pad(10);
		panel.table.row();

		row = new Table();
		row.add(button("Tối thiểu", 180, -2)).padRight(20);
		row.add(button("Tối đa", 180, 2));
		panel.table.add(row).pad(10);
		panel.table.row();

		MyButton btnOK = new MyButton(ResourceManager.shared().atlasMain.findRegion("button4"), "Vào bàn",
				ResourceManager.shared().font, Color.WHITE) {
			@Override
			public void precessClicked() {
				onHide();
				mainGame.mainScreen.dialogWaitting.onShow();
				SendData.onJoinTable(BaseInfo.gI().mainInfo.namePlayer, tableId, "", amount);
			}
		};
		btnOK.setWidth(220);
		panel.table.add(btnOK).padTop(10);
		panel.table.row();
	}

	/** action: -1 one step down, 1 one step up, -2 the minimum, 2 the maximum. */
	private MyButton button(String text, float width, final int action) {
		MyButton button = new MyButton(ResourceManager.shared().atlasMain.findRegion("button1"), text,
				ResourceManager.shared().font, Color.WHITE) {
			@Override
			public void precessClicked() {
				if (action == -2)
					setAmount(minMoney);
				else if (action == 2)
					setAmount(maxMoney);
				else
					setAmount(amount + action * step);
			}
		};
		button.setWidth(width);
		return button;
	}

	private void setAmount(int value) {
		amount = Math.max(minMoney, Math.min(maxMoney, value));
		lblAmount.setText(BaseInfo.formatMoneyDetail(amount));
	}

	/**
	 * needMoney and maxMoney bound the amount (a maxMoney of 0 or less means no table maximum);
	 * tableId is the table to join. The other three arguments are unused here (always 0 at the
	 * caller).
	 */
	public void onShow(int needMoney, int maxMoney, int a, int tableId, int b, int c) {
		int balance = BaseInfo.gI().mainInfo.money;
		this.tableId = tableId;
		minMoney = needMoney;
		this.maxMoney = Math.max(minMoney, maxMoney > 0 ? Math.min(maxMoney, balance) : balance);
		step = Math.max(1, (this.maxMoney - minMoney) / 10);
		lblBalance.setText("Số dư: " + BaseInfo.formatMoneyDetail(balance));
		lblRange.setText("Tối thiểu: " + BaseInfo.formatMoneyDetail(minMoney) + " - Tối đa: "
				+ BaseInfo.formatMoneyDetail(this.maxMoney));
		setAmount(minMoney);
		onShow();
	}
}
