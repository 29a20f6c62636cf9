/*
 * Drives the client's room screen, which lists the tables of one game, through its UI against a
 * running server. All tests share one MainScreen that logs in once for the class. Each test starts
 * from the menu, enters a game's room by its position in the game chooser, and reads the table
 * list as the joined text of its row labels. Tests run in name order, so a_ runs before b_ even
 * though it is declared after it. Peer is a second client on its own socket: it sends framed
 * commands and reads chat pushes, so the chat test can check both directions.
 */
package com.game.jokervip.stagegame;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.jokervip.clientserver.SendData;
import com.game.jokervip.components.TableItem;
import com.game.jokervip.dialog.groups.GroupCauThoai;
import com.game.jokervip.group.ChonMucCuoc;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.screen.MainScreen;
import com.game.jokervip.screen.MainScreen.StateGame;
import com.game.jokervip.stagegame.base.CasinoStage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;

import static com.game.jokervip.GameHarness.*;
import static com.game.jokervip.stagegame.MenuStageTest.*;
import static org.junit.Assert.*;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RoomStageTest {
	/**
	 * Rows of game 0's list as the tests expect them, each "|bet|entry|seated/seats|status|". ROW3
	 * is the only full table (4/4), so hiding full tables leaves ROW1 + ROW2 + REST. REST holds
	 * the locked table shown as "KHÓA", a 5K table at 2/4 and a 10K table whose entry is 100K.
	 */
	static final String ROW1 = "|100 xu|1K xu|1/4|Chưa chơi|", ROW2 = "|500 xu|5K xu|0/2|Chưa chơi|", ROW3 = "|1K xu|10K xu|4/4|Đang chơi|",
			REST = "|2K xu|20K xu|0/2|KHÓA||5K xu|50K xu|2/4|Đang chơi||10K xu|100K xu|0/2|Chưa chơi|";
	/**
	 * Set once in login and kept across tests, so any state one test leaves on the screen is seen
	 * by the next unless toMenu undoes it.
	 */
	static MainScreen s;

	@BeforeClass
	public static void login() throws Exception {
		s = facebook();
	}

	/**
	 * Every test starts from the menu, whatever screen the previous one left open.
	 */
	@Before
	public void toMenu() throws Exception {
		menu();
	}

	/**
	 * Leaves the room through its "thoat1" button when not already at the menu, then taps the
	 * game's entry by its index among the chooser table's children. The final wait also checks
	 * gameID, so a room still showing an earlier game does not satisfy it; for example enter(9)
	 * waits for a room whose gameID is 9.
	 */
	static void enter(int game) throws Exception {
		if (s.stateGame != StateGame.MENU)
			tap(btn(s.room.commonGroup, "thoat1"));
		waitUntil(() -> s.stateGame == StateGame.MENU);
		tap(((Table) field(s.menu.chooseGame, "table")).getChildren().get(game));
		waitUntil(() -> s.stateGame == StateGame.ROOM && s.game.gameID == game);
	}

	/**
	 * Each row of the list is a Group inside the scroll pane's widget, and the actor that takes
	 * the tap is that group's first child; row(5) is the sixth table.
	 */
	static Actor row(int i) throws Exception {
		return run(() -> ((Group) ((Group) s.room.scrollPane.getWidget()).getChild(i)).getChild(0));
	}

	/**
	 * The list as one string, row after row, in the form of the ROW constants.
	 */
	static String rows() {
		return text(s.room.scrollPane.getWidget());
	}

	/**
	 * Leaves a seated table through the current stage's exit button and the OK of the leave
	 * confirmation, then waits to be back in the room.
	 */
	static void leave() throws Exception {
		tap(btn(s.currenStage.getRoot(), "thoat1"));
		tap(said("Bạn có muốn rời bàn không?").btnOK);
		waitUntil(() -> s.stateGame == StateGame.ROOM);
	}

	/**
	 * Both the current stage and the current casino must be t, and the info label must match
	 * exactly, e.g. "Bàn 102  -  Cược: 500 xu" with two spaces on each side of the dash.
	 */
	static boolean seatedAt(CasinoStage t, String info) throws Exception {
		return s.currenStage == t && s.curentCasino == t && ((Label) field(t, "lblInfo")).textEquals(info);
	}

	/** A table not yet playing whose entry is ten times its bet. */
	static TableItem table(int bet, int users, int seats, int maxMoney) {
		TableItem t = new TableItem();
		t.money = bet;
		t.needMoney = 10 * bet;
		t.nUser = users;
		t.maxUser = seats;
		t.maxMoney = maxMoney;
		// Status 1 is listed as "Chưa chơi"; for example table(100, 2, 4, 0) shows as "|100 xu|1K
		// xu|2/4|Chưa chơi|", as b_ expects.
		t.status = 1;
		return t;
	}

	/**
	 * Two tables, bet 100 at 2/4 and bet 200 at 4/4, are listed with the filter set to 300, which
	 * matches neither. The filter resets to -1 and the button goes back to "MỨC CƯỢC". With hiding
	 * full tables on, the 200 row is dropped, leaving only the 100 row.
	 */
	@Test
	public void b_filterMatchingNothingFallsBackToAllTablesAndHideFullSkipsFullOnes() throws Exception {
		enter(0);
		ArrayList<TableItem> list = new ArrayList<>();
		for (int n = 1; n <= 2; n++)
			list.add(table(100 * n, 2 * n, 4, 0));
		// The flag is turned off again inside the same block, so later tests on the same shared
		// state list full tables again, as c_ expects.
		run(() -> {
			s.room.muccuoc = 300;
			info().isHideTabeFull = true;
			s.room.createScollPane(list);
			info().isHideTabeFull = false;
		});
		assertEquals(-1, s.room.muccuoc);
		assertEquals("MỨC CƯỢC", s.room.btn_chonmuccuoc.label.getText().toString());
		assertEquals("|100 xu|1K xu|2/4|Chưa chơi|", run(() -> rows()));
	}

	/**
	 * Runs first by name. Two game 9 tables differ only in seats, 3 and 4; the 4-seat one's bet
	 * reads "100 xu Nâng cao" and both get rows. Counting ChonMucCuoc actors checks that
	 * rebuilding the list leaves exactly one bet menu on the room stage.
	 */
	@Test
	public void a_chanTableOfAnotherKindStillGetsItsRowAndEachRefreshKeepsOneBetMenu() throws Exception {
		enter(9);
		ArrayList<TableItem> list = new ArrayList<>();
		for (int seats = 3; seats <= 4; seats++)
			list.add(table(100, 0, seats, 1));
		run(() -> s.room.createScollPane(list));
		assertEquals("|100 xu|1K xu|0/3|Chưa chơi||100 xu Nâng cao|1K xu|0/4|Chưa chơi|", run(() -> rows()));
		assertEquals(1, (int) run(() -> {
			int menus = 0;
			for (Actor a : s.room.getActors())
				if (a instanceof ChonMucCuoc)
					menus++;
			return menus;
		}));
	}

	/**
	 * Checks the full list, then refresh, the bet filter, going back to all bets, and the
	 * hide-full checkbox on and off.
	 */
	@Test
	public void c_roomListShowsTheTablesRefreshesFiltersByBetAndHidesFullTables() throws Exception {
		enter(0);
		assertEquals(ROW1 + ROW2 + ROW3 + REST, run(() -> rows()));
		// Kept so the refresh can be seen to take effect: the wait passes once the room holds a
		// different ScrollPane object.
		ScrollPane list = s.room.scrollPane;
		tap(s.room.btn_lammoi);
		waitUntil(() -> s.room.scrollPane != list);
		tap(s.room.btn_chonmuccuoc);
		// Picking "500 xu" in the bet menu must leave only ROW2, with the button showing the
		// chosen bet.
		tap(btn(field(s.room, "chonmuccuoc"), "500 xu"));
		waitUntil(() -> rows().equals(ROW2) && s.room.btn_chonmuccuoc.label.textEquals("500 xu"));
		tap(s.room.btn_chonmuccuoc);
		tap(btn(field(s.room, "chonmuccuoc"), "TẤT CẢ"));
		// The hide-full checkbox is taken as the first CheckBox among the room stage's actors.
		CheckBox hideFull = run(() -> (CheckBox) s.room.getActors().select(a -> a instanceof CheckBox).iterator().next());
		tap(hideFull);
		waitUntil(() -> rows().equals(ROW1 + ROW2 + REST));
		tap(hideFull);
		waitUntil(() -> rows().equals(ROW1 + ROW2 + ROW3 + REST));
	}

	/**
	 * Row 5 is the last of REST, the 10K table with a 100K entry, and the expected message names
	 * that amount. Confirming must open the top-up dialog while the screen stays in the room.
	 */
	@Test
	public void d_tooLittleMoneyOffersTheTopUp() throws Exception {
		enter(0);
		tap(row(5));
		tap(said("Bạn cần có ít nhât 100K xu để vào bàn! Bạn muốn nạp thêm xu?").btnOK);
		waitUntil(() -> s.dialogNapTien.isShowing);
		assertEquals(StateGame.ROOM, s.stateGame);
	}

	/**
	 * Entry i of stages is the stage expected for game i / 2 and row i % 2; games 2, 3 and 7
	 * expect one stage for both rows. For example, i = 17 is game 8, row 1, pokerStage5, with info
	 * "Bàn 802  -  Cược: 500 xu".
	 */
	@Test
	public void e_joiningSeatsThePlayerAtTheStageOfEachGameAndLayout() throws Exception {
		CasinoStage[] stages = {s.phomStage, s.phomStage2, s.tlmnStage, s.tlmnStage2, s.xitoStage, s.xitoStage,
				s.maubinhStage, s.maubinhStage, s.bacayStage9, s.bacayStage5, s.liengStage9, s.liengStage5, s.xamStage,
				s.xamStage2, s.joker17Stage, s.joker17Stage, s.pokerStage9, s.pokerStage5, s.chanStage4, s.chanStage2};
		for (int i = 0; i < stages.length; i++) {
			int game = i / 2, row = i % 2;
			CasinoStage stage = stages[i];
			enter(game);
			tap(row(row));
			// In games 2, 5, 7 and 8, joining first asks how much money to bring in. For row 0
			// (bet 100) the range is 1,000 to 10,000, and for row 1 (bet 500) it is 5,000 to
			// 50,000: ten and a hundred times the bet. "Tối đa" must put the maximum between the
			// "-" and "+" buttons before "Vào bàn" joins.
			if (game == 2 || game == 5 || game == 7 || game == 8) {
				String max = row == 0 ? "10,000 xu" : "50,000 xu";
				shows(s.dialogRutTien, "Tối thiểu: " + (row == 0 ? "1,000 xu" : "5,000 xu") + " - Tối đa: " + max + "|");
				tap(btn(s.dialogRutTien, "Tối đa"));
				assertTrue(run(() -> text(s.dialogRutTien).contains("|-|" + max + "|+|")));
				tap(btn(s.dialogRutTien, "Vào bàn"));
			}
			// Table numbers are game * 100 + row + 1, so game 0 row 0 is "Bàn 1" and game 3 row 1
			// is "Bàn 302".
			waitUntil(() -> seatedAt(stage, "Bàn " + (game * 100 + row + 1) + "  -  Cược: " + (row == 0 ? "100 xu" : "500 xu")));
			leave();
		}
	}

	/**
	 * Of game 0's rows, table 5 (5K bet, 2/4) has the most players among those that are neither
	 * full, locked nor the 100K-entry table, and that is where play-now is expected to seat the
	 * player.
	 */
	@Test
	public void f_playNowSeatsThePlayerAtAnAffordableTableWithAFreeSeat() throws Exception {
		enter(0);
		tap(s.room.btn_choingay);
		waitUntil(() -> seatedAt(s.phomStage, "Bàn 5  -  Cược: 5K xu"));
	}

	/**
	 * The peer registers and sits at table 1 before the player taps row 0, the same table, so
	 * pushes reach both. Typed text, a quick-chat phrase and an emoticon each come back to the
	 * peer as "name: text", the emoticon as its code "emo7". An emoticon shows the image and hides
	 * the text bubble.
	 */
	@Test
	public void g_chatReachesEveryoneAtTheTableInHistoryAndBubble() throws Exception {
		try (Peer peer = new Peer()) {
			enter(0);
			tap(row(0));
			waitUntil(() -> s.currenStage == s.phomStage);
			String me = info().mainInfo.namePlayer + ": ";
			GroupCauThoai chat = (GroupCauThoai) s.dialogCauThoai.groupDialog;
			Label bubble = field(field(s.phomStage, "chat"), "lblContent");
			Actor emoticon = field(field(s.phomStage, "chat"), "img_emo");
			tap(btn(s.phomStage.getRoot(), "Chat"));
			type(field(chat, "txtChat"), "xin chao ca nha");
			tap(btn(chat, "Gửi"));
			assertEquals(me + "xin chao ca nha", peer.chat());
			tap(btn(s.phomStage.getRoot(), "Chat"));
			tap(btn(chat, "btn_chatnhanh"));
			// The first quick-chat phrase is the first child of the first row of the phrase list;
			// for game 0 the test expects "Ù rồi nhé!".
			tap(((Group) ((Table) ((ScrollPane) field(chat, "scrollCauthoai")).getWidget()).getChild(0)).getChild(0));
			waitUntil(() -> bubble.textEquals(me + "Ù rồi nhé!"));
			assertEquals(me + "Ù rồi nhé!", peer.chat());
			tap(btn(s.phomStage.getRoot(), "Chat"));
			tap(btn(chat, "btn_emo"));
			tap(btn(chat.scrollEmo, "emo7"));
			waitUntil(() -> emoticon.isVisible() && !bubble.isVisible());
			assertEquals(me + "emo7", peer.chat());
			// "emo" text naming no emoticon falls back to emo1 in the bubble and in the history.
			peer.send(SendData.CHAT, "xem demo nhe");
			TextureRegion emo1 = ResourceManager.shared().atlasMain.findRegion("emo1");
			ArrayList<Group> rows = field(chat.historyChat, "listChat");
			waitUntil(() -> ((TextureRegionDrawable) ((Image) emoticon).getDrawable()).getRegion() == emo1
					&& ((TextureRegionDrawable) ((Image) rows.get(rows.size() - 1).getChild(0)).getDrawable()).getRegion() == emo1);
			peer.send(SendData.CHAT, "chao ban");
			// In the history, a line carrying an emoticon contributes only its "name: " text, so
			// the expected tail has "me|" and "peerplayer1: |" where emo7 and the fallback image
			// stand.
			waitUntil(() -> bubble.textEquals("peerplayer1: chao ban") && text(chat.historyChat)
					.endsWith(me + "xin chao ca nha|" + me + "Ù rồi nhé!|" + me + "|peerplayer1: |peerplayer1: chao ban|"));
			// a line wider than the history wraps, and its row is as tall as the wrapped lines
			String line = "chao ca nha, hom nay ai thang nhieu nhat thi moi ca ban mot ly tra da nhe, con ai thua thi choi tiep van nua cho vui";
			peer.send(SendData.CHAT, line);
			waitUntil(() -> text(chat.historyChat).endsWith("peerplayer1: " + line + "|"));
			Group row = rows.get(rows.size() - 1);
			Label wrapped = (Label) row.getChild(0);
			// More than 1.5 line heights means the label wrapped onto at least two lines.
			assertTrue(run(() -> wrapped.getPrefHeight() > 1.5f * wrapped.getStyle().font.getLineHeight()
					&& row.getHeight() >= wrapped.getPrefHeight()));
		}
	}

	/**
	 * Runs for game 8, then game 7: play-now seats the player at the 9-seat poker stage or the
	 * Joker 17 stage, and the help lists hand names. The two lists differ: poker has "Thùng" and
	 * ends with "Mậu thầu", while Joker 17 starts with "Ngũ quý". Tapping the help must hide it
	 * again.
	 */
	@Test
	public void h_pokerAndJoker17TablesShowTheirHandRankingHelp() throws Exception {
		for (int game : new int[]{8, 7}) {
			CasinoStage table = game == 8 ? s.pokerStage9 : s.joker17Stage;
			enter(game);
			tap(s.room.btn_choingay);
			waitUntil(() -> s.currenStage == table);
			tap(btn(table.getRoot(), "btn_help"));
			String hands = game == 8 ? "Thùng phá sảnh|Tứ quý|Cù lũ|Thùng|Sảnh|Sám cô|Thú|Đôi|Mậu thầu|"
					: "Ngũ quý|Thùng phá sảnh|Tứ quý|Cù lũ|Sảnh|Sám cô|Thú|Đôi|";
			waitUntil(() -> text(table.getRoot()).contains(hands));
			Actor help = field(table, "help");
			tap(help);
			waitUntil(() -> !help.isVisible());
			leave();
		}
	}

	/** A second player at the Phỏm table 1, on its own connection. */
	static class Peer implements Closeable {
		final Socket socket = new Socket("127.0.0.1", server.getPort());
		final DataInputStream in = new DataInputStream(socket.getInputStream());

		Peer() throws IOException {
			// A 15 s read timeout makes a missing push fail the read with an exception instead of
			// hanging the test.
			socket.setSoTimeout(15000);
			// Registers as peerplayer1 and joins table 1 with an empty password and -1. The
			// replies are not read here; they wait in the stream until chat() skips them.
			send(SendData.REGISTER, "peerplayer1", "pass9876", "", "");
			send(SendData.JOIN_TABLE, "", 1, "", -1);
		}

		/**
		 * Frames one command: its byte, the payload length as a 4-byte int, then the payload.
		 * Strings go as writeUTF (2-byte length, modified UTF-8); every other value is cast to
		 * Integer and written as 4 bytes. The payload is built in memory first because its length
		 * must precede it.
		 */
		void send(int command, Object... values) throws IOException {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream data = new DataOutputStream(bytes);
			for (Object v : values)
				if (v instanceof String)
					data.writeUTF((String) v);
				else
					data.writeInt((Integer) v);
			// Writes straight to the socket stream with no buffer of its own, so nothing is left
			// waiting for a flush.
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			out.writeByte(command);
			out.writeInt(bytes.size());
			bytes.writeTo(out);
		}

		/** The next chat line pushed to this player: "name: text". */
		String chat() throws IOException {
			// Reads whole frames and drops any that are not CHAT, such as the replies to register
			// and join. The 15 s deadline is checked only between frames, and a silent socket
			// fails the read at the socket timeout instead. Null comes back only if non-chat
			// frames keep arriving until the deadline.
			for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
				byte command = in.readByte();
				byte[] payload = new byte[in.readInt()];
				in.readFully(payload);
				DataInputStream p = new DataInputStream(new ByteArrayInputStream(payload));
				// A chat payload is two UTF strings, sender name then text, joined here as "name:
				// text".
				if (command == SendData.CHAT)
					return p.readUTF() + ": " + p.readUTF();
			}
			return null;
		}

		public void close() throws IOException {
			socket.close();
		}
	}
}
