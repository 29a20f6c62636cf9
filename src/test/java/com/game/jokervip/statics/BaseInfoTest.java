/*
 * Checks BaseInfo's money text. Short forms cut to one decimal without rounding (1999 gives
 * "1.9K", 999999 gives "999.9K"), drop a zero decimal ("2M"), keep the sign and reach "2.1B" at
 * the int limits. Detailed forms group thousands with commas under Vietnamese, US and German
 * default locales alike.
 */
package com.game.jokervip.statics;

import org.junit.Test;

import java.util.Locale;

import static com.game.jokervip.statics.BaseInfo.*;
import static org.junit.Assert.assertEquals;

public class BaseInfoTest {
	@Test
	public void moneyIsShortenedToOneTruncatedDecimalOrGroupedWithCommasInAnyLocale() {
		assertEquals("0 xu", formatMoney(0));
		assertEquals("999 xu", formatMoney(999));
		assertEquals("1.5K xu", formatMoney(1500));
		assertEquals("1.9K", formatMoneyNoUnit(1999));
		assertEquals("999.9K", formatMoneyNoUnit(999999));
		assertEquals("2M", formatMoneyNoUnit(2000000));
		assertEquals("-1.5K", formatMoneyNoUnit(-1500));
		assertEquals("2.1B", formatMoneyNoUnit(Integer.MAX_VALUE));
		assertEquals("-2.1B", formatMoneyNoUnit(Integer.MIN_VALUE));
		// The default locale is global to the JVM, so it is restored in finally for the tests that
		// follow.
		Locale before = Locale.getDefault();
		try {
			for (Locale l : new Locale[]{new Locale("vi", "VN"), Locale.US, Locale.GERMANY}) {
				Locale.setDefault(l);
				assertEquals("1,234,567 xu", formatMoneyDetail(1234567));
				assertEquals("-1,000", formatMoneyDetailNoUnit(-1000));
				assertEquals("999", formatMoneyDetailNoUnit(999));
			}
		} finally {
			Locale.setDefault(before);
		}
	}
}
