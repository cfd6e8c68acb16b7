/*
 * Handles a click by choosing one of four behaviours from the type fixed at construction and
 * casting owner to the class that behaviour needs. Type 0 builds a WordsActivity intent for a
 * staples category, parks it on the fragment and plays a short fade-in whose end listener receives
 * the holder's callback. Type 1 shows the tapped word's image in an ImageSliderFragment and
 * records that in shared preferences. Type 2 forwards the position to an ItemCallback, and any
 * other type moves a date-picker owner to a target clamped between a lower and an upper bound.
 */
package app.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;
import com.seltavik.ld.lang.french.R;

import java.util.ArrayList;

import app.callback.ItemCallback;
import app.model.CategoryItem;
import app.model.LanguageItem;
import app.model.WordEntry;
import app.quiz.AnimatorEndListener;
import app.util.AppUtils;
import app.util.DatabaseHelper;

public final class ActionClickListener implements View.OnClickListener {
   public final Object owner;
   /**
    * Selects the branch in onClick: 0, 1 and 2 as listed there, anything else the date-picker
    * branch; owner must be of the class that branch casts to, or the cast throws
    * ClassCastException.
    */
   public final int type;
   public final int position;

   /**
    * Arguments come as owner, position, type, unlike the field order, so swapping the two ints
    * selects a different branch.
    */
   public ActionClickListener(Object owner, int position, int type) {
      this.type = type;
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0:
            StapleCallbackHolder staplesCallbackHolder = (StapleCallbackHolder) this.owner;
            StaplesPhoneFragment fragment = (StaplesPhoneFragment) staplesCallbackHolder.callback.target;
            // clickHandled is set on the first click and is not cleared here, so later taps do
            // nothing, not even the animation, until something else resets it.
            if (!fragment.clickHandled) {
               fragment.clickHandled = true;
               LanguageItem language = null;
               Intent intent = null;
               // A category with isExisting equal to 1 skips the AppUtils.categoryExists check by
               // name that every other category must pass.
               if (((CategoryItem) fragment.categories.get(this.position)).isExisting == 1) {
                  language = DatabaseHelper.getInstance(fragment.i()).getSelectedLanguage();
                  intent = new Intent(fragment.i(), WordsActivity.class);
               } else {
                  if (!AppUtils.getInstance(fragment.context).categoryExists(((CategoryItem) fragment.categories.get(this.position)).name)) {
                     System.out.println("WordsSelectionActivity is no words exist.");
                  } else {
                     language = DatabaseHelper.getInstance(fragment.i()).getSelectedLanguage();
                     intent = new Intent(fragment.i(), WordsActivity.class);
                  }
               }
               // No intent is prepared when the category has no words; the animation still runs
               if (intent != null) {
                  intent.putExtra("categoryId", ((CategoryItem) fragment.categories.get(this.position)).id);
                  intent.putExtra("categoryName", ((CategoryItem) fragment.categories.get(this.position)).name);
                  intent.putExtra("isExistingCategory", ((CategoryItem) fragment.categories.get(this.position)).isExisting);
                  intent.putExtra("fromStaple", true);
                  // language is non-null whenever an intent exists, because both branches that
                  // create an intent also fetch the selected language.
                  intent.putExtra("selLangId", language.id);
                  intent.putExtra("language", language.name);
                  // The intent is only stored on the fragment; nothing here starts it.
                  fragment.nextIntent = intent;
               }

               // Whatever the scale names say, both animators change alpha from 0.3 to 1, on the
               // arrow and title views found inside the clicked view; together they run 300 ms
               // with an accelerate factor of 2.
               ObjectAnimator scaleX = ObjectAnimator.ofFloat(view.findViewById(R.id.iv_arrow), "alpha", 0.3f, 1f);
               ArrayList<ObjectAnimator> animList = new ArrayList<ObjectAnimator>();
               animList.add(scaleX);
               ObjectAnimator scaleY = ObjectAnimator.ofFloat(view.findViewById(R.id.tv_game_name), "alpha", 0.3f, 1f);
               animList.add(scaleY);
               ObjectAnimator[] animArray = animList.toArray(new ObjectAnimator[animList.size()]);
               AnimatorSet animSet = new AnimatorSet();
               animSet.playTogether(animArray);
               // The end listener gets the same callback whose target is the fragment used above.
               animSet.addListener(new AnimatorEndListener(staplesCallbackHolder.callback));
               animSet.setDuration(300);
               animSet.setInterpolator(new AccelerateInterpolator(2.0f));
               animSet.start();
            }
            break;
         case 1:
            ArrayList<String> list = new ArrayList<String>();
            WordListAdapter adp = (WordListAdapter) this.owner;
            // The list holds only the tapped word's image and is passed under the key image.
            list.add(((WordEntry) adp.words.get(position)).image);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("image", list);
            ImageSliderFragment sliderFragment = new ImageSliderFragment();
            sliderFragment.X(bundle);
            sliderFragment.f0(androidx.fragment.app.n0_2.of(((ActionBarHomeActivity) adp.context).getSupportFragmentManager()), "frag");
            // sp_image_loaded is written through the static preferences on ActionBarHomeActivity,
            // and commit saves it synchronously.
            SharedPreferences.Editor editImageLoad = ActionBarHomeActivity.sharedPreferences.edit();
            editImageLoad.putBoolean("sp_image_loaded", true);
            editImageLoad.commit();
            break;
         case 2:
            ((ItemCallback) this.owner).onItemClick(this.position);
            break;
         default:
            com.google.android.material.datepicker.y_2 yVar = (com.google.android.material.datepicker.y_2) this.owner;
            // The target is built from the clicked position and a value read from the owner's
            // d.j0; the clamp below compares its a field with the a fields of the two bounds.
            com.google.android.material.datepicker.p_2 monthToNavigateTo = com.google.android.material.datepicker.p_2.a(this.position, yVar.d.j0.b);
            com.google.android.material.datepicker.k_2 materialCalendar = yVar.d;
            com.google.android.material.datepicker.c_2 calendarConstraints = materialCalendar.i0;
            com.google.android.material.datepicker.p_2 firstPage = calendarConstraints.a;
            com.google.android.material.datepicker.p_2 lastPage;
            // Clamp the chosen month into the allowed range
            if (monthToNavigateTo.a.compareTo(firstPage.a) < 0) {
               lastPage = firstPage;
            } else {
               lastPage = calendarConstraints.b;
               // Reached only when the target is not below the lower bound; since the test is <=,
               // a target equal to the upper bound is kept, and one above it leaves lastPage as
               // the upper bound b.
               if (monthToNavigateTo.a.compareTo(lastPage.a) <= 0) {
                  lastPage = monthToNavigateTo;
               }
            }
            materialCalendar.c0(lastPage);
            materialCalendar.d0(1);
            break;
      }
   }
}
