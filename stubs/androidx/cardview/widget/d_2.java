// Stand-in for AndroidX CardView's shadow implementation interface.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;

public interface d_2 {
    float a(c_2 card);

    ColorStateList b(c_2 card);

    void h(c_2 card, float radius);

    float i(c_2 card);

    void j(c_2 card);

    float n(c_2 card);

    float p(c_2 card);

    float q(c_2 card);

    void r(a_2 delegate, Context context, ColorStateList color, float radius, float elevation, float maxElevation);

    void u(c_2 card);

    void v(c_2 card, float elevation);

    void w(c_2 card);

    void x(c_2 card, ColorStateList color);

    void y(c_2 card, float maxElevation);
}
