/*
 * String helpers that never throw. They cover fixed URL scheme prefixes, trimming to null, a blank
 * check and digit extraction. Null and whitespace-only input are treated alike as blank.
 */
package net.youmi.android.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * 字符串处理的工具类
 *
 */
public class StringUtil {

    public static String getFilePrefix() {
        return "file://";
    }

    public static String getJavascriptPrefix() {
        return "javascript:";
    }

    /**
     * 去除前后空格，得到一个正规的字符串
     *
     * @param str
     * @return 如果不为空串的时候，返回正常值，为空串时，返回一个null;
     */
    public static String trimToNull(String str) {
        String ret = null;
        try {
            if (null != str) {
                str = str.trim();
                // "  a " becomes "a", while "   " and null both give null.
                if (str.length() > 0) {
                    ret = str;
                }
            }
        } catch (Throwable e) {

        }
        return ret;
    }

    public static boolean isBlank(String str) {
        // isBlank(null) and isBlank("  ") are both true; only a string with a non-whitespace
        // character is not blank.
        boolean ret = true;
        try {
            if (null != str) {
                ret = str.trim().length() == 0;
            } else {
                ret = true;
            }
        } catch (Throwable e) {

        }
        return ret;
    }

    public static String extractDigits(String str) {
        String ret = null;
        try {
            if (isBlank(str) == false) {
                // Every non-digit character is removed, so "a1-2 b3" becomes "123". A blank input
                // returns null, while non-blank input with no digits returns an empty string.
                Pattern p = Pattern.compile("[^0-9]");
                Matcher m = p.matcher(str);
                ret = m.replaceAll("").trim();
            }
        } catch (Throwable e) {
            ret = null;
        }
        return ret;
    }

}
