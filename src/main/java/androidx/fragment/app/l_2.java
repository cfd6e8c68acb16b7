package androidx.fragment.app;

import androidx.viewpager.widget.ViewPager;

import com.seltavik.ld.lang.activity.HomePhoneActivity;

/**
 * Page changes of a pager; kind 0 is the category pager of home (HomePhoneActivity), whose
 * toolbar keeps the categories title on every page.
 */
public final class l_2 implements ViewPager.OnPageChangeListener {
    public final Object target;
    public final int kind;

    public l_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        HomePhoneActivity activity = (HomePhoneActivity) this.target;
        activity.setupToolbar(activity.labels != null ? (String) activity.labels.get("lblCategories") : null, activity.toolbar);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
