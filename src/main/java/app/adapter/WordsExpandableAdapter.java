/*
 * Feeds an expandable list with category groups and their words. groups holds CategoryItem
 * objects, and children maps each group's name to its list of CategoryItem2 words, so every child
 * lookup goes through the group's name. Each child row shows the word's name and a checkbox set
 * from its selected flag. Each row also gets a kind 0 MultiClickListener, which toggles the word
 * and updates the selection activity.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seltavik.ld.lang.french.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.CategoryItem;
import model.CategoryItem2;
import callbacks.VoiceInputCallback;

public final class WordsExpandableAdapter extends BaseExpandableListAdapter {
    public final ArrayList groups;
    /**
     * Keyed by CategoryItem name. A group whose name has no entry makes getChild and
     * getChildrenCount throw NullPointerException, and groups that share a name share one child
     * list.
     */
    public final HashMap children;
    public final VoiceInputCallback activity;
    public final Context context;

    public WordsExpandableAdapter(Context context, ArrayList groups, HashMap children, VoiceInputCallback activity) {
        this.context = context;
        this.groups = groups;
        this.children = children;
        this.activity = activity;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String groupName = ((CategoryItem)this.groups.get(groupPosition)).name;
        return ((List)this.children.get(groupName)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which fits hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final CategoryItem2 word = (CategoryItem2)this.getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.list_child, null);
        }
        TextView expandedListTextView = (TextView)convertView.findViewById(R.id.expandedListItem);
        final CheckBox checkBox = convertView.findViewById(R.id.checkbox1);

        checkBox.setButtonDrawable(R.drawable.trans);
        expandedListTextView.setText(word.name);
        // The checkbox is set both ways on every bind, because convertView may be a recycled row
        // still showing another word's state.
        if (word.selected) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // A new listener on each bind ties the click to this row's checkbox and word, replacing
        // any listener left on a recycled row.
        convertView.setOnClickListener(new MultiClickListener(this, checkBox, word, 0));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String groupName = ((CategoryItem)this.groups.get(groupPosition)).name;
        return ((List)this.children.get(groupName)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return ((CategoryItem)this.groups.get(groupPosition)).name;
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String name = (String)this.getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_group, null);
        }
        TextView listTitleTextView = (TextView)convertView.findViewById(R.id.listTitle);
        // With a null typeface, Android uses a default family in style 1, which is Typeface.BOLD.
        listTitleTextView.setTypeface(null, 1);

        listTitleTextView.setText(name);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
