/*
 * Null-aware string equality: two nulls match, a single null never does, and case is ignored only
 * on request.
 */
package text;

public final class StringUtils {
    private StringUtils() {}

    public static boolean equals(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) {
            return a == b;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }
}
