/*
 * Holds the four views of one language row, looked up once by id from the list_item layout so that
 * LanguageListAdapter can fill them on each bind.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.k1;

import com.seltavik.ld.lang.french.R;

public final class LanguageViewHolder extends k1 {
   public final TextView baseNameView;
   public final TextView nameView;
   public final ImageView watchVideoIcon;
   public final RelativeLayout itemLayout;

   public LanguageViewHolder(View itemView) {
      super(itemView);
      baseNameView = (TextView) itemView.findViewById(R.id.tv_base_name);
      nameView = (TextView) itemView.findViewById(R.id.tv_name);
      // This is the lock or unlock image whose visibility the adapter toggles.
      watchVideoIcon = (ImageView) itemView.findViewById(R.id.img_watch_vedio);
      itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_list_items);
   }
}
