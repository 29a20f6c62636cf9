/*
 * Defines the command byte of each request and builds each request as a Message whose body is
 * written in the field order the server reads. Most methods send at once through NetworkUtil; the
 * info-game, register and forgot-password builders only return the Message for the caller to send.
 * A writing error is printed, and the partly written message is still returned or sent.
 */
package com.game.jokervip.clientserver;

import com.game.jokervip.network.Message;
import com.game.jokervip.network.NetworkUtil;

import java.io.IOException;

/**
 * Builds and sends the requests. Each reply comes back under its request's command, and
 * ReceiveData handles it.
 */
public class SendData {
	/**
	 * Each reply arrives under the same byte as its request, so these values must match the server
	 * and stay distinct.
	 */
	public static final byte LOGIN = 0;
	public static final byte LOGIN_FB = -1;
	public static final byte CHECK_USERNAME = -69;
	public static final byte INFO_GAME = 1;
	public static final byte REGISTER = 2;
	public static final byte FORGET_PASS = 3;
	public static final byte CHANGE_PASS = 4;
	public static final byte UPDATE_PROFILE = 5;
	public static final byte GIFT_CODE = 6;
	public static final byte GAME_ID = 7;
	public static final byte UPDATE_ROOM = 8;
	public static final byte JOIN_TABLE = 9;
	public static final byte AUTO_JOIN = 10;
	public static final byte OUT_TABLE = 11;
	public static final byte CHAT = 12;
	public static final byte INBOX = 13;
	public static final byte INFO_GIFT = 14;
	public static final byte INFO_TX = 15;
	public static final byte BET_TX = 16;
	/**
	 * START_TX, WAIT_TX and FINISH_TX must stay consecutive, because ReceiveData tests them as one
	 * range to keep the waiting dialog open.
	 */
	public static final byte START_TX = 17;
	public static final byte WAIT_TX = 18;
	public static final byte FINISH_TX = 19;
	public static final byte TOP_TX = 20;
	public static final byte MINI_POKER = 21;
	public static final byte QUAY_SO = 22;
	public static final byte CARD = 108;

	/**
	 * Two four-byte ints, partner first and then version.
	 */
	public static Message getMessageInfoGame(int partner, int version) {
		Message msg = new Message(INFO_GAME);
		try {
			msg.writer().writeInt(partner);
			msg.writer().writeInt(version);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return msg;
	}

	public static Message onGetMessageRegister(String user, String pass, String phone, String imei) {
		return message(REGISTER, user, pass, phone, imei);
	}

	public static Message onGetMessagePass(String username) {
		return message(FORGET_PASS, username);
	}

	public static void changePass(String oldPass, String newPass) {
		send(message(CHANGE_PASS, oldPass, newPass));
	}

	/** field: 0 phone, 1 display name, 2 avatar id. */
	public static void onUpdateProfile(int field, String value) {
		Message msg = new Message(UPDATE_PROFILE);
		try {
			// writeByte keeps only the low eight bits of the field.
			msg.writer().writeByte(field);
			msg.writer().writeUTF(value);
		} catch (IOException e) {
			e.printStackTrace();
		}
		send(msg);
	}

	public static void onSendGiftCode(String code) {
		send(message(GIFT_CODE, code));
	}

	/**
	 * The id is boxed as a Byte, so message() writes it as one byte rather than as a string.
	 */
	public static void onSendGameID(byte id) {
		send(message(GAME_ID, id));
	}

	public static void onUpdateRoom() {
		send(message(UPDATE_ROOM));
	}

	/** money is the amount brought to the table, -1 where the game takes none. */
	public static void onJoinTable(String name, int id, String pass, int money) {
		Message msg = new Message(JOIN_TABLE);
		try {
			msg.writer().writeUTF(name);
			msg.writer().writeInt(id);
			msg.writer().writeUTF(pass);
			msg.writer().writeInt(money);
		} catch (IOException e) {
			e.printStackTrace();
		}
		send(msg);
	}

	public static void onAutoJoinTable() {
		send(message(AUTO_JOIN));
	}

	public static void onOutTable() {
		send(message(OUT_TABLE));
	}

	public static void onSendMsgChat(String text) {
		send(message(CHAT, text));
	}

	public static void onGetInboxMessage() {
		send(message(INBOX));
	}

	public static void onGetInfoGift() {
		send(message(INFO_GIFT));
	}

	public static void onGetInfoTX() {
		send(message(INFO_TX));
	}

	/** side: 0 Xỉu, 1 Tài. */
	public static void onBetTaiXiu(byte side, int money) {
		Message msg = new Message(BET_TX);
		try {
			msg.writer().writeByte(side);
			msg.writer().writeInt(money);
		} catch (IOException e) {
			e.printStackTrace();
		}
		send(msg);
	}

	public static void onGetTopTaiXiu() {
		send(message(TOP_TX));
	}

	public static void startMiniPoker(int typeBet) {
		// The cast keeps the low eight bits; for example, 200 is sent as -56.
		send(message(MINI_POKER, (byte) typeBet));
	}

	public static void startQuaySo() {
		send(message(QUAY_SO));
	}

	/** A message of Strings, and of one byte where the value is a Byte. */
	private static Message message(byte command, Object... values) {
		// Each value must be a String or a Byte; any other type fails the String cast with an
		// uncaught ClassCastException. With no values, the message holds only its command.
		Message msg = new Message(command);
		try {
			for (Object value : values) {
				if (value instanceof Byte)
					msg.writer().writeByte((Byte) value);
				else
					msg.writer().writeUTF((String) value);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return msg;
	}

	private static void send(Message msg) {
		NetworkUtil.GI().sendMessage(msg);
	}
}
