package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.k1;

import com.seltavik.ld.lang.french.R;

/**
 * Views of one language row in list_item, as TopicListAdapter fills them: the name in its own
 * language, the English name, the watch-video icon and the row background.
 */
public final class ItemViewHolder extends k1 {
    public final TextView primaryText;
    public final TextView secondaryText;
    public final ImageView watchIcon;
    public final View backgroundView;

    public ItemViewHolder(View itemView) {
        super(itemView);
        primaryText = (TextView) itemView.findViewById(R.id.tv_name);
        secondaryText = (TextView) itemView.findViewById(R.id.tv_base_name);
        watchIcon = (ImageView) itemView.findViewById(R.id.img_watch_vedio);
        backgroundView = itemView.findViewById(R.id.rl_list_items);
    }
}
