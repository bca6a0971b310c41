// Stand-in for AndroidX CardView's delegate: its background, and the minimum size and padding set on the card.
package androidx.cardview.widget;

import android.graphics.drawable.Drawable;

public final class a_2 implements c_2 {
    public Drawable a;
    public final CardView b;

    public a_2(CardView card) {
        this.b = card;
    }

    public void a(int minWidth, int minHeight) {
        b.setMinimumWidth(minWidth);
        b.setMinimumHeight(minHeight);
    }

    public void b(int left, int top, int right, int bottom) {
        b.setPadding(left, top, right, bottom);
    }
}
