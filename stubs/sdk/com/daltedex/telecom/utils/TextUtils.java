// Stand-in for the call core's string helper.
package com.daltedex.telecom.utils;

public class TextUtils {

    private TextUtils() {
    }

    /** True for null and for "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
