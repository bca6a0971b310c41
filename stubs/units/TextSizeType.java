// Stand-in for Compose's TextUnitType comparison.
package units;

public final class TextSizeType {
    public static boolean matches(long type, long other) {
        return type == other;
    }
}
