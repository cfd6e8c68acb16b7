/*
 * Fragment adapter built on a v_2 manager that holds the owning StaplesPhoneFragment, whose list
 * and context RemoveItemClickListener edits through it.
 */
package app.quiz;

import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;

import app.listeners.BaseFragmentAdapter;

public final class StaplesPhoneAdapter extends BaseFragmentAdapter {
    public final StaplesPhoneFragment phoneFragment;

    public StaplesPhoneAdapter(StaplesPhoneFragment owner, androidx.fragment.app.v_2 fm) {
        super(fm);
        this.phoneFragment = owner;
    }
}
