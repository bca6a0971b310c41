/*
 * Throws NullPointerException with a message naming the value, e.g. "token must not be null".
 */
package checks;

public final class Preconditions {
    private Preconditions() {}

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
