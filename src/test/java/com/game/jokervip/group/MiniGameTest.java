/*
 * Runs the mini-game panel against the server in fixed name order. a checks the floating button, b
 * bets both Tai Xiu sides, c pulls mini poker, d uses up the wheel's three spins, and e reuses the
 * Tai Xiu group that b opened. After each test, auto spin is cleared and all six dialogs are
 * closed.
 */
package com.game.jokervip.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.minigame.minipoker.GroupMiniPoker;
import com.game.jokervip.dialog.minigame.minipoker.Spine;
import com.game.jokervip.dialog.minigame.quayso.GroupQuaySo;
import com.game.jokervip.dialog.minigame.taixiu.GroupTaiXiu;
import com.game.jokervip.screen.MainScreen;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.utils.MyButton;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.lang.reflect.Method;

import server.StandInServer;

import static com.game.jokervip.GameHarness.*;
import static org.junit.Assert.*;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MiniGameTest {
	/**
	 * Payouts of the 12 wheel segments, one per 30 degrees, indexed as at the balance check in the
	 * wheel test.
	 */
	static final int[] PRIZE = {500, 0, 1000, 0, 2000, 0, 5000, 0, 10000, 0, 50000, 0};
	static MainScreen s;
	static MiniGame mg;

	@BeforeClass
	public static void login() throws Exception {
		s = startAtLogin();
		mg = s.miniGame;
		assertFalse(mg.isVisible());
		click(field(s.login, "btnFB"));
		waitUntil(() -> s.stateGame == MainScreen.StateGame.MENU);
	}

	static int money() {
		return info().mainInfo.money;
	}

	/**
	 * Returns the n-th child, counting from 0, of type c in child order, or null when there are
	 * fewer.
	 */
	static <T> T child(Group g, Class<T> c, int n) {
		for (Actor a : g.getChildren())
			if (c.isInstance(a) && n-- == 0)
				return c.cast(a);
		return null;
	}

	static MyButton btn(Group g, int n) {
		return child(g, MyButton.class, n);
	}

	static String text(Actor a) {
		// Collects every Label's text depth-first, each followed by "|", so a single label showing
		// 3 gives "3|".
		String t = a instanceof Label ? ((Label) a).getText() + "|" : "";
		if (a instanceof Group)
			for (Actor c : ((Group) a).getChildren())
				t += text(c);
		return t;
	}

	static void open(Group entry, BaseDialog d) throws Exception {
		// Presses the panel button only while isShow is false, so an open panel is left as it is
		// across tests.
		if (!mg.isShow)
			click(field(mg, "buttonMiniGame"));
		click(btn(entry, 0));
		waitUntil(() -> d.isShowing);
	}

	static void close(BaseDialog d) throws Exception {
		run(() -> d.onHide());
		waitUntil(() -> d.getStage() == null);
	}

	@After
	public void closeDialogs() throws Exception {
		// Auto spin goes off first so mini poker stops starting rounds that would move the balance
		// in later tests.
		run(() -> ((GroupMiniPoker) s.dialogMinipoker.groupDialog).checkAuto.setChecked(false));
		for (BaseDialog d : new BaseDialog[]{s.dialogConfirm, s.dialogLichSu, s.dialogBXH, s.dialogTaiXiu, s.dialogMinipoker, s.dialogQuayso})
			close(d);
	}

	@Test
	public void a_buttonShowsCountdownAndSpinsDragsInsideAndOpens() throws Exception {
		assertTrue(mg.isVisible());
		waitUntil(() -> mg.lblSoLuotQuay.isVisible() && text(mg.lblSoLuotQuay).equals("3|"));
		waitUntil(() -> mg.lblTimeTX.isVisible() && text(mg.lblTimeTX).equals("2|"));
		Actor b = field(mg, "buttonMiniGame");
		run(() -> {
			// Touches at (45,45) inside the button and drags to screen (10,710), near the
			// bottom-left of the 720-high window in y-down space; the assert expects the panel at
			// 50,50 and still closed.
			Vector2 p = b.getStage().stageToScreenCoordinates(b.localToStageCoordinates(new Vector2(45, 45)));
			InputProcessor in = Gdx.input.getInputProcessor();
			in.touchDown((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
			in.touchDragged(10, 710, 0);
			in.touchUp(10, 710, 0, Input.Buttons.LEFT);
		});
		assertEquals("50.0,50.0,false", mg.getX() + "," + mg.getY() + "," + mg.isShow);
		click(b);
		waitUntil(() -> mg.getX() == 150 && mg.getY() == 150 && mg.gr_quaySo.getScaleX() == 1 && mg.gr_taiXiu.getScaleX() == 1
				&& mg.gr_miniPoker.getScaleX() == 1 && mg.gr_bauCua.getScaleX() == 1);
	}

	static void bet(GroupTaiXiu g, String side, Group pick, int amount) throws Exception {
		click(field(g, side));
		// Amount button 1 stakes 1000 and button 0 stakes 100, as the balance checks show; button
		// 5 confirms, and pressed alone it gives the 100 minimum toast.
		click(btn(pick, amount));
		click(btn(pick, 5));
	}

	@Test
	public void b_taiXiuTakesBetsOnBothSidesPaysTheWinnerAndListsIt() throws Exception {
		open(mg.gr_taiXiu, s.dialogTaiXiu);
		GroupTaiXiu g = (GroupTaiXiu) s.dialogTaiXiu.groupDialog;
		Group pick = field(g, "pickMoney");
		Label rise = field(g, "lb_timeRise");
		waitUntil(() -> rise.isVisible() && text(rise).equals("2|"));
		// The server's round is read before betting, then matched against lb_phien and the history
		// row.
		int m = money(), round = field(server, "round");
		click(field(g, "buttonDatTai"));
		click(btn(pick, 5));
		assertEquals("Số tiền đặt tối thiểu là 100!|", text(s.toast));
		bet(g, "buttonDatTai", pick, 1);
		waitUntil(() -> money() == m - 1000 && !pick.isVisible());
		// the picker ignores a second bet within a second
		Thread.sleep(1000);
		bet(g, "buttonDatXiu", pick, 0);
		waitUntil(() -> money() == m - 1100 && text(field(g, "lb_phien")).equals("#" + round + "|"));
		waitUntil(() -> money() != m - 1100);
		Actor dice = field(g, "xucxac");
		Image tai = field(g, "imgTai"), xiu = field(g, "imgXiu");
		// Read in one render-thread call so every value comes from the same frame: totals 1,000
		// and 100, one bettor per side, dice shown, and only the winner's image animating.
		String shown = run(() -> text(field(g, "lb_moneyTai")) + text(field(g, "lb_moneyXiu")) + text(field(g, "lb_soNgTai"))
				+ text(field(g, "lb_soNgXiu")) + dice.isVisible() + tai.hasActions() + xiu.hasActions());
		waitUntil(() -> (float) field(dice, "rolling") <= 0);
		String[] faces = text(dice).split("\\|");
		int sum = Integer.parseInt(faces[0]) + Integer.parseInt(faces[1]) + Integer.parseInt(faces[2]);
		// With 1000 on Tai and 100 on Xiu, a Tai win pays 2000, leaving m - 1100 + 2000 = m + 900;
		// a Xiu win pays 200, leaving m - 900.
		boolean taiWins = sum > 10;
		assertEquals("1,000|100|1|1|true" + taiWins + !taiWins, shown);
		assertEquals(m + (taiWins ? 900 : -900), money());
		Image last = ((Image[]) field(g, "bullet_result"))[0];
		waitUntil(() -> last.isVisible() && last.getDrawable() == field(g, taiWins ? "trd_tai" : "trd_xiu"));

		click(btn(g, 3));
		// Button 3 opens the history; this round's row must show 1,100 staked, the payout 2,000 or
		// 200, and the faces with their sum, such as 3-4-5 (12).
		waitUntil(() -> text(s.dialogLichSu).matches(".*\\|#" + round + "\\|[^|]+\\|Tài\\|1,100\\|0\\|" + (taiWins ? "2,000" : "200")
				+ "\\|" + faces[0] + "-" + faces[1] + "-" + faces[2] + " \\(" + sum + "\\)\\|.*"));
		close(s.dialogLichSu);
		click(btn(g, 2));
		waitUntil(() -> text(s.dialogBXH).contains("|1|" + info().mainInfo.namePlayer + "|" + (taiWins ? "2,000" : "200") + " xu|"));
	}

	@Test
	public void c_miniPokerPaysTheDealtHandRefusesASpinWhileTurningAndAutoSpins() throws Exception {
		open(mg.gr_miniPoker, s.dialogMinipoker);
		GroupMiniPoker g = (GroupMiniPoker) s.dialogMinipoker.groupDialog;
		Spine lever = child(g, Spine.class, 0);
		click(btn(g, 1));
		int m = money();
		click(lever);
		waitUntil(() -> g.arrCard.isSpine);
		click(lever);
		assertEquals("Vui lòng chờ quay hết ván!|", text(s.toast));
		waitUntil(() -> !g.arrCard.isSpine);
		int[] cards = new int[5];
		for (int i = 0; i < 5; i++)
			cards[i] = field(((Object[]) field(g.arrCard, "cardCenter"))[i], "id");
		// The expected win uses the server's own private rankHand and POKER_MULTIPLIER, so a hand
		// with multiplier 0 expects only the 1000 stake lost and an empty lbWin.
		Method rank = StandInServer.class.getDeclaredMethod("rankHand", int[].class);
		rank.setAccessible(true);
		int win = 1000 * ((int[]) field(server, "POKER_MULTIPLIER"))[(int) rank.invoke(null, cards)];
		assertEquals(m - 1000 + win, money());
		waitUntil(() -> text(field(g, "lbWin")).equals(win > 0 ? "+" + BaseInfo.formatMoneyDetail(win) + "|" : "|"));

		click(g.checkAuto);
		waitUntil(() -> g.arrCard.isSpine);
		long start = System.currentTimeMillis();
		waitUntil(() -> !g.arrCard.isSpine);
		waitUntil(() -> g.arrCard.isSpine);
		// Measured from the start of one auto spin to the start of the next, so the 3.5 to 5 s
		// window covers one spin plus the pause after it.
		long gap = System.currentTimeMillis() - start;
		click(g.checkAuto);
		assertTrue("" + gap, gap > 3500 && gap < 5000);
	}

	@Test
	public void d_wheelPaysItsSegmentUntilTheServerSaysNoSpinsLeft() throws Exception {
		open(mg.gr_quaySo, s.dialogQuayso);
		GroupQuaySo g = (GroupQuaySo) s.dialogQuayso.groupDialog;
		Group wheel = field(g, "group_Circle");
		for (int i = 0; i < 3; i++) {
			int m = money();
			click(btn(g, 0));
			waitUntil(() -> field(g, "isSpine"));
			if (i == 0) {
				click(btn(g, 0));
				assertEquals("Xin chờ quay xong!|", text(s.toast));
			}
			// ends the 9 s turn at once
			run(() -> {
				wheel.act(9);
				wheel.act(0);
			});
			// The index is 11 minus the whole 30-degree steps short of 1785: rotation 1785 gives
			// index 11, paying 0, and 1755 gives index 10, paying 50000.
			assertEquals(m + PRIZE[11 - Math.round((1785 - wheel.getRotation()) / 30)], money());
		}
		waitUntil(() -> !mg.lblSoLuotQuay.isVisible());
		click(btn(g, 0));
		waitUntil(() -> text(s.dialogConfirm).contains("|Bạn đã hết lượt quay!|"));
	}

	@Test
	public void e_taiXiuClosedAfterARoundLeavesNoCountdownAndATotalThatDropsStaysDown() throws Exception {
		GroupTaiXiu g = (GroupTaiXiu) s.dialogTaiXiu.groupDialog;
		Actor dice = field(g, "xucxac");
		// Waits for server phase 0, then phase 2 with the dice shown, so the show and hide below
		// come after a round has ended.
		waitUntil(() -> (int) field(server, "phase") == 0);
		waitUntil(() -> (int) field(server, "phase") == 2 && dice.isVisible());
		long left = run(() -> {
			s.dialogTaiXiu.onShow();
			s.dialogTaiXiu.onHide();
			// Time left is timeWait minus the time since timeReceiveWait; it must be 0 or less, so
			// no countdown is left running.
			return mg.timeWait - (System.currentTimeMillis() - mg.timeReceiveWait);
		});
		assertTrue("" + left, left <= 0);
		Label total = field(g, "lb_moneyTai");
		assertEquals("100|", run(() -> {
			MainScreen.changeMoney(0, 3000, total);
			MainScreen.changeMoney(3000, 100, total);
			// The counts go from 0 up to 3000, then down to 100, and 50 steps of 0.1 s give 5 s;
			// the label must end at 100, so the rise does not overwrite the later drop.
			for (int i = 0; i < 50; i++)
				total.act(0.1f);
			return text(total);
		}));
	}
}
