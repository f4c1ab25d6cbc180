/*
 * Formats the current time of the default zone as 24-hour text; DateTimeFormatter is immutable, so
 * the one static formatter is shared by all callers.
 */
package com.valsarix.vm.utils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class DateTool {
    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * The current date and time, e.g. 2026-01-31 08:05:09.
     */
    public static String getFormatedDateString() {
        return LocalDateTime.now().format(FORMAT);
    }
}
