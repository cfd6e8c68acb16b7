/*
 * Supplies full-screen images to a CustomViewPager, one inflated page per file name in paths. Each
 * page shows the file from the extracted voice folder when it exists, or fetches it by name from a
 * remote address otherwise. The page is added to the pager container in d and removed in a. The
 * page root returned by d is the object that e compares with its view.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.seltavik.ld.lang.activity.CustomViewPager;
import com.seltavik.ld.lang.activity.TouchImageView;
import com.seltavik.ld.lang.french.R;

import java.io.File;
import java.util.ArrayList;

public final class ImagePagerAdapter extends u2.a_2 {
    public final Activity activity;
    public final ArrayList paths;
    public final CustomViewPager viewPager;
    public final String voiceDir;

    public ImagePagerAdapter(FragmentActivity activity, ArrayList paths,  CustomViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
        this.paths = paths;
        if (paths != null && !paths.isEmpty()) {
            System.out.println("image path :" + (String) paths.get(0));
        }
        this.voiceDir = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getString("extractionPath", "") + "voice/";
    }

    @Override
    public boolean e(View view, Object object) {
        return view == ((RelativeLayout)object);
    }

    @Override
    public Object d(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout root must be a RelativeLayout, because e and a cast the page object returned
        // from here to that type.
        View viewLayout = inflater.inflate(R.layout.layout_fullscreen_image, container, false);
        TouchImageView imgDisplay = (TouchImageView)viewLayout.findViewById(R.id.imgDisplay);
        String fileName = (String)this.paths.get(position);
        File imageFile = new File(this.voiceDir + fileName);
        // the extracted local file is used when present, the remote copy otherwise
        if (imageFile.exists()) {
            sc.x.e().f(imageFile).b(imgDisplay, null);
        } else {
            // Only spaces are encoded for the remote address, as %20: a name like my word.jpg
            // becomes my%20word.jpg. Other characters pass as they are.
            sc.x.e().g("https://storage.example/media/" + fileName.replaceAll(" ", "%20")).b(imgDisplay, null);
        }
        ((ViewPager) container).addView(viewLayout);
        // The touch image view keeps a reference to this pager.
        imgDisplay.viewPager = viewPager;
        return viewLayout;
    }

    @Override
    public void a(ViewGroup container, Object object) {
        ((ViewPager) container).removeView((RelativeLayout)object);
    }

    /**
     * Nothing happens here.
     */
    @Override
    public void c() {
    }
}
