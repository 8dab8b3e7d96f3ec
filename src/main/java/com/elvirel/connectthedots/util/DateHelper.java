/*
 * Formats the current date as two-digit day, month and four-digit year, separated by slashes.
 */
package com.elvirel.connectthedots.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHelper {
    public static String getCurrentDate() {
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }
}
