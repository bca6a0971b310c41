// Stand-in for AndroidX CardView's delegate interface, as the shadow implementation receives it.
package androidx.cardview.widget;

public interface c_2 {
}
