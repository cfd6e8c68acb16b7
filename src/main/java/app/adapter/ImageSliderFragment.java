/*
 * Shows a full-screen pager of images taken from a bundle whose "image" entry is a list of
 * strings, using an ImagePagerAdapter on a CustomViewPager. The setup method finds the views,
 * hides the three navigation buttons and starts at page 0. It keeps currentPage in step with
 * swipes, and it attaches four PagerNavListener instances with action codes 0–3 that close the
 * view or step the pager. On dismissal it writes false to "sp_image_loaded" in shared preferences
 * before handing over to the superclass.
 */
package app.adapter;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.seltavik.ld.lang.activity.CustomViewPager;

import java.util.ArrayList;

public class ImageSliderFragment extends androidx.fragment.app.n_2 {

    /**
     * Starting page index, copied into currentPage before the adapter is attached.
     */
    public static final int INITIAL_POSITION = 0;
    public Button closeButton,prevButton,nextButton;
    /**
     * Index of the page on screen. Swipes update it through the page-change listener, and
     * PagerNavListener reads and writes it to step and wrap around.
     */
    public int currentPage = 0;
    public ArrayList<String> imageList;
    public CustomViewPager pager;
    public RelativeLayout mainLayout;
    public SharedPreferences prefs;
    @Override
    public final View F(LayoutInflater inflater, ViewGroup container) {
        r0.getWindow().requestFeature(1);

        View rootView = inflater.inflate(com.seltavik.ld.lang.french.R.layout.activity_fullscreen_view, null);
        return rootView ;
    }


    @Override
    public final void A(Bundle savedInstanceState) {
        P =true;
        // Same preferences file that WordListAdapter opens; the flag cleared in onDismiss is
        // stored here.
        prefs = i().getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        pager = (CustomViewPager) R.findViewById(com.seltavik.ld.lang.french.R.id.pager);
        mainLayout = (RelativeLayout) R.findViewById(com.seltavik.ld.lang.french.R.id.main_parent_layout);

        closeButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btnClose);
        prevButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_prev);
        nextButton = (Button) R.findViewById(com.seltavik.ld.lang.french.R.id.btn_next);

        // All three buttons start hidden, so they take no clicks even though their listeners are
        // attached below.
        nextButton.setVisibility(View.GONE);
        prevButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        Bundle bundle = s;
        currentPage = INITIAL_POSITION;


        imageList = new ArrayList<String>();
        // The empty list built just above is replaced by whatever the bundle holds under "image".
        imageList = bundle.getStringArrayList("image");

        ImagePagerAdapter adapter = new ImagePagerAdapter(i(), imageList,pager);

        pager.setAdapter(adapter);
        pager.setCurrentItem(currentPage);

        // Keeps currentPage equal to the visible page after a swipe, so the prev/next steps start
        // from it; the other two callbacks do nothing.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // Action codes as PagerNavListener reads them: 0 and 1 dismiss, 2 steps back, and 3
        // reaches its default branch and steps forward.
        mainLayout.setOnClickListener(new PagerNavListener(this, 0));
        closeButton.setOnClickListener(new PagerNavListener(this, 1));
        prevButton.setOnClickListener(new PagerNavListener(this, 2));
        nextButton.setOnClickListener(new PagerNavListener(this, 3));


    }
    @Override
    public final void onDismiss(DialogInterface dialog) {

        // commit() writes synchronously, so the flag is stored before super.onDismiss runs.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("sp_image_loaded", false);
        editor.commit();
        super.onDismiss(dialog);
    }
}
