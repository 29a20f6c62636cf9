/*
 * Registers one account for the class and then drives the menu's top bar, inbox, notices, rules,
 * prize list and profile dialogs through taps. Test names carry letter prefixes and run in name
 * order. Before each test, menu hides all dialogs. The public helpers wait for dialog animations
 * to finish and find buttons by caption or atlas region. shows and said wait on visible label
 * text, so results are checked as the player sees them.
 */
package com.game.jokervip.stagegame;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.groups.GroupConfirm;
import com.game.jokervip.dialog.groups.GroupHuongDan;
import com.game.jokervip.dialogs.GroupPanel;
import com.game.jokervip.group.CommonGroup;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.screen.MainScreen;
import com.game.jokervip.screen.MainScreen.StateGame;
import com.game.jokervip.utils.MyButton;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.util.ArrayList;
import java.util.Map;

import static com.game.jokervip.GameHarness.*;
import static org.junit.Assert.*;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuStageTest {
	/**
	 * NAME has 14 characters. The top bar keeps the first 10 and appends "..", giving
	 * "menuplayer..".
	 */
	static final String NAME = "menuplayer1234", PASS = "pass9876";
	static MainScreen s;
	static CommonGroup top;

	/**
	 * Registers NAME once. Later tests rely on that account's fresh state and on the earlier tests
	 * in name order.
	 */
	@BeforeClass
	public static void login() throws Exception {
		s = startAtLogin();
		top = s.menu.commonGroup;
		tap(btn(s.login.getRoot(), "Đăng ký"));
		type(field(s.login, "txtUsernameReg"), NAME);
		type(field(s.login, "txtPasswordReg"), PASS);
		type(field(s.login, "txtRePasswordReg"), PASS);
		tap(btn(s.login.getRoot(), "Đồng ý"));
		waitUntil(() -> s.stateGame == StateGame.MENU);
	}

	@Before
	public void closeDialogs() throws Exception {
		menu();
	}

	// The helpers below are shared with RoomStageTest and GroupNapTienTest.
	public static MainScreen facebook() throws Exception {
		MainScreen s = startAtLogin();
		tap(btn(s.login.getRoot(), "Đăng nhập qua Facebook"));
		waitUntil(() -> s.stateGame == StateGame.MENU);
		return s;
	}

	/** Closes every dialog and shows the menu. */
	public static void menu() throws Exception {
		// The dialog stage is taken before the hiding starts, so the wait watches the same stage.
		Stage d = game.mainScreen.stageDialog;
		run(() -> {
			for (Actor a : d.getActors())
				if (a instanceof BaseDialog)
					((BaseDialog) a).onHide();
			game.mainScreen.setStage(StateGame.MENU);
		});
		waitUntil(() -> !d.getActors().select(a -> a instanceof BaseDialog).iterator().hasNext());
	}

	/** Waits until no dialog is growing or shrinking, scrolls a into view as a swipe would, then taps it. */
	public static void tap(Actor a) throws Exception {
		// A dialog whose scale is not 1 is still growing or shrinking, and a tap then could miss
		// its target.
		waitUntil(() -> {
			for (Actor d : game.mainScreen.stageDialog.getActors())
				if (d instanceof BaseDialog && ((BaseDialog) d).groupDialog.getScaleX() != 1)
					return false;
			return true;
		});
		run(() -> {
			// Each enclosing ScrollPane is scrolled to a's box, measured in the pane's direct
			// child. updateVisualScroll jumps there instead of animating.
			for (Actor p = a; p.getParent() != null; p = p.getParent())
				if (p.getParent() instanceof ScrollPane) {
					ScrollPane pane = (ScrollPane) p.getParent();
					pane.validate();
					Vector2 v = a.localToAscendantCoordinates(p, new Vector2());
					pane.scrollTo(v.x, v.y, a.getWidth(), a.getHeight());
					pane.updateVisualScroll();
				}
		});
		click(a);
	}

	/** The first button under g captioned key or drawn with the atlas region key. */
	public static MyButton btn(Group g, String key) throws Exception {
		return run(() -> find(g, key));
	}

	/**
	 * Searches depth-first, so the first match in child order wins. Because && binds tighter than
	 * ||, a caption match and an atlas-region match are separate alternatives. The region is
	 * compared by identity.
	 */
	static MyButton find(Group g, String key) {
		for (Actor a : g.getChildren()) {
			if (a instanceof MyButton) {
				MyButton b = (MyButton) a;
				if (b.label != null && b.label.textEquals(key) || b.image.getDrawable() instanceof TextureRegionDrawable
						&& ((TextureRegionDrawable) b.image.getDrawable()).getRegion() == ResourceManager.shared().atlasMain.findRegion(key))
					return b;
			}
			// Every child Group is searched in turn, even when it is a MyButton that did not
			// match.
			MyButton b = a instanceof Group ? find((Group) a, key) : null;
			if (b != null)
				return b;
		}
		return null;
	}

	/** The visible labels under a, each followed by "|"; call it on the render thread. */
	public static String text(Actor a) {
		// Hidden children are skipped along with everything under them. For example, label "A",
		// hidden label "B" and label "C" give "A|C|".
		String t = a instanceof Label ? ((Label) a).getText() + "|" : "";
		if (a instanceof Group)
			for (Actor c : ((Group) a).getChildren())
				t += c.isVisible() ? text(c) : "";
		return t;
	}

	/**
	 * Waits until the dialog is showing and its visible text contains part.
	 */
	public static void shows(BaseDialog d, String part) throws Exception {
		waitUntil(() -> d.isShowing && text(d).contains(part));
	}

	/** The confirm dialog (the notice one or the SMS one) grown in and staying with msg. */
	public static GroupConfirm said(String msg) throws Exception {
		// A one-element array holds the match because the lambda can only capture effectively
		// final locals.
		GroupConfirm[] shown = {null};
		waitUntil(() -> {
			for (BaseDialog d : new BaseDialog[]{game.mainScreen.dialogConfirm, game.mainScreen.dialogConfirmSMS})
				if (d.isShowing && !game.mainScreen.tweenManager.containsTarget(d.groupDialog)
						&& ((GroupConfirm) d.groupDialog).lbl.textEquals(msg))
					shown[0] = (GroupConfirm) d.groupDialog;
			return shown[0] != null;
		});
		return shown[0];
	}

	/**
	 * Tapping the avatar opens the player's own profile; the ID line shows that it has loaded.
	 */
	static void profile() throws Exception {
		tap(top.avata);
		shows(s.dialogThongTin, "ID: " + info().mainInfo.idPlayer);
	}

	@Test
	public void a_lockedGameSaysComingSoonAndAnOpenGameOpensItsRoomList() throws Exception {
		Table games = field(s.menu.chooseGame, "table");
		Label toast = field(s.toast, "lb_thongbao"), title = field(s.room.commonGroup, "lblGame");
		// Entry 10 is locked and only shows a toast, while entry 9 opens the room list of game id
		// 9.
		tap(games.getChildren().get(10));
		waitUntil(() -> s.toast.isVisible() && toast.textEquals("Coming soon!"));
		assertEquals(StateGame.MENU, s.stateGame);
		tap(games.getChildren().get(9));
		waitUntil(() -> s.stateGame == StateGame.ROOM && title.textEquals("CHẮN"));
		assertEquals(9, s.game.gameID);
	}

	@Test
	public void b_topBarShowsUnreadBadgeNoticeAvatarAndShortenedName() throws Exception {
		Label badge = field(top, "lblNumMess"), name = field(top, "lblName");
		// The badge shows the one welcome letter, and the 14-character name is cut to 10
		// characters plus "..".
		waitUntil(() -> badge.isVisible() && badge.textEquals("1") && name.textEquals("menuplayer.."));
		assertEquals("Chào mừng bạn đến với sảnh game bài! Chúc bạn chơi vui vẻ.", field(top.noti, "text"));
		assertSame(ResourceManager.shared().getAvatar(0), top.avata.getDrawable());
	}

	@Test
	public void c_inboxListsTheLettersAndOpensOne() throws Exception {
		tap(field(top, "btnMessage"));
		shows(s.dialogHomThu, "1|Chào mừng bạn mới|");
		tap(((GroupPanel) s.dialogHomThu.groupDialog).table.getChildren().first());
		shows(s.dialogDocThu, "Chào mừng bạn mới|Chào " + NAME + "! Tài khoản của bạn đã được tạo với 50.000 xu");
		// Reading the only letter hides the unread badge.
		waitUntil(() -> !((Label) field(top, "lblNumMess")).isVisible());
	}

	@Test
	public void d_noticesListTheEventsOrSayThereAreNone() throws Exception {
		tap(field(top, "btn_thongbao"));
		shows(s.dialogEvent, "- Tặng 3 lượt quay may mắn miễn phí cho mỗi tài khoản mới!|- Đặt cược Tài Xỉu");
		menu();
		// The events are copied before clearing and restored in finally, so later tests still see
		// the list.
		ArrayList<String> events = new ArrayList<>(info().listEvent);
		run(() -> info().listEvent.clear());
		try {
			tap(field(top, "btn_thongbao"));
			said("Hiện tại không có thông báo nào!");
		} finally {
			run(() -> info().listEvent.addAll(events));
		}
	}

	@Test
	public void e_rulesShowEachGamesPageAndTaiXiusFromItsDialog() throws Exception {
		GroupHuongDan g = (GroupHuongDan) s.dialogHuongDan.groupDialog;
		String[] games = field(g, "TENGAME"), rules = field(g, "luatchoi");
		Label page = field(g, "label");
		tap(field(top, "btnluatchoi"));
		// Opens each game's rules page from the button captioned with its name and waits for that
		// page's text. The Tai Xiu help button is expected to show rules[10].
		for (int i = games.length - 1; i >= 0; i--) {
			String rule = rules[i];
			tap(btn(g, games[i]));
			waitUntil(() -> rule != null && page.textEquals(rule));
		}
		menu();
		tap(btn(s.miniGame, "btn_minigame"));
		tap(btn(s.miniGame, "btn_taixiu"));
		tap(btn(s.dialogTaiXiu, "btn_help"));
		waitUntil(() -> s.dialogHuongDan.isShowing && page.textEquals(rules[10]));
	}

	@Test
	public void f_prizeExchangeLoadsTheCatalogueWithPrices() throws Exception {
		tap(s.menu.btndoithuong);
		// Prices are shown with comma grouping.
		shows(s.dialogDoiThuong, "Điện thoại thông minh|25,000,000 xu|");
		shows(s.dialogDoiThuong, "THẺ CÀO|STT|Tên|Giá|1|Thẻ cào 10.000đ|12,000 xu|");
	}

	@Test
	public void g_ownProfileShowsStatsAndChangesTheDisplayName() throws Exception {
		profile();
		shows(s.dialogThongTin, NAME + "|ID: ");
		shows(s.dialogThongTin, "VIP point:|0|Số tiền: |50,000 xu|Số lần thắng:|0|Số lần thua:|0|");
		tap(field(s.dialogThongTin.groupDialog, "btn_editName"));
		// The single-input dialogForgetPass is also the name editing form. "luckystar77" has 11
		// characters and is shortened to "luckystar7..".
		type(field(s.dialogForgetPass.groupDialog, "txtInput"), "luckystar77");
		tap(btn(s.dialogForgetPass, "ĐỒNG Ý"));
		said("Đổi tên hiển thị thành công!");
		waitUntil(() -> ((Label) field(top, "lblName")).textEquals("luckystar7.."));
	}

	@Test
	public void h_phoneAndAvatarChangesReachTheServerAndShow() throws Exception {
		profile();
		tap(field(s.dialogThongTin.groupDialog, "btn_editSDT"));
		type(field(s.dialogForgetPass.groupDialog, "txtInput"), "0912345678");
		tap(btn(s.dialogForgetPass, "ĐỒNG Ý"));
		said("Cập nhật số điện thoại thành công!");
		menu();
		profile();
		shows(s.dialogThongTin, "SDT: 0912345678|");
		tap(btn(s.dialogThongTin, "Thay avatar"));
		// The avatar picker offers buttons avatar1 to avatar15. Choosing avatar5 stores 4 on the
		// server account and shows getAvatar(4), and both dialogs close.
		for (int i = 1; i <= 15; i++)
			assertNotNull(btn(s.dialogChangeAvatar, "avatar" + i));
		tap(btn(s.dialogChangeAvatar, "avatar5"));
		Object account = ((Map<?, ?>) field(server, "accounts")).get(NAME);
		waitUntil(() -> (int) field(account, "avatar") == 4 && top.avata.getDrawable() == ResourceManager.shared().getAvatar(4)
				&& !s.dialogThongTin.isShowing && !s.dialogChangeAvatar.isShowing);
	}

	@Test
	public void i_passwordChangeRefusesAWrongOldPasswordAndTakesTheRightOne() throws Exception {
		changePassword("wrong1234");
		said("Mật khẩu cũ không đúng!");
		menu();
		// With the correct old password the change succeeds, after which the account's password is
		// newpass555.
		changePassword(PASS);
		said("Đổi mật khẩu thành công!");
	}

	/**
	 * Opens the profile's password form, fills the old password and the same new password twice,
	 * then confirms.
	 */
	static void changePassword(String old) throws Exception {
		profile();
		tap(btn(s.dialogThongTin, "Đổi mật khẩu"));
		Group form = s.dialogChangePass.groupDialog;
		type(field(form, "txtOldPass"), old);
		type(field(form, "txtNewPass"), "newpass555");
		type(field(form, "txtConfirm"), "newpass555");
		tap(btn(form, "ĐỒNG Ý"));
	}
}
