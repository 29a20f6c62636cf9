/*
 * Decodes each incoming Message by its command byte, reading fields off the DataInputStream in the
 * exact order the server wrote them. What it reads goes into BaseInfo, MainInfo and InfoGame, and
 * then to the screen or dialog that shows it. A failure reply carries a single string, which goes
 * to the confirm dialog. After dispatch, onMessage closes the waiting dialog unless the command is
 * one the server sends unasked. onDisconnect is the other entry point: it keeps the reason and
 * returns the main screen to its login stage.
 */
package com.game.jokervip.clientserver;

import com.game.jokervip.MainGame;
import com.game.jokervip.components.GameInfo;
import com.game.jokervip.components.GiftInfo;
import com.game.jokervip.components.Letter;
import com.game.jokervip.components.MainInfo;
import com.game.jokervip.components.Product;
import com.game.jokervip.components.SMSInfo;
import com.game.jokervip.components.TableItem;
import com.game.jokervip.components.TopInfo;
import com.game.jokervip.components.TyGia;
import com.game.jokervip.dialog.minigame.taixiu.ResultTaiXiu;
import com.game.jokervip.dialog.minigame.taixiu.TaiXiuInfo;
import com.game.jokervip.network.Message;
import com.game.jokervip.screen.LoadingScreen;
import com.game.jokervip.screen.MainScreen;
import com.game.jokervip.stagegame.base.CasinoStage;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.statics.InfoGame;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Hands each reply and push from the server, on the render thread, to the screens and dialogs
 * that show it. A reply ends the wait that its request started.
 */
public class ReceiveData {

	/**
	 * Reads never rewind, so every case must take its fields in the server's order; taking one
	 * field too few or too many shifts every field after it. An IOException stops a case part way,
	 * but the waiting dialog is still handled below.
	 */
	public static void onMessage(Message msg) {
		MainGame game = BaseInfo.gI().game;
		MainScreen screen = game.mainScreen;
		BaseInfo info = BaseInfo.gI();
		DataInputStream r = msg.reader();
		try {
			switch (msg.command) {
				case SendData.INFO_GAME:
					readConfig(screen, r);
					// Set only after readConfig has read the whole config without an IOException.
					LoadingScreen.isConnect = true;
					break;
				case SendData.LOGIN:
				case SendData.LOGIN_FB:
					// A status byte of 1 means the profile follows; any other value means a single
					// error string follows instead.
					if (r.readByte() == 1)
						onLogin(screen, r);
					else
						screen.dialogConfirm.onShow(r.readUTF());
					break;
				case SendData.REGISTER:
					// On failure the code goes to the same onCheckUsername that CHECK_USERNAME
					// uses, and then the error string is shown.
					byte code = r.readByte();
					if (code == 1)
						onLogin(screen, r);
					else {
						screen.login.onCheckUsername(code);
						screen.dialogConfirm.onShow(r.readUTF());
					}
					break;
				case SendData.CHECK_USERNAME:
					screen.login.onCheckUsername(r.readByte());
					break;
				case SendData.FORGET_PASS:
				case SendData.GIFT_CODE:
				case SendData.CARD:
					screen.dialogConfirm.onShow(r.readUTF());
					break;
				case SendData.CHANGE_PASS:
					// The status byte is read only to move past it; the string is shown whatever
					// the outcome.
					r.readByte();
					screen.dialogConfirm.onShow(r.readUTF());
					break;
				case SendData.UPDATE_PROFILE:
					onUpdateProfile(screen, r);
					break;
				case SendData.GAME_ID:
					// Unlike OUT_TABLE and UPDATE_ROOM, this reply begins with the chosen game's
					// id byte, stored before the room list is built.
					game.gameID = r.readByte();
					screen.setStage(MainScreen.StateGame.ROOM);
					screen.room.createScollPane(readTables(r));
					break;
				case SendData.OUT_TABLE:
					screen.setStage(MainScreen.StateGame.ROOM);
					screen.room.createScollPane(readTables(r));
					break;
				case SendData.UPDATE_ROOM:
					screen.room.createScollPane(readTables(r));
					break;
				case SendData.JOIN_TABLE:
				case SendData.AUTO_JOIN:
					// On success the fields are game id, table type, table id and the table's
					// money; gameID and moneyTable are stored before setCasino and setTableInfo
					// run.
					if (r.readByte() == 1) {
						game.gameID = r.readByte();
						byte type = r.readByte();
						int tableId = r.readInt();
						info.moneyTable = r.readInt();
						screen.setCasino(game.gameID, type);
						screen.curentCasino.setTableInfo(tableId, info.moneyTable);
					} else
						screen.dialogConfirm.onShow(r.readUTF());
					break;
				case SendData.CHAT:
					String name = r.readUTF();
					String text = r.readUTF();
					// The last argument is true when the sender is the player; the line also
					// reaches the current casino when a casino stage is showing.
					screen.dialogCauThoai.addChat(name, text, name.equals(info.mainInfo.namePlayer));
					if (screen.currenStage instanceof CasinoStage)
						screen.curentCasino.onChat(name, text);
					break;
				case SendData.INBOX:
					ArrayList<Letter> letters = new ArrayList<Letter>();
					// Counts are single signed bytes read once, so a zero or negative count leaves
					// the list empty and at most 127 entries fit.
					for (int i = r.readByte(); i > 0; i--) {
						Letter letter = new Letter();
						letter.title = r.readUTF();
						letter.content = r.readUTF();
						letters.add(letter);
					}
					info.soTinNhan = 0;
					screen.dialogHomThu.onShow(letters);
					break;
				case SendData.INFO_GIFT:
					// Two lists in a row, gifts then cards; readGifts clears each one first, so
					// every reply replaces the catalogue.
					readGifts(r, info.giftPhanQua);
					readGifts(r, info.giftTheCao);
					screen.dialogDoiThuong.onShow();
					break;
				case SendData.INFO_TX:
					screen.dialogTaiXiu.onInfo(readTaiXiu(r));
					break;
				case SendData.BET_TX:
					// On success: side, the bet amount, then the new balance, which is stored
					// before the dialog is told.
					if (r.readByte() == 1) {
						byte side = r.readByte();
						int money = r.readInt();
						info.mainInfo.money = r.readInt();
						screen.dialogTaiXiu.OnRaise(side, money, info.mainInfo.money);
					} else
						screen.dialogConfirm.onShow(r.readUTF());
					break;
				case SendData.START_TX:
					// The new round id is set on the dialog's current round before the countdown
					// starts in both the dialog and the mini-game widget.
					screen.dialogTaiXiu.getTXInfo().id = r.readInt();
					int timeRise = r.readInt();
					screen.dialogTaiXiu.startMiniGame(timeRise);
					screen.miniGame.onWait(timeRise);
					break;
				case SendData.WAIT_TX:
					screen.dialogTaiXiu.onWait(r.readInt());
					break;
				case SendData.FINISH_TX:
					// Three dice bytes, four ints of per-side totals and player counts, then win,
					// refund and balance; win and refund go onto the current round before
					// onFinishGame runs.
					byte face1 = r.readByte(), face2 = r.readByte(), face3 = r.readByte();
					int tongTai = r.readInt(), tongXiu = r.readInt(), playersTai = r.readInt(), playersXiu = r.readInt();
					TaiXiuInfo round = screen.dialogTaiXiu.getTXInfo();
					round.moneyWin = r.readInt();
					round.moneyRefund = r.readInt();
					info.mainInfo.money = r.readInt();
					screen.dialogTaiXiu.onFinishGame(face1, face2, face3, tongTai, tongXiu, playersTai, playersXiu);
					break;
				case SendData.TOP_TX:
					ArrayList<TopInfo> rows = new ArrayList<TopInfo>();
					for (int i = r.readByte(); i > 0; i--) {
						TopInfo row = new TopInfo();
						row.name = r.readUTF();
						row.money = r.readInt();
						rows.add(row);
					}
					screen.dialogBXH.onShow(rows);
					break;
				case SendData.MINI_POKER:
					if (r.readByte() == 1) {
						// readFully throws EOFException if fewer than five card bytes remain.
						byte[] cards = new byte[5];
						r.readFully(cards);
						int win = r.readInt();
						info.mainInfo.money = r.readInt();
						screen.dialogMinipoker.onResult(cards, win);
					} else
						screen.dialogConfirm.onShow(r.readUTF());
					break;
				case SendData.QUAY_SO:
					if (r.readByte() == 1) {
						byte segment = r.readByte(), type = r.readByte();
						int value = r.readInt();
						String prize = r.readUTF();
						info.mainInfo.money = r.readInt();
						screen.dialogQuayso.spine(segment, type, value, prize);
					} else
						screen.dialogConfirm.onShow(r.readUTF());
					break;
				default:
					break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Pushes and the Tài Xỉu poll come unasked; every other reply answers a request that
		// showed the waiting dialog.
		boolean unasked = msg.command == SendData.CHAT || msg.command == SendData.INFO_TX
				|| (msg.command >= SendData.START_TX && msg.command <= SendData.FINISH_TX);
		// The range covers START_TX, WAIT_TX and FINISH_TX only because they are 17, 18 and 19.
		// For example, CHAT (12) and WAIT_TX (18) leave the waiting dialog open, while BET_TX (16)
		// and TOP_TX (20) close it.
		if (screen != null && !unasked)
			screen.dialogWaitting.onHide();
	}

	/** The connection could not be made or dropped: back to the login stage, which says why. */
	public static void onDisconnect(String reason) {
		MainGame game = BaseInfo.gI().game;
		// Stored before the null check, so the reason is kept even when the main screen does not
		// exist yet.
		MainGame.pendingMessage = reason;
		if (game.mainScreen == null)
			return;
		// The wait and every dialog close before the stage switches to login; then mainScreen
		// becomes the game's current screen.
		game.mainScreen.dialogWaitting.onHide();
		game.mainScreen.disableAllDialog();
		game.mainScreen.setStage(MainScreen.StateGame.LOGIN);
		game.setScreen(game.mainScreen);
	}

	/**
	 * Reads the profile in fixed field order into the shared MainInfo, then the letter count and
	 * InfoGame.typeActive, and moves to the menu. The menu's game list comes from
	 * InfoGame.listGame as filled by the last INFO_GAME reply.
	 */
	private static void onLogin(MainScreen screen, DataInputStream r) throws IOException {
		MainInfo mainInfo = BaseInfo.gI().mainInfo;
		mainInfo.idPlayer = r.readUTF();
		mainInfo.namePlayer = r.readUTF();
		mainInfo.money = r.readInt();
		mainInfo.avatar = r.readByte();
		mainInfo.phoneNumber = r.readUTF();
		mainInfo.type = r.readByte();
		mainInfo.editedName = r.readBoolean();
		mainInfo.level = r.readInt();
		mainInfo.vipPoint = r.readInt();
		mainInfo.soLanThang = r.readInt();
		mainInfo.soLanThua = r.readInt();
		mainInfo.soTienMax = r.readInt();
		mainInfo.LanDangNhapCuoi = r.readUTF();
		mainInfo.soLuotQuay = r.readInt();
		BaseInfo.gI().soTinNhan = r.readInt();
		InfoGame.typeActive = r.readInt();
		screen.setStage(MainScreen.StateGame.MENU);
		screen.menu.initListGame(InfoGame.listGame);
		screen.menu.initIOSReview();
	}

	/**
	 * Layout: a field byte (0 phone, 1 name, 2 avatar, as SendData sends), a status byte, a value
	 * string, and a message string for fields other than 2. Example: field 2, status 1, value "7"
	 * sets avatar 7 and hides dialogForgetPass, without reading or showing a message.
	 */
	private static void onUpdateProfile(MainScreen screen, DataInputStream r) throws IOException {
		byte field = r.readByte();
		boolean ok = r.readByte() == 1;
		String value = r.readUTF();
		MainInfo mainInfo = BaseInfo.gI().mainInfo;
		if (ok && field == 0)
			mainInfo.phoneNumber = value;
		if (ok && field == 1) {
			mainInfo.namePlayer = value;
			mainInfo.editedName = true;
		}
		if (ok && field == 2)
			mainInfo.avatar = Integer.parseInt(value);
		if (ok)
			screen.dialogForgetPass.onHide();
		if (field != 2)
			screen.dialogConfirm.onShow(r.readUTF());
	}

	/**
	 * listGame, listEvent and cauThoais are cleared before refilling, so a repeated config
	 * replaces rather than appends. The notice, wheel image and purchase lists wait in locals
	 * until the whole reply is read, and only then reach the menu, room, wheel and top-up dialogs.
	 */
	private static void readConfig(MainScreen screen, DataInputStream r) throws IOException {
		InfoGame.listGame.clear();
		for (int i = r.readByte(); i > 0; i--) {
			GameInfo game = new GameInfo();
			game.id = r.readByte();
			game.status = r.readByte();
			InfoGame.listGame.add(game);
		}
		InfoGame.chargingConfig.isSMS = r.readBoolean();
		InfoGame.chargingConfig.isSMS9029 = r.readBoolean();
		InfoGame.chargingConfig.isIAP = r.readBoolean();
		InfoGame.smsInfo = readSMSList(r);
		// Not kept in InfoGame; only the top-up dialog receives this list.
		ArrayList<SMSInfo> list9029 = readSMSList(r);
		ArrayList<TyGia> rates = new ArrayList<TyGia>();
		for (int i = r.readByte(); i > 0; i--) {
			TyGia rate = new TyGia();
			rate.nap = r.readInt();
			rate.nhanduoc = r.readInt();
			rates.add(rate);
		}
		ArrayList<Product> products = new ArrayList<Product>();
		for (int i = r.readByte(); i > 0; i--) {
			Product product = new Product();
			product.key = r.readUTF();
			product.moneyGet = r.readInt();
			product.moneyCharge = r.readUTF();
			products.add(product);
		}
		BaseInfo info = BaseInfo.gI();
		info.listEvent.clear();
		for (int i = r.readByte(); i > 0; i--)
			info.listEvent.add(r.readUTF());
		info.cauThoais.clear();
		for (int i = r.readByte(); i > 0; i--) {
			int key = r.readByte();
			ArrayList<String> phrases = new ArrayList<String>();
			for (int j = r.readByte(); j > 0; j--)
				phrases.add(r.readUTF());
			info.cauThoais.put(key, phrases);
		}
		InfoGame.TXT_PhoneNumber = r.readUTF();
		InfoGame.linkForum = r.readUTF();
		info.textEarnMoney = r.readUTF();
		String notice = r.readUTF();
		String wheelImage = r.readUTF();
		info.iosReview.review = r.readBoolean();
		InfoGame.isActive9029 = r.readBoolean();
		// A single SMS entry with the same six-field layout as each item of readSMSList.
		InfoGame.activeSMS = readSMS(r);

		screen.menu.commonGroup.noti.setText(notice);
		screen.room.commonGroup.noti.setText(notice);
		screen.dialogQuayso.setBkg(wheelImage);
		screen.dialogNapTien.initSMS(InfoGame.smsInfo);
		screen.dialogNapTien.init9029(list9029);
		screen.dialogNapTien.initTyGia(rates);
		screen.dialogNapTien.initIAP(products);
	}

	private static ArrayList<SMSInfo> readSMSList(DataInputStream r) throws IOException {
		ArrayList<SMSInfo> list = new ArrayList<SMSInfo>();
		for (int i = r.readByte(); i > 0; i--)
			list.add(readSMS(r));
		return list;
	}

	private static SMSInfo readSMS(DataInputStream r) throws IOException {
		SMSInfo sms = new SMSInfo();
		sms.syntax = r.readUTF();
		sms.syntaxVT = r.readUTF();
		sms.port = r.readUTF();
		sms.moneyGet = r.readInt();
		sms.moneyCharge = r.readInt();
		sms.mess = r.readUTF();
		return sms;
	}

	private static ArrayList<TableItem> readTables(DataInputStream r) throws IOException {
		ArrayList<TableItem> tables = new ArrayList<TableItem>();
		for (int i = r.readByte(); i > 0; i--) {
			TableItem table = new TableItem();
			table.id = r.readInt();
			table.money = r.readInt();
			table.needMoney = r.readInt();
			table.maxMoney = r.readInt();
			table.nUser = r.readByte();
			table.maxUser = r.readByte();
			table.lock = r.readByte();
			table.status = r.readByte();
			tables.add(table);
		}
		return tables;
	}

	private static void readGifts(DataInputStream r, ArrayList<GiftInfo> gifts) throws IOException {
		gifts.clear();
		for (int i = r.readByte(); i > 0; i--) {
			GiftInfo gift = new GiftInfo();
			gift.name = r.readUTF();
			gift.price = r.readInt();
			gifts.add(gift);
		}
	}

	/**
	 * The history is a length byte followed by exactly that many bytes read with readFully; the
	 * last four ints are the player's own stakes on each side, then refund and win.
	 */
	private static TaiXiuInfo readTaiXiu(DataInputStream r) throws IOException {
		TaiXiuInfo tx = new TaiXiuInfo();
		tx.id = r.readInt();
		tx.moneyTai = r.readInt();
		tx.moneyXiu = r.readInt();
		tx.playerTai = r.readInt();
		tx.playerXiu = r.readInt();
		tx.timeRaise = r.readInt();
		tx.timeWait = r.readInt();
		tx.resultTaiXiu = new ResultTaiXiu(r.readByte(), r.readByte(), r.readByte());
		tx.history = new byte[r.readByte()];
		r.readFully(tx.history);
		tx.myMoneyTai = r.readInt();
		tx.mymoneyXiu = r.readInt();
		tx.moneyRefund = r.readInt();
		tx.moneyWin = r.readInt();
		return tx;
	}
}
