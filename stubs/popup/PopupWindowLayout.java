// Stand-in for Compose's popup layout: knows its content's measured size and the anchor view it pops up from.
package popup;

import android.content.Context;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;

public class PopupWindowLayout extends FrameLayout {
    public View anchor;
    public Size popupContentSize;

    public PopupWindowLayout(Context context) {
        super(context);
    }

    // The anchor counts only while it is in a window.
    public static View findAnchor(PopupWindowLayout popup) {
        return popup.anchor != null && popup.anchor.isAttachedToWindow() ? popup.anchor : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = getChildAt(0);
        popupContentSize = content == null ? null : new Size(content.getMeasuredWidth(), content.getMeasuredHeight());
    }
}
