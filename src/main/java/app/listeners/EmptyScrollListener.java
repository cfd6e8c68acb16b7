/*
 * Scroll-change listener whose callback does nothing, so attaching it ignores every scroll event.
 */
package app.listeners;

import android.view.View;

public final class EmptyScrollListener implements View.OnScrollChangeListener {
    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
