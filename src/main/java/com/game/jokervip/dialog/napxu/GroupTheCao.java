/*
 * Builds the scratch-card top-up panel: a code field, a serial field and a charge button, sized
 * from the parent GroupNapTien. On click, the button checks the inputs and reads the card type the
 * parent currently holds. It then sends a UI event, writes player id, type, code and serial into a
 * Message and hands it to NetworkUtil. A processing notice appears at once, without waiting for
 * any reply.
 */
package com.game.jokervip.dialog.napxu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.jokervip.clientserver.SendData;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.network.Message;
import com.game.jokervip.network.NetworkUtil;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.utils.MyButton;
import com.game.jokervip.utils.MyTextField;

public class GroupTheCao extends Group {

	/**
	 * Image at the fixed spot (50, 90); touch is disabled so clicks reach the actors beneath it.
	 */
	public Image image;

	public GroupTheCao(final GroupNapTien groupNapTien) {

		final MyTextField txtMaSo = new MyTextField("",
				ResourceManager.shared().tfStyle);
		final MyTextField txtSeri = new MyTextField("",
				ResourceManager.shared().tfStyle);

		// Size is taken from the parent once, at construction, so the parent must already be
		// sized.
		this.setSize(groupNapTien.getWidth() - 40, groupNapTien.getHeight() / 2);
		this.setPosition(20, 20);

		image = new Image(
				ResourceManager.shared().atlasMain.findRegion("typecardfocus"));
		image.setPosition(50, 90);
		image.setTouchable(Touchable.disabled);
		this.addActor(image);

		MyButton btn_nap = new MyButton(
				ResourceManager.shared().atlasMain.findRegion("button4"), "NẠP",
				ResourceManager.shared().font, Color.WHITE) {

			@Override
			public void precessClicked() {
				// Rejects a null or blank code and any code over 15 characters. Length is measured
				// on the untrimmed text, so surrounding spaces count toward the limit.
				if (txtMaSo.getText() == null
						|| txtMaSo.getText().trim().equals("")
						|| txtMaSo.getText().length() > 15) {
					groupNapTien.mainGame.mainScreen.dialogConfirm
							.onShow("Mã số thẻ không hợp lệ!");
					return;
				}
				// card type 4 needs no serial
				if (groupNapTien.typeCard != 4
						&& txtSeri.getText().trim().equals("")) {
					groupNapTien.mainGame.mainScreen.dialogConfirm
							.onShow("Bạn hãy nhập vào số Serial");
					return;
				}
				groupNapTien.mainGame.ui.sendEvent("Nạp Thẻ Cào", "1");
				// Code and serial go into the request untrimmed.
				doRequestChargeMoneySimCard(BaseInfo.gI().mainInfo.idPlayer,
						groupNapTien.typeCard, txtMaSo.getText(),
						txtSeri.getText());

				// Shown as soon as sendMessage returns, so it does not reflect the server's
				// answer.
				groupNapTien.mainGame.mainScreen.dialogConfirm
						.onShow("Hệ thống đang xử lý!");
			}
		};
		// The right edge sits a third of the button's width inside the panel's edge. For example,
		// a 90-wide button on a 600-wide panel gets x = 600 - 120 = 480, and it is centred
		// vertically.
		btn_nap.setPosition(this.getWidth() - btn_nap.getWidth() * 4 / 3,
				this.getHeight() / 2 - btn_nap.getHeight() / 2);
		this.addActor(btn_nap);

		txtMaSo.setWidth(340);
		// Centred horizontally with its bottom at mid-height; the serial field goes below it with
		// a 5-unit gap.
		txtMaSo.setPosition(this.getWidth() / 2 - txtMaSo.getWidth() / 2,
				this.getHeight() / 2);
		txtMaSo.setMessageText("Mã số thẻ");

		txtMaSo.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});

		txtSeri.setWidth(340);
		txtSeri.setPosition(this.getWidth() / 2 - txtMaSo.getWidth() / 2,
				this.getHeight() / 2 - txtSeri.getHeight() - 5);
		txtSeri.setMessageText("Số Seri");

		txtSeri.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});

		this.addActor(txtMaSo);
		this.addActor(txtSeri);

	}

	// sends the scratch card charge request (command 108)
	private void doRequestChargeMoneySimCard(String idPlayer, int type,
			String cardCode, String series) {
		Message m = new Message(SendData.CARD);
		try {
			// The receiver must read the fields in this order: UTF id, short type, UTF code, UTF
			// serial. writeShort keeps only the low 16 bits of type.
			m.writer().writeUTF(idPlayer);
			m.writer().writeShort(type);
			m.writer().writeUTF(cardCode);
			m.writer().writeUTF(series);
			NetworkUtil.GI().sendMessage(m);
		} catch (Exception e) {
		}
	}
}
