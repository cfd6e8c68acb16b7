/*
 * Caches the main layout, title and arrow views of one staples row, looked up by id.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.k1;

import com.seltavik.ld.lang.french.R;

public final class StapleViewHolder extends k1 {
   public final RelativeLayout mainLayout;
   public final TextView gameNameView;
   public final ImageView arrowView;

   public StapleViewHolder(View itemView) {
      super(itemView);
      mainLayout = (RelativeLayout) itemView.findViewById(R.id.rl_main_layout);
      gameNameView = (TextView) itemView.findViewById(R.id.tv_game_name);
      // ActionClickListener fades these same ids by looking them up on the clicked view rather
      // than through these fields.
      arrowView = (ImageView) itemView.findViewById(R.id.iv_arrow);
   }
}
