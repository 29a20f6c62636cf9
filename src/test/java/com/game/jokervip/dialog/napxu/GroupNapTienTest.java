/*
 * Checks the top-up dialog end to end against the server. The class logs in once through
 * facebook(), and each test reopens the account top-up tab. The tests then drive the card, SMS,
 * SMS 9029, in-app purchase, gift code and activation paths and check the exact dialog texts, with
 * the balance staying at 50000 where asserted.
 */
package com.game.jokervip.dialog.napxu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.game.jokervip.screen.MainScreen;
import com.game.jokervip.statics.InfoGame;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static com.game.jokervip.GameHarness.*;
import static com.game.jokervip.stagegame.MenuStageTest.*;
import static org.junit.Assert.*;

public class GroupNapTienTest {
	/**
	 * Suffix the game appends to each message where a payment route sent nothing.
	 */
	static final String NOTHING_PAID = ". Bạn chưa được nạp xu nào.";
	static MainScreen s;
	static GroupNapTien g;
	static String id;

	@BeforeClass
	public static void login() throws Exception {
		s = facebook();
		g = (GroupNapTien) s.dialogNapTien.groupDialog;
		id = info().mainInfo.idPlayer;
	}

	/**
	 * Test order is not fixed, so every test starts from the menu with the top-up tab open,
	 * whatever the previous one left.
	 */
	@Before
	public void openTopUp() throws Exception {
		menu();
		tap(s.menu.btnnapxu);
		tap(btn(g, "Nạp tài khoản"));
	}

	static void card(String code, String serial, String answer) throws Exception {
		// Children 2 and 3 of the form are taken as the code and serial fields; reordering the
		// form's children breaks this.
		Group form = field(g, "groupNapThe");
		type((TextField) form.getChild(2), code);
		type((TextField) form.getChild(3), serial);
		tap(btn(form, "NẠP"));
		tap(said(answer).btnOK);
		// Waits for the confirm dialog to close so the next card call starts from the bare form.
		waitUntil(() -> !s.dialogConfirm.isShowing);
	}

	@Test
	public void topUpShowsTheTabsTheChargingFlagsAllowAndTheServersRates() throws Exception {
		for (String tab : new String[]{"Nạp tài khoản", "Tỷ giá thẻ cào", "SMS 9029", "In-app Purchase"})
			assertTrue(tab, btn(g, tab).isVisible());
		tap(btn(g, "Tỷ giá thẻ cào"));
		Actor rates = field(g, "scrollPane");
		assertTrue(rates.isVisible());
		assertEquals("Thẻ cào 10K|10,000 xu|Thẻ cào 20K|20,000 xu|Thẻ cào 50K|52,000 xu|Thẻ cào 100K|105,000 xu|"
				+ "Thẻ cào 200K|212,000 xu|Thẻ cào 500K|540,000 xu|", run(() -> text(rates)));
		// Both flags are cleared on the render thread and the tab reopened; the finally puts them
		// back, since other tests need the SMS 9029 and in-app tabs.
		run(() -> InfoGame.chargingConfig.isSMS9029 = InfoGame.chargingConfig.isIAP = false);
		try {
			openTopUp();
			assertFalse(btn(g, "SMS 9029").isVisible());
			assertFalse(btn(g, "In-app Purchase").isVisible());
		} finally {
			run(() -> InfoGame.chargingConfig.isSMS9029 = InfoGame.chargingConfig.isIAP = true);
		}
	}

	@Test
	public void scratchCardIsSentAndTheServersRefusalShown() throws Exception {
		card("123456789012", "SR8899001", "Nạp thẻ không thành công: máy chủ thử không nhận thanh toán, tài khoản của bạn không được cộng xu.");
		assertEquals(50000, info().mainInfo.money);
	}

	@Test
	public void scratchCardFormRefusesAnEmptyOrOverLongCodeAndAMissingSerial() throws Exception {
		card("", "SR8899001", "Mã số thẻ không hợp lệ!");
		// A 16-digit code is refused, while the 12-digit one in the next call passes the code
		// check and reaches the serial message.
		card("1234567890123456", "SR8899001", "Mã số thẻ không hợp lệ!");
		card("123456789012", "", "Bạn hãy nhập vào số Serial");
	}

	@Test
	public void inAppPurchaseAndGiftCodeTellThePlayerNothingWasPaid() throws Exception {
		tap(btn(g, "In-app Purchase"));
		tap(btn(field(g, "group_iap"), "NẠP"));
		said("Máy tính không thanh toán được gói goi_xu_1" + NOTHING_PAID);
		openTopUp();
		tap(g.giftcode.mybutton);
		type(field(s.dialogForgetPass.groupDialog, "txtInput"), "FREE2024");
		tap(btn(s.dialogForgetPass, "ĐỒNG Ý"));
		said("Mã quà tặng \"FREE2024\" không hợp lệ hoặc đã hết hạn. Tài khoản không được cộng xu.");
		assertEquals(50000, info().mainInfo.money);
	}

	@Test
	public void smsAndSms9029AskFirstThenTellThePlayerNothingWasPaid() throws Exception {
		tap(g.sms10.mybutton);
		tap(said("Nhắn tin để nạp 4,000 xu (phí 10k)?").btnOK);
		said("Máy tính không gửi được tin nhắn \"NAP10 " + id + "\" đến 8685" + NOTHING_PAID);
		openTopUp();
		tap(btn(g, "SMS 9029"));
		// The 9029 message body is "NAP9029 20" followed directly by the player's id, with no
		// space, as the expected text shows.
		tap(btn(g, "Nạp 20,000 xu"));
		tap(said("Nạp 20,000 xu bằng SMS của nhà mạng VIETTEL?").btnOK);
		said("Máy tính không gửi được tin nhắn \"NAP9029 20" + id + "\" đến 9029" + NOTHING_PAID);
	}

	@Test
	public void activationBySmsTellsThePlayerNothingWasPaid() throws Exception {
		menu();
		tap(s.menu.commonGroup.avata);
		tap(btn(s.dialogThongTin, "Kích hoạt tài khoản"));
		shows(s.dialogSMS9029, "Soạn tin KICHHOAT gửi 9029 để kích hoạt tài khoản (phí 1.000đ).|Soạn tin: KICHHOAT gửi 9029|");
		tap(btn(s.dialogSMS9029, "Gửi tin nhắn"));
		said("Máy tính không gửi được tin nhắn \"KICHHOAT\" đến 9029" + NOTHING_PAID);
	}
}
