// Stand-in for Dagger's preconditions: a provides method may not return null.
package jg;

public final class w_2 {
    private w_2() {}

    public static void F(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
