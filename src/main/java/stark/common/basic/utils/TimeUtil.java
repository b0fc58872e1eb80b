/*
 * Formats a time value with a pattern in the default locale, or a millisecond duration as minutes
 * and seconds.
 */
package stark.common.basic.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    public static String timeByPattern(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** "mm:ss" of a duration in ms. */
    public static String getMmss(long millis) {
        // Integer division drops the leftover milliseconds: 125999 ms gives 125 s, shown as
        // "02:05".
        long seconds = millis / 1000;
        // Minutes are not capped at 59; 3725000 ms gives "62:05".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
