/*
 * Drives the login stage of one running game through its forms, buttons and the back key. signOut
 * runs before each test, and signUp also calls it. It hides dialogs, closes the network link,
 * shows the login form, and waits until no BaseDialog is left on the dialog stage. Accounts are
 * checked through the test server's maps. Platform services are swapped for recorder proxies so
 * that their calls can be compared as strings.
 */
package com.game.jokervip.stagegame;

import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.jokervip.dialog.BaseDialog;
import com.game.jokervip.dialog.groups.GroupConfirm;
import com.game.jokervip.manager.ResourceManager;
import com.game.jokervip.network.NetworkUtil;
import com.game.jokervip.screen.MainScreen;
import com.game.jokervip.screen.MainScreen.StateGame;
import com.game.jokervip.statics.BaseInfo;
import com.game.jokervip.utils.MyButton;
import com.game.jokervip.utils.MyPref;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.game.jokervip.GameHarness.*;
import static org.junit.Assert.*;

/** Each test starts signed out on the login form; the exit test sorts last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LoginStageTest {
	/**
	 * Shared by every test, since the game is started once for the class.
	 */
	static MainScreen screen;
	/**
	 * Counts sign-ups across the class, so every name from signUp is new: player1, then player2,
	 * and so on.
	 */
	static int signUps;

	@BeforeClass
	public static void startGame() throws Exception {
		screen = startAtLogin();
	}

	@Before
	public void signOut() throws Exception {
		run(() -> {
			screen.disableAllDialog();
			screen.dialogSupport.onHide();
			NetworkUtil.GI().close();
			screen.setStage(StateGame.LOGIN);
			screen.login.toLogin();
		});
		waitUntil(() -> {
			for (Actor a : screen.stageDialog.getActors())
				if (a instanceof BaseDialog)
					return false;
			return true;
		});
	}

	/**
	 * Reads the named field of screen.login, typed as the caller expects.
	 */
	static <T> T f(String name) throws Exception {
		return field(screen.login, name);
	}

	static String text(Object owner, String name) throws Exception {
		return ((Label) field(owner, name)).getText().toString();
	}

	/**
	 * Reads a map field of the test server by name; the tests look up entries by user name.
	 */
	static Map<String, Object> accounts(String map) throws Exception {
		return field(server, map);
	}

	/**
	 * Returns the first MyButton directly under the named login group whose caption equals text,
	 * or fails naming that caption.
	 */
	static Actor button(String group, String text) throws Exception {
		for (Actor a : ((Group) f(group)).getChildren())
			if (a instanceof MyButton && ((MyButton) a).label.textEquals(text))
				return a;
		throw new AssertionError(text);
	}

	/** The confirm dialog's message, once closed with its OK button. */
	static String dismiss() throws Exception {
		waitUntil(() -> screen.dialogConfirm.isShowing);
		GroupConfirm body = (GroupConfirm) screen.dialogConfirm.groupDialog;
		String message = body.lbl.getText().toString();
		click(body.btnOK);
		// Waiting until the dialog leaves its stage keeps the next step from seeing it still open.
		waitUntil(() -> screen.dialogConfirm.getStage() == null);
		return message;
	}

	/** Sends the register form: null on reaching the menu, else the message shown. */
	static String register(String user, String pass, String again) throws Exception {
		// Opens the register form only when it is hidden.
		if (!((Group) f("groupReg")).isVisible())
			click(button("groupLG", "Đăng ký"));
		type(f("txtUsernameReg"), user);
		type(f("txtPasswordReg"), pass);
		type(f("txtRePasswordReg"), again);
		click(button("groupReg", "Đồng ý"));
		// Either outcome ends the wait: a notice means refusal and the menu means success.
		waitUntil(() -> screen.dialogConfirm.isShowing || screen.stateGame == StateGame.MENU);
		return screen.stateGame == StateGame.MENU ? null : dismiss();
	}

	String signUp() throws Exception {
		String name = "player" + ++signUps;
		// Every account made here gets the password secret1.
		assertNull(register(name, "secret1", "secret1"));
		signOut();
		return name;
	}

	/**
	 * Builds a proxy that records each call as its method name plus its arguments. Boolean methods
	 * return false because a null return from a proxy for a primitive type throws
	 * NullPointerException. Every other call returns null.
	 */
	static <T> T recorder(Class<T> type, List<String> calls) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) -> {
			calls.add(m.getName() + (a == null ? "" : Arrays.toString(a)));
			return m.getReturnType() == boolean.class ? false : null;
		}));
	}

	@Test
	public void registerCreatesTheAccountOnceAndEntersTheMenu() throws Exception {
		screen.game.myPref.putId("0912345678");
		assertNull(register("newplayer", "secret1", "secret1"));
		assertTrue(accounts("accounts").containsKey("newplayer"));
		// the stored id is sent as the phone number
		assertEquals("0912345678", field(accounts("accounts").get("newplayer"), "phone"));
		assertEquals("newplayer", BaseInfo.gI().mainInfo.namePlayer);
		assertEquals("newplayer", screen.game.myPref.getUsername());
		signOut();
		// A name differing only in letter case counts as taken.
		assertEquals("Tên đăng nhập này đã được sử dụng", register("NewPlayer", "secret2", "secret2"));
		assertEquals("Tên đăng nhập này đã được sử dụng", text(screen.login, "label_bug"));
	}

	@Test
	public void registerFormRefusesBadNamesAndPasswords() throws Exception {
		String length = "Tên phải nhiều hơn 5 và ít hơn 15 ký tự", simple = "Mật khẩu quá đơn giản";
		String[][] forms = {
				{"", "secret1", "secret1", "Nhập vào tên đăng nhập"},
				{"player9", "", "secret1", "Nhập vào mật khẩu"},
				{"player9", "secret1", "", "Nhập vào nhập lại mật khẩu"},
				{"player 9", "secret1", "secret1", "Tên không được chứa ký tự đặc biệt!"},
				{"playe", "secret1", "secret1", length},
				{"player6789012345", "secret1", "secret1", length},
				{"player9", "secr1", "secr1", "Mật khẩu phải nhiều hơn 5 và ít hơn 15 ký tự"},
				{"player9", "secret1", "secret2", "Mật khẩu không giống nhau"},
				{"player9", "player9", "player9", "Mật khẩu không được trùng tên đăng nhập!"},
				{"player9", "aaaaaa", "aaaaaa", simple},
				{"player9", "0123456", "0123456", simple}};
		// The name and password form the assertion message, so a failing row can be identified.
		for (String[] form : forms)
			assertEquals(form[0] + "/" + form[1], form[3], register(form[0], form[1], form[2]));
		// After the refused forms, the network helper still holds no socket.
		assertNull("a form reached the server", field(NetworkUtil.GI(), "socket"));
		// checkName gives 1 for plain letters and digits of 6 to 15 characters, digits included,
		// and -1 for accented Vietnamese letters.
		assertEquals(1, LoginStage.checkName("abc123"));
		assertEquals(1, LoginStage.checkName("abcdefghij12345"));
		assertEquals(1, LoginStage.checkName("123457"));
		assertEquals(-1, LoginStage.checkName("tênđẹp1"));
	}

	@Test
	public void loginShowsThePlayerInTheMenuAndAWrongPasswordIsRefused() throws Exception {
		String name = signUp();
		signUp();
		Actor login = button("groupLG", "Đăng nhập");
		type(f("txtUsername"), name);
		// An empty password is refused before any request, so no waiting dialog appears.
		type(f("txtPassword"), "");
		click(login);
		assertFalse(screen.dialogWaitting.isShowing);
		type(f("txtPassword"), "wrong12");
		click(login);
		assertEquals("Sai mật khẩu, vui lòng thử lại!", dismiss());
		assertEquals(StateGame.LOGIN, screen.stateGame);
		type(f("txtPassword"), "secret1");
		click(login);
		// The menu is ready once it shows the ID the server gave this account.
		String id = "ID: " + field(accounts("accounts").get(name), "id");
		waitUntil(() -> id.equals(text(screen.menu.commonGroup, "lbl_id")));
		assertEquals(StateGame.MENU, screen.stateGame);
		assertEquals(name, text(screen.menu.commonGroup, "lblName"));
		assertSame(ResourceManager.shared().getAvatar(0), screen.menu.commonGroup.avata.getDrawable());
		// The balance of a new account has two leading spaces and comma grouping.
		assertEquals("  50,000 xu", screen.menu.btnnapxu.label.getText().toString());
		assertEquals(11, ((Group) field(field(screen.menu, "chooseGame"), "table")).getChildren().size);
	}

	@Test
	public void facebookLoginEntersAsTheAccountOfItsToken() throws Exception {
		click(f("btnFB"));
		waitUntil(() -> screen.stateGame == StateGame.MENU);
		// The Facebook account is looked up by "desktop-" plus the operating-system user name.
		Object account = accounts("fbAccounts").get("desktop-" + System.getProperty("user.name"));
		assertEquals(String.valueOf((Object) field(account, "id")), BaseInfo.gI().mainInfo.idPlayer);
		assertEquals(field(account, "name"), BaseInfo.gI().mainInfo.namePlayer);
	}

	@Test
	public void forgotPasswordSendsTheNameAndShowsTheAnswer() throws Exception {
		click(f("btnForgetPass"));
		Group body = screen.dialogForgetPass.groupDialog;
		click(field(body, "btnOK"));
		assertEquals("Nhập vào tên đăng nhập!", dismiss());
		type(field(body, "txtInput"), "nobody1");
		click(field(body, "btnOK"));
		assertEquals("Tài khoản \"nobody1\" không tồn tại!", dismiss());
	}

	@Test
	public void settingsShowAndSaveTheSwitchesAndMusicFollowsItsSwitch() throws Exception {
		List<String> calls = new ArrayList<>();
		// Background music is replaced by a recorder, so stopping and starting it can be checked
		// without sound.
		BaseInfo.gI().media_bg_music = recorder(Music.class, calls);
		MyPref pref = screen.game.myPref;
		click(f("btnSetting"));
		CheckBox[] checks = field(screen.dialogSetting, "checks");
		// The saved values are read in the same order as the dialog's checkboxes.
		boolean[] saved = {pref.getNhacnen(), pref.getAmthanh(), pref.getNhanloimoi(), pref.getTuDongSS()};
		for (int i = 0; i < checks.length; i++) {
			assertEquals(saved[i], checks[i].isChecked());
			click(checks[i]);
		}
		assertArrayEquals(new boolean[]{!saved[0], !saved[1], !saved[2], !saved[3]},
				new boolean[]{pref.getNhacnen(), pref.getAmthanh(), pref.getNhanloimoi(), pref.getTuDongSS()});
		// Of the four switches, only the music switch touches the music; turning it off calls stop
		// alone.
		assertEquals(Arrays.asList("stop"), calls);
		click(checks[0]);
		assertTrue(pref.getNhacnen() && BaseInfo.gI().isNhacNen);
		// Turning music back on sets looping and then plays.
		assertEquals(Arrays.asList("stop", "setLooping[true]", "play"), calls);
	}

	@Test
	public void supportOffersTheHotlineAndTheForum() throws Exception {
		List<String> calls = new ArrayList<>();
		// Swapping the logger and Net for recorders turns the call and the forum link into
		// recorded calls.
		run(() -> {
			Gdx.app.setApplicationLogger(recorder(ApplicationLogger.class, calls));
			Gdx.net = recorder(Net.class, calls);
		});
		click(f("btnPhone"));
		assertEquals("Đường dây nóng: 1900 0000", text(screen.dialogSupport, "lblPhone"));
		assertEquals("Diễn đàn: http://forum.example", text(screen.dialogSupport, "lblForum"));
		click(field(screen.dialogSupport, "btnCall"));
		click(field(screen.dialogSupport, "btnForum"));
		assertEquals(Arrays.asList("log[DesktopUI, call 1900 0000]", "openURI[http://forum.example]"), calls);
	}

	@Test
	public void backKeyClosesTheDialogFirstAndInTheMenuAsksThenSignsOut() throws Exception {
		click(f("btnPhone"));
		// The back key first closes the open dialog and stays on the login stage.
		key(Keys.ESCAPE);
		waitUntil(() -> screen.dialogSupport.getStage() == null);
		assertEquals(StateGame.LOGIN, screen.stateGame);
		assertNull(register("leaver1", "secret1", "secret1"));
		// In the menu, the back key asks first; confirming returns to login, and the wait ends
		// once the server has no open connections.
		key(Keys.ESCAPE);
		assertEquals("Bạn muốn thoát game?", dismiss());
		assertEquals(StateGame.LOGIN, screen.stateGame);
		waitUntil(() -> ((List<?>) field(server, "conns")).isEmpty());
	}

	@Test
	public void zBackKeyOnTheLoginStageExits() throws Exception {
		// The back key on the login stage stops the application's main loop within ten seconds.
		key(Keys.ESCAPE);
		Thread loop = field(Gdx.app, "mainLoopThread");
		loop.join(10000);
		assertFalse(loop.isAlive());
	}
}
