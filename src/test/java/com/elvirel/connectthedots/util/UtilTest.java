/*
 * Checks two helpers. DataProccessor stores ints, strings and booleans through static setters in
 * the "myapp_prefs" shared preferences and returns 0, "DNF" or false for missing keys.
 * DateHelper.getCurrentDate returns today's date as day/month/year.
 */
package com.elvirel.connectthedots.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    @Test
    public void dataProccessorStoresInMyappPrefsAndDefaultsMissingKeys() {
        Context context = RuntimeEnvironment.getApplication();
        // The instance is built before any static call, and sharedPreferenceExist is called on it.
        DataProccessor dataProccessor = new DataProccessor(context);
        DataProccessor.setInt("score", 42);
        DataProccessor.setStr("name", "dots");
        DataProccessor.setBool("sound", true);
        assertEquals(42, DataProccessor.getInt("score"));
        assertEquals("dots", DataProccessor.getStr("name"));
        assertTrue(DataProccessor.getBool("sound"));
        // Reading the preferences file directly confirms where the value is stored, not just that
        // the getter returns it.
        assertEquals(42, context.getSharedPreferences("myapp_prefs", Context.MODE_PRIVATE).getInt("score", 0));
        assertTrue(dataProccessor.sharedPreferenceExist("score"));

        assertFalse(dataProccessor.sharedPreferenceExist("missing"));
        assertEquals(0, DataProccessor.getInt("missing"));
        assertEquals("DNF", DataProccessor.getStr("missing"));
        assertFalse(DataProccessor.getBool("missing"));
    }

    @Test
    public void dateHelperGivesTodayDayFirst() {
        // The expected text is built with java.time in the default zone, using two-digit day and
        // month and a four-digit year.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), DateHelper.getCurrentDate());
    }
}
