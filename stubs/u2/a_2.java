// Shim: u2.a_2 = androidx.viewpager.widget.PagerAdapter (d instantiateItem, a destroyItem, e isViewFromObject,
// b finishUpdate, h setPrimaryItem, j startUpdate; c/f/g are empty hooks). No subclass overrides getCount,
// so the count here is one page (the subclasses build position 0 only / start at 0 with paging buttons hidden).
package u2;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class a_2 extends PagerAdapter {

    public abstract Object d(ViewGroup container, int position);

    public abstract void a(ViewGroup container, Object object);

    public abstract boolean e(View view, Object object);

    public void b() {
    }

    public void c() {
    }

    public void f() {
    }

    public void g() {
    }

    public void h(Object object) {
    }

    public void j(ViewGroup container) {
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return d(container, position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        a(container, object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return e(view, object);
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        j(container);
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        h(object);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        b();
    }
}
