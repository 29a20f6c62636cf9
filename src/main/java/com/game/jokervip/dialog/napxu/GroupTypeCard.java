/*
 * Builds one tile of the top-up method picker: a caption image with a label, a button whose
 * picture is requested over HTTP, and a blinking focus overlay. The TYPE argument picks the
 * caption and the click behaviour. Card tiles pass a code from 0 to 6 to setTypeCard on the parent
 * GroupNapTien and then focus themselves. The two SMS tiles ask for confirmation and then send a
 * text built from an entry of InfoGame.smsInfo, and the gift code tile opens a dialog. setFocus
 * changes only this tile; nothing here unfocuses the other tiles.
 */
package com.game.jokervip.dialog.napxu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.jokervip.ChildScrListener;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.statics.InfoGame;
import com.game.jokervip.utils.HttpImageNew;
import com.game.jokervip.utils.MyButton;

public class GroupTypeCard extends Group {

	/**
	 * Sits at the button's position and loops a 0.2 s fade in and a 0.2 s fade out while visible.
	 */
	private Image img_Focus;
	/**
	 * Null until the switch assigns it; every TYPE constant has a case that sets it.
	 */
	MyButton mybutton = null;

	/**
	 * Card constants map to setTypeCard codes that don't follow declaration order: vietel 2, mobi
	 * 0, vina 1, vtc 3, fpt 4, mega 5, ongame 6.
	 */
	public enum TYPE {
		sms10, sms15, vietel, mobi, vina, vtc, fpt, mega, ongame, giftcode
	}

	public GroupTypeCard(TYPE type, final GroupNapTien naptien) {

		// Fixed tile size of 145x124, with the caption image centred along the bottom edge.
		this.setSize(145, 124);
		
		Image image = new Image(ResourceManager.shared().atlasMain.findRegion("texttypecard"));
		image.setPosition(this.getWidth() / 2 - image.getWidth() / 2, 0);
	
		// The placeholder text is replaced in every case. The label covers the caption image
		// exactly, centred, at 70% font scale.
		Label label = new Label("123",
				new Label.LabelStyle(ResourceManager.shared().font,
						Color.WHITE));
		label.setSize(image.getWidth(), image.getHeight());
		label.setAlignment(Align.center);
		label.setFontScale(0.7f);
		label.setPosition(image.getX(), image.getY());

		this.addActor(image);
		this.addActor(label);

		switch (type) {
		case sms10:
			// This tile reads smsInfo entry 0 and sms15 reads entry 1, so smsInfo needs at least
			// two entries by the time a confirmation is accepted.
			label.setText("SMS " + BaseInfo.formatMoneyDetail(4000));

			mybutton = new MyButton(
					ResourceManager.shared().atlasMain
							.findRegion("typecardfocus")) {

				@Override
				public void precessClicked() {
					// The SMS goes out only from the listener's onChildScrDismiss. It sends the
					// entry's syntax, a space and the player id to that entry's port.
					naptien.mainGame.mainScreen.dialogConfirm.onShow(
							"Nhắn tin để nạp "
									+ BaseInfo
											.formatMoneyDetail(4000)
									+ " (phí 10k)?",
							new ChildScrListener() {

								@Override
								public void onChildScrDismiss() {
									naptien.mainGame.ui.sendEvent("Nạp SMS",
											"10K");
									naptien.mainGame.ui
											.onSendSMS(
													InfoGame.smsInfo.get(0).syntax
															+ " "
															+ BaseInfo
																	.gI().mainInfo.idPlayer,
													InfoGame.smsInfo.get(0).port);
								}
							});
				}
			};
			// The button starts with the focus atlas region; requestImage is given mybutton.image
			// as the target for the fetched picture.
			new HttpImageNew().requestImage(
					"http://images.example/file/image/" + "btn_sms.png",
					mybutton.image);
			break;
		case sms15:
			label.setText("SMS " + BaseInfo.formatMoneyDetail(6000));

			mybutton = new MyButton(
					ResourceManager.shared().atlasMain
							.findRegion("typecardfocus")) {

				@Override
				public void precessClicked() {
					naptien.mainGame.mainScreen.dialogConfirm.onShow(
							"Nhắn tin để nạp "
									+ BaseInfo
											.formatMoneyDetail(6000)
									+ " (phí 15k)?",
							new ChildScrListener() {

								@Override
								public void onChildScrDismiss() {
									naptien.mainGame.ui.sendEvent("Nạp SMS",
											"15K");
									naptien.mainGame.ui
											.onSendSMS(
													InfoGame.smsInfo.get(1).syntax
															+ " "
															+ BaseInfo
																	.gI().mainInfo.idPlayer,
													InfoGame.smsInfo.get(1).port);
								}
							});
				}
			};
			new HttpImageNew().requestImage(
					"http://images.example/file/image/" + "btn_sms.png",
					mybutton.image);
			break;
		case vietel:
			label.setText("Viettel");

			mybutton = new MyButton(
					ResourceManager.shared().atlasMain
							.findRegion("typecardfocus")) {

				@Override
				public void precessClicked() {
					// The code reaches the parent before the tile focuses itself.
					// GroupTypeCard.this aims setFocus at the tile rather than the anonymous
					// button.
					naptien.setTypeCard(2);

					GroupTypeCard.this.setFocus(true);
				}
			};

			// The label lies over the caption, so it gets its own listener with the same effect as
			// the button. The SMS and gift code tiles have no label listener.
			label.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					naptien.setTypeCard(2);

					setFocus(true);

				}
			});

			new HttpImageNew().requestImage(
					"http://images.example/file/image/" + "viettel.png",
					mybutton.image);
			break;
		case mobi:
			label.setText("Mobifone");

			mybutton = new MyButton(
					ResourceManager.shared().atlasMain
							.findRegion("typecardfocus")) {

				@Override
				public void precessClicked() {

					naptien.setTypeCard(0);

					GroupTypeCard.this.setFocus(true);
				}
			};

			label.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					naptien.setTypeCard(0);

					setFocus(true);

				}
			});

			new HttpImageNew().requestImage(
					"http://images.example/file/image/" + "mobifone.png",
					mybutton.image);
			break;
		case vina:
			label.setText("Vinaphone");

			mybutton = new MyButton(
					ResourceManager.shared().atlasMain
							.findRegion("typecardfocus")) {

				@Override
				public void precessClicked() {

					naptien.setTypeCard(1);

					GroupTypeCard.this.setFocus(true);
				}
			};

			label.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					naptien.setTypeCard(1);

					setFocus(true);

				}
			});

			new HttpImageNew().requestImage(
					"http://images.example/file/image/" + "vinaphone.png",
					mybutton.image);
			break;
		case vtc:
			label.setText("VTC");

			mybutton = new MyButton(
					ResourceManager.shared().atlasMain
							.findRegion("typecardfocus")) {

				@Override
				public void precessClicked() {

					naptien.setTypeCard(3);

					GroupTypeCard.this.setFocus(true);
				}
			};

			label.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					naptien.setTypeCard(3);

					setFocus(true);

				}
			});

			new HttpImageNew().requestImage(
					"http://images.example/file/image/" + "vtc.png",
					mybutton.image);
			break;
		case fpt:
			label.setText("FPT");

			mybutton = new MyButton(
					ResourceManager.shared().atlasMain
							.findRegion("typecardfocus")) {

				@Override
				public void precessClicked() {

					// Code 4 is the type for which GroupTheCao skips the serial check.
					naptien.setTypeCard(4);

					GroupTypeCard.this.setFocus(true);
				}
			};

			label.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					naptien.setTypeCard(4);

					setFocus(true);

				}
			});

			new HttpImageNew().requestImage(
					"http://images.example/file/image/" + "fpt.png",
					mybutton.image);
			break;
		case mega:
			label.setText("Megacard");

			mybutton = new MyButton(
					ResourceManager.shared().atlasMain
							.findRegion("typecardfocus")) {

				@Override
				public void precessClicked() {

					naptien.setTypeCard(5);

					GroupTypeCard.this.setFocus(true);
				}
			};

			label.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					naptien.setTypeCard(5);

					setFocus(true);

				}
			});

			new HttpImageNew().requestImage(
					"http://images.example/file/image/" + "megacard.png",
					mybutton.image);
			break;
		case ongame:
			label.setText("Ongame");

			mybutton = new MyButton(
					ResourceManager.shared().atlasMain
							.findRegion("typecardfocus")) {

				@Override
				public void precessClicked() {

					naptien.setTypeCard(6);

					GroupTypeCard.this.setFocus(true);
				}
			};

			label.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					naptien.setTypeCard(6);

					setFocus(true);

				}
			});

			new HttpImageNew().requestImage(
					"http://images.example/file/image/" + "ongame.png",
					mybutton.image);
			break;
		case giftcode:
			label.setText("Gift code");

			mybutton = new MyButton(
					ResourceManager.shared().atlasMain
							.findRegion("typecardfocus")) {

				@Override
				public void precessClicked() {
					// Leaves the card type and focus untouched; it only opens dialogForgetPass
					// with argument 3.
					naptien.mainGame.mainScreen.dialogForgetPass.onShow(3);
				}
			};

			new HttpImageNew().requestImage(
					"http://images.example/file/image/" + "giftcode.png",
					mybutton.image);
			break;
		default:
			break;
		}
		// Centred horizontally, with its centre 10 units above the tile's vertical middle. For
		// example, a 100x80 button gives x = 72.5 - 50 = 22.5 and y = 10 + 62 - 40 = 32.
		mybutton.setPosition(this.getWidth() / 2 - mybutton.getWidth() / 2,
				10 + this.getHeight() / 2 - mybutton.getHeight() / 2);

		this.addActor(mybutton);

		// Uses the button's own atlas region at the button's origin. Touch is disabled so clicks
		// fall through to the button.
		img_Focus = new Image(ResourceManager.shared().atlasMain.findRegion("typecardfocus"));
		img_Focus.setPosition(
				mybutton.getX(),
				mybutton.getY());
		img_Focus.setTouchable(Touchable.disabled);
		this.addActor(img_Focus);
		// The blink runs for the actor's whole lifetime; setFocus only hides or shows it.
		img_Focus.addAction(Actions.forever(Actions.sequence(
				Actions.fadeIn(0.2f), Actions.fadeOut(0.2f))));

		// Each tile starts unfocused, with the button at 20% alpha.
		setFocus(false);

		// These tiles never call setFocus on click, so their alpha is set back to full here; their
		// overlay stays hidden.
		if (type == TYPE.sms10 || type == TYPE.sms15 || type == TYPE.giftcode) {
			mybutton.setColor(1, 1, 1, 1);
		}
	}

	/**
	 * Shows or hides the blinking overlay and sets the button's alpha to 1 or 0.2, keeping its RGB
	 * white.
	 */
	public void setFocus(boolean isFocus) {
		img_Focus.setVisible(isFocus);
		if (isFocus) {
			mybutton.setColor(1, 1, 1, 1);
		} else {
			mybutton.setColor(1, 1, 1, 0.2f);
		}
	}
}
