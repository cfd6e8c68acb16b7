/*
 * On each group expansion in the words-selection category list, collapses the previously expanded
 * group and group 0, then remembers the new group.
 */
package app.listeners;

import android.widget.ExpandableListView;

import com.seltavik.ld.lang.activity.WordsSelectionActivity;

public final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	public final QuizLoaderTask owner;

	public int lastExpandedGroup;

	public GroupExpandListener(QuizLoaderTask owner) {
		this.owner = owner;
		// -1 stands for no group expanded yet, so the first expansion calls collapseGroup(-1).
		this.lastExpandedGroup = -1;
	}

	@Override
	public final void onGroupExpand(int groupPosition) {

		if (groupPosition != this.lastExpandedGroup) {
			((WordsSelectionActivity) owner.target).categoriesListView.collapseGroup(lastExpandedGroup);
		}

		// Expanding group 3 after group 2 collapses 2 and then 0; expanding group 0 skips this
		// second collapse.
		if (groupPosition != 0) {
			((WordsSelectionActivity) owner.target).categoriesListView.collapseGroup(0);
		}

		lastExpandedGroup = groupPosition;
	}
}
