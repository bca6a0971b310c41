// Stand-in for an AndroidX lifecycle holder whose held value b is let go when cleared.
package androidx.lifecycle;

public final class k_2 {
    public Object b;
}
