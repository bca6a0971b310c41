// Stand-in for AndroidX ViewPager2's accessibility provider: the pager its page actions act on.
package pager;

import androidx.viewpager2.widget.ViewPager2;

public final class PageAccessibilityProvider {
    public final ViewPager2 viewPager;

    public PageAccessibilityProvider(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
