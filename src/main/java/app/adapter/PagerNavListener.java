/*
 * Handles clicks for the image slider by action code: codes 0 and 1 call dismiss() on fragment.r0,
 * 2 moves one page back, and any other code moves one page forward. Both steps wrap at the ends of
 * imageList. The listener reads and writes the fragment's currentPage field directly and then
 * pushes it to the pager, so the field and the pager stay in step.
 */
package app.adapter;

import android.view.View;

public final class PagerNavListener implements View.OnClickListener {
   public final int action;
    public final ImageSliderFragment fragment;

    public PagerNavListener(ImageSliderFragment imageSliderFragment, int action) {
        this.action = action;
        this.fragment = imageSliderFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ImageSliderFragment fragment = this.fragment;
        switch (action) {
            case 0:
                fragment.r0.dismiss();
                return;
            case 1:
                fragment.r0.dismiss();
                return;
            case 2:
                fragment.pager.setPagingEnabled(true);
                int currentPage =  (fragment.currentPage);
                // Backward wrap: with 5 images, a step back from page 0 sets currentPage to 4, the
                // last page; otherwise the index drops by one.
                if (currentPage == 0) {
               fragment.currentPage = fragment.imageList.size() - 1;
                    fragment.pager.setCurrentItem(fragment.currentPage);
                    return;
                }
                fragment.currentPage = currentPage - 1;
                fragment.pager.setCurrentItem(fragment.currentPage);
                return;
            default:
                fragment.pager.setPagingEnabled(true);
                // Forward wrap: on the last page (index 4 of 5) the next step goes to 0; otherwise
                // the index rises by one.
                if (fragment.currentPage == fragment.imageList.size() - 1) {
                    fragment.currentPage = 0;
                    fragment.pager.setCurrentItem(fragment.currentPage);
                    return;
                }
                fragment.currentPage = fragment.currentPage +1;
                fragment.pager.setCurrentItem(fragment.currentPage);
                return;
        }
    }
}
