// Stand-in for AndroidX CardView's shadow drawable: a rounded card inside a shadow band of its elevation.
package androidx.cardview.widget;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class f_2 extends Drawable {
    // The shadow's inset, 1dp.
    public final float a;
    public final Paint b = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Corner radius, shadow size (elevation) and maximum shadow size.
    public float f;
    public float j;
    public float h;
    public ColorStateList k;
    // The card bounds need recomputing before the next draw.
    public boolean l = true;
    // Pad for the rounded corners so content does not overlap them.
    public boolean o = true;
    private final Paint shadow = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF card = new RectF();

    public f_2(Resources resources, ColorStateList color, float radius, float elevation, float maxElevation) {
        a = resources.getDisplayMetrics().density;
        k = color;
        b.setColor(color.getColorForState(getState(), color.getDefaultColor()));
        shadow.setColor(0x37000000);
        f = (float) ((int) (radius + 0.5f));
        c(elevation, maxElevation);
    }

    /**
     * Any elevation is stored as given, negative included, whereas the AndroidX drawable rejects a
     * negative shadow size with IllegalArgumentException.
     */
    public void c(float elevation, float maxElevation) {
        j = elevation;
        h = maxElevation;
        l = true;
        invalidateSelf();
    }

    private float cornerPadding() {
        return o ? (float) ((1 - Math.cos(Math.PI / 4)) * f) : 0f;
    }

    @Override
    public boolean getPadding(Rect padding) {
        int horizontal = (int) Math.ceil(h + a + cornerPadding());
        int vertical = (int) Math.ceil(h * 1.5f + a + cornerPadding());
        padding.set(horizontal, vertical, horizontal, vertical);
        return true;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        l = true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (l) {
            Rect bounds = getBounds();
            card.set(bounds.left + h + a, bounds.top + h * 1.5f + a, bounds.right - h - a, bounds.bottom - h * 1.5f - a);
            l = false;
        }
        canvas.save();
        canvas.translate(0, j / 2);
        // One flat round rect in a fixed color, grown by the elevation and shifted down by half of
        // it, stands for the shadow, whereas the AndroidX drawable paints gradient corner and edge
        // shadows.
        canvas.drawRoundRect(card.left - j, card.top - j, card.right + j, card.bottom + j, f + j, f + j, shadow);
        canvas.restore();
        canvas.drawRoundRect(card, f, f, b);
    }

    @Override
    public void setAlpha(int alpha) {
        b.setAlpha(alpha);
        shadow.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        b.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
