// Stand-in for Kotlin's string concatenation helper: the prefix, then the value.
package util;

public final class TextUtil {
    public static String combine(String value, String prefix) {
        return prefix + value;
    }
}
