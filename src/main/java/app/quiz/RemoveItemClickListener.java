/*
 * Dialog confirm action that deletes the item at position from the owning fragment's list and from
 * storage. It then rebuilds the list from saved items followed by defaults and redisplays it.
 */
package app.quiz;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.util.AppUtils;

public final class RemoveItemClickListener implements DialogInterface.OnClickListener {
    public final StaplesPhoneAdapter owner; public final int position;

    public RemoveItemClickListener(StaplesPhoneAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StaplesPhoneAdapter owner = this.owner;
        // Position must still index the current list; all three deletions read it before the list
        // is rebuilt, by id here and by name in the next two calls.
        AppUtils.getInstance(owner.phoneFragment.context).deleteCategoryById(owner.phoneFragment.items.get(this.position).id);
        AppUtils.getInstance(owner.phoneFragment.context).deleteCategoryByName(owner.phoneFragment.items.get(this.position).name);
        store.CategoryStore.removeCategory(owner.phoneFragment.items.get(this.position).name);
        if (!owner.phoneFragment.items.isEmpty()) {
            owner.phoneFragment.items.clear();
        }
        // The rebuilt list holds saved items first, then defaultItems, so defaults always follow
        // the user's items.
        owner.phoneFragment.items = new ArrayList<>();
        owner.phoneFragment.items.addAll(AppUtils.getInstance(owner.phoneFragment.context).getSavedItems());
        owner.phoneFragment.items.addAll(owner.phoneFragment.defaultItems);
        owner.phoneFragment.showItems(owner.phoneFragment.items);
        dialog.cancel();
    }
}
