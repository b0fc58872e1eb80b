/*
 * True when the string has at least one character in the CJK Unified Ideographs range U+4E00 to
 * U+9FA5; find() matches anywhere in it.
 */
package stark.common.basic.utils;

import java.util.regex.Pattern;

public class StringUtil {

    private static final Pattern CN_WORD = Pattern.compile("[\u4e00-\u9fa5]");

    public static boolean isContainsCnWord(String str) {
        return CN_WORD.matcher(str).find();
    }
}
