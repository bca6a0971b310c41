// Stand-in for Compose's TextUnit packing: the unit type in bits 32-39, the float value in bits 0-31.
package units;

public final class TextSize {
    public static long getType(long size) {
        return size & 0xFF00000000L;
    }

    public static float getValue(long size) {
        return Float.intBitsToFloat((int) size);
    }
}
