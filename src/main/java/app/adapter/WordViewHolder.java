/*
 * Holds the views of one word row, each found once by id in the item view passed to the
 * constructor.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.k1;

import com.seltavik.ld.lang.french.R;

public final class WordViewHolder extends k1 {
    public final ImageView audioButton;
    public final RelativeLayout audioLayout;
    public final ImageView editButton;
    public final ImageView insideImage;
    public final ImageView outsideImage;

    public final TextView phoneticText;
    public final ImageView profileImage;
    public final TextView renderingText;
    public final RelativeLayout speechRecogLayout;
    public final LinearLayout titlesLayout;
    /**
     * FavouriteClickListener switches this icon between favourite_on and favourite_off.
     */
    public final ImageView ratingButton;
    public final TextView wordText;

    /**
     * itemView goes to k1's constructor first. A lookup returns null when the inflated layout
     * lacks that id, and because the fields are final, a field set to null stays null for the
     * holder's lifetime.
     */
    public WordViewHolder(View itemView) {
        super(itemView);
        titlesLayout = (LinearLayout) itemView.findViewById(R.id.rl_item_titles);
        wordText = (TextView) itemView.findViewById(R.id.tv_word);
        renderingText = (TextView) itemView.findViewById(R.id.tv_rendring);
        phoneticText = (TextView) itemView.findViewById(R.id.tv_phonetic);
        editButton = (ImageView) itemView.findViewById(R.id.btn_edit);
        audioButton = (ImageView) itemView.findViewById(R.id.btn_audio);
        ratingButton = (ImageView) itemView.findViewById(R.id.btn_rating);
        profileImage = (ImageView) itemView.findViewById(R.id.profile_image);
        insideImage = (ImageView) itemView.findViewById(R.id.inside_imageview);
        outsideImage = (ImageView) itemView.findViewById(R.id.outside_imageview);
        speechRecogLayout = (RelativeLayout) itemView.findViewById(R.id.speech_recog_layout);
        audioLayout = (RelativeLayout) itemView.findViewById(R.id.rl_audio);
    }
}
