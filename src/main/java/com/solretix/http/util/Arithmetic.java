/*
 * Sums or differences reduced by m. Java's remainder keeps the sign, so (1 - 3 - 2) % 5 is -4.
 */
package com.solretix.http.util;

public final class Arithmetic {
    private Arithmetic() {}

    public static int addModulo(int a, int b, int c, int m) {
        return (a + b + c) % m;
    }

    public static int subtractModulo(int a, int b, int c, int m) {
        return (a - b - c) % m;
    }
}
