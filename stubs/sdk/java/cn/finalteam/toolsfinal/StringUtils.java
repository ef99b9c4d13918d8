// Stand-in for the toolsfinal utility library (not served): only the string check HttpThread calls.
package cn.finalteam.toolsfinal;

public class StringUtils {
    /** True for null, "" or a string of blanks only. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
