/*
 * Handles taps on the game setup screen, with the action code fixed at construction deciding what
 * a tap does. Actions 0 and 1 set the level, 2 and 3 set the mode and retitle the toolbar, 4
 * starts the game (possibly after an interstitial ad), and any other code builds the category
 * selection dialog. Every branch reads and writes fields of the shared GameLevelActivity rather
 * than returning values. The dialog branch fills categoryBuffer and audioCategories on the
 * activity before handing the activity to the save, cancel and select-all listeners.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.seltavik.ld.lang.activity.GameLevelActivity;
import com.seltavik.ld.lang.french.R;

import java.util.ArrayList;

import app.adapter.SelectionAdapter;
import app.ads.AdCallback;
import app.billing.LanguageCodes;
import model.CategoryItem2;
import app.util.AppUtils;
import app.util.DatabaseHelper;

/**
 * One instance is created per button, so the same class serves several views and only the action
 * code differs.
 */
public final class GameLevelClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick: 0 and 1 are level buttons, 2 and 3 are mode buttons, 4
     * is start, anything else opens the category dialog.
     */
    public final int action;
    public final GameLevelActivity activity;

    public GameLevelClickListener(GameLevelActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Starts as the visual-guess label key, and case 13 in both mode branches reads this
        // default because neither assigns its own key.
        String key = "lblGuessVisualForWord";
        switch (action) {
            // Level 1 and level 2 are toggled by giving the chosen button roundedbutton2 and the
            // other roundedbutton_green, so exactly one of the pair shows the first background.
            case 0:
                activity.selectedLevel = 1;
                activity.btn_level_easy.setBackgroundResource(R.drawable.roundedbutton2);
                activity.btn_level_hard.setBackgroundResource(R.drawable.roundedbutton_green);
                return;
            case 1:
                activity.selectedLevel = 2;
                activity.btn_level_easy.setBackgroundResource(R.drawable.roundedbutton_green);
                activity.btn_level_hard.setBackgroundResource(R.drawable.roundedbutton2);
                return;
            // Mode 0 shows the question-count message, label and seek bar again, since mode 1 and
            // the match games hide them.
            case 2:
                activity.selectedCategory = 0;
                activity.tvMessage.setVisibility(View.VISIBLE);
                activity.btn_selecte_game
                        .setBackgroundResource(R.drawable.roundedbutton2);
                activity.btn_selecte_chanllenge
                        .setBackgroundResource(R.drawable.roundedbutton_green);
                activity.tvSelQuestions.setVisibility(View.VISIBLE);
                activity.seekBarCounterNoOfQuestions.setVisibility(View.VISIBLE);
                // Every inner branch returns, including default, so control never falls through
                // into case 3; default keeps the current titleText and only refreshes the toolbar.
                switch (activity.selectedGame) {
                    case 0:
                        key = "lblGameArmyOfCategories";
                        activity.titleText =
                                activity.labels.get(key);
                        activity.setupToolbar(activity.titleText, activity.toolbar);
                        return;
                    default:
                        activity.setupToolbar(activity.titleText, activity.toolbar);
                        return;
                    case 3:
                        key = "lblGameGuessTheWord";
                        activity.titleText =
                                activity.labels.get(key);
                        activity.setupToolbar(activity.titleText, activity.toolbar);
                        return;
                    case 4:
                        key = "lblGameScramble";
                        activity.titleText =
                                activity.labels.get(key);
                        activity.setupToolbar(activity.titleText, activity.toolbar);
                        return;
                    case 10:
                        key = "lblVisualRoundQuiz";
                        activity.titleText =
                                activity.labels.get(key);
                        activity.setupToolbar(activity.titleText, activity.toolbar);
                        return;
                    case 11:
                        // The two match games use a fixed 5 questions and hide the count controls,
                        // so any seek bar value chosen earlier is overridden here.
                        activity.titleText =
                                activity.labels.get("lblIMageMatch");
                        activity.tvMessage.setVisibility(View.GONE);
                        activity.seekBarCounterNoOfQuestions.setVisibility(View.GONE);
                        activity.tvSelQuestions.setVisibility(View.GONE);
                        activity.noOfQuestionsSelected = 5;
                        activity.setupToolbar(activity.titleText, activity.toolbar);
                        return;
                    case 12:
                        activity.titleText =
                                activity.labels.get("lblWordMatch");
                        activity.tvMessage.setVisibility(View.GONE);
                        activity.seekBarCounterNoOfQuestions.setVisibility(View.GONE);
                        activity.tvSelQuestions.setVisibility(View.GONE);
                        activity.noOfQuestionsSelected = 5;
                        activity.setupToolbar(activity.titleText, activity.toolbar);
                        return;
                    case 13:
                        activity.titleText = activity.labels.get(key);
                        activity.setupToolbar(activity.titleText, activity.toolbar);
                        return;
                }

            // Mode 1 always hides the question-count controls, and unlike mode 0 it breaks out of
            // the inner switch so a single setupToolbar call covers every game.
            case 3:
                activity.selectedCategory = 1;
                activity.tvMessage.setVisibility(View.GONE);
                activity.tvSelQuestions.setVisibility(View.GONE);
                activity.seekBarCounterNoOfQuestions.setVisibility(View.GONE);
                activity.btn_selecte_chanllenge
                        .setBackgroundResource(R.drawable.roundedbutton2);
                activity.btn_selecte_game
                        .setBackgroundResource(R.drawable.roundedbutton_green);
                switch (activity.selectedGame) {
                    case 0:
                        key = "lblChallengeArmyOfCategories";
                        activity.titleText =
                                activity.labels.get(key);
                        break;
                    default:
                        break;
                    case 3:
                        key = "lblChallengeGuessTheWord";
                        activity.titleText =
                                activity.labels.get(key);
                        break;
                    case 4:
                        key = "lblChallengeScramble";
                        activity.titleText =
                                activity.labels.get(key);
                        break;
                    case 10:
                        key = "lblVisualRoundQuiz";
                        activity.titleText =
                                activity.labels.get(key);
                        break;
                    // Only games 11 and 12 force noOfQuestionsSelected to 5 in this mode; other
                    // games keep whatever count was last set.
                    case 11:
                        activity.titleText =
                                activity.labels.get("lblIMageMatch");
                        activity.noOfQuestionsSelected = 5;
                        break;
                    case 12:
                        activity.titleText =
                                activity.labels.get("lblWordMatch");
                        activity.noOfQuestionsSelected = 5;
                        break;
                    case 13:
                        activity.titleText =
                                activity.labels.get(key);
                }

                activity.setupToolbar(activity.titleText, activity.toolbar);
                return;
            // isFiredBefore is set on the first tap and never reset here, so further taps do
            // nothing once the game start has been triggered.
            case 4:
                if (!activity.isFiredBefore) {
                    activity.isFiredBefore = true;
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // An ad is considered only with a network connection and when neither the
                        // remove-ads purchase flag nor the subscription flag is set in
                        // preferences; otherwise the game starts at once.
                        if (!activity.sharedPreferences.getBoolean("to_check_remove_ads_inapp", false)
                                && !activity.sharedPreferences.getBoolean("subs_for_global_package", false)) {
                            // Below 3 the counter lets the game start directly; at 3 or more the
                            // game is not started here and the AdCallback is passed to
                            // showInterstitialAd instead, with a failure only printed.
                            if (activity.interstitialCounter >= 3) {
                                try {
                                    activity.showInterstitialAd(new AdCallback(this, 2));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                return;
                            }

                            activity.startGame();
                            return;
                        }

                        activity.startGame();
                        return;
                    }

                    activity.startGame();
                }

                return;
            default:
                // Opens the category selection dialog
                try {
                    // A failure while logging the dialog-open event is rethrown as a
                    // RuntimeException, so the dialog is not built in that case.
                    AppUtils appUtils = AppUtils.getInstance(activity);
                    appUtils.getClass();
                    AppUtils.logEvent("game_category_selection_dialog_opened");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

                int i = GameLevelActivity.NO_SELECTION;
                activity.getClass();
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.activity_category_selection);
                Button saveButton =
                        dialog.findViewById(R.id.btn_save);
                // Clearing the transformation method shows the save label exactly as stored
                // instead of transformed by the button style.
                saveButton.setTransformationMethod(null);
                activity.checkBox =
                        dialog.findViewById(R.id.select_all);
                ListView listView =
                        dialog.findViewById(R.id.lv_list);
                TextView tvTitle =
                        dialog.findViewById(R.id.tv_title);
                activity.checkBox.setButtonDrawable(R.drawable.trans);
                saveButton.setText(activity.labels.get("lblSettingsSave"));
                tvTitle.setText(activity.labels.get("lblSettingSelectionCategory"));
                DatabaseHelper.getInstance(activity).getClass();
                // The category list is reloaded from the database each time the dialog is opened,
                // replacing the previous buffer.
                activity.categoryBuffer =
                        DatabaseHelper.getGameCategories(activity);
                // When this preference is set, the user is told there were not enough questions,
                // the chosen-category text switches to the All label and the database marks every
                // category selected.
                if (activity.sharedPreferences.getBoolean("is_change_previous_selected_category_in_game", false)) {
                    Toast.makeText(
                            activity,
                            activity.labels.get("msgInsufficientQuestionInGame"),
                            Toast.LENGTH_LONG).show();
                    activity.chosenCategory
                            .setText(activity.labels.get("lblNotificationButtonAll"));
                    DatabaseHelper.getInstance(activity).getClass();
                    DatabaseHelper.selectAllCategories();
                }

                // Stays false for games other than 5, 6 and 8, so for them no audio filtering is
                // done and false is passed to the save listener.
                boolean audioSupported = false;
                if (activity.selectedGame == 5
                        || activity.selectedGame == 6
                        || activity.selectedGame == 8) {
                    // For game 8, entries named numbers, ignoring case, are dropped from the
                    // buffer before the audio filtering.
                    if (activity.selectedGame == 8) {
                        int index = 0;
                        while (true) {
                            if (index >= activity.categoryBuffer.size()) {
                                break;
                            }

                            if (((CategoryItem2) activity.categoryBuffer.get(index)).name
                                    .equalsIgnoreCase("numbers")) {
                                activity.categoryBuffer.remove(index);
                            }

                            ++index;
                        }
                    }

                    ArrayList<CategoryItem2> removeCategories = new ArrayList();
                    i = 0;

                    // The flag turns true if the target language matches one of the first 13
                    // entries of LanguageCodes.codes, or is urdu.
                    for (int languageCount = 13; i < languageCount; ++i) {
                        if (AppUtils.targetLanguage
                                .equalsIgnoreCase(LanguageCodes.codes[i])
                                || AppUtils.targetLanguage.equalsIgnoreCase("urdu")) {
                            System.out.println("audio game 1");
                            audioSupported = true;
                        }
                    }

                    if (audioSupported) {
                        for (i = 0; i < activity.categoryBuffer.size(); ++i) {
                            if (((CategoryItem2) activity.categoryBuffer.get(i))
                                    .selected) {
                            }
                        }

                        System.out.println("audio game 2");

                        // Categories for which DatabaseHelper.hasNoAudio returns false are
                        // collected into removeCategories, which despite its name holds the ones
                        // to keep.
                        for (i = 0; i < activity.categoryBuffer.size(); ++i) {
                            DatabaseHelper.getInstance(activity).getClass();
                            String category = ((CategoryItem2) activity.categoryBuffer.get(i)).name;
                            if (!DatabaseHelper.hasNoAudio(category)) {
                                removeCategories.add((CategoryItem2) activity.categoryBuffer.get(i));
                            }
                        }

                        // The buffer is replaced only when filtering changed its size; for example
                        // 10 categories of which 7 pass leave a buffer of 7, while 10 of 10 leave
                        // it untouched.
                        if (removeCategories.size() != activity.categoryBuffer.size()) {
                            activity.categoryBuffer.clear();

                            for (i = 0; i < removeCategories.size(); ++i) {
                                activity.categoryBuffer.add(removeCategories.get(i));
                            }
                        }

                        // Rebuilt from scratch so it lists only names of categories still in the
                        // filtered buffer and marked selected.
                        activity.audioCategories =
                                new ArrayList();

                        for (i = 0; i < activity.categoryBuffer.size(); ++i) {
                            if (((CategoryItem2) activity.categoryBuffer.get(i)).selected) {
                                activity.audioCategories
                                        .add(((CategoryItem2) activity.categoryBuffer.get(i)).name);
                            }
                        }

                        // Fewer than 3 selected audio categories is treated as too few: the user
                        // is warned and every remaining category is marked selected, so with 2 of
                        // 7 selected all 7 become selected.
                        if (activity.audioCategories.size() < 3) {
                            Toast.makeText(activity,
                                    activity.labels.get("msgInsufficientQuestionInGame"),
                                    Toast.LENGTH_LONG).show();
                            activity.audioCategories.clear();
                            activity.audioCategories =
                                    new ArrayList();

                            for (i = 0; i < activity.categoryBuffer.size(); ++i) {
                                ((CategoryItem2) activity.categoryBuffer.get(i)).selected
                                        = Boolean.TRUE;
                                activity.audioCategories
                                        .add(((CategoryItem2) activity.categoryBuffer.get(i)).name);
                            }
                        }
                    }
                }

                // The count drives both the select-all checkbox and the adapter; it is taken after
                // the audio step so forced selections are included.
                int selectedCount = 0;

                for (i = 0; i < activity.categoryBuffer.size(); ++i) {
                    if (((CategoryItem2) activity.categoryBuffer.get(i))
                            .selected) {
                        ++selectedCount;
                    }
                }

                // The box is checked only when every category is selected; an empty buffer gives 0
                // == 0 and so also shows it checked.
                if (selectedCount == activity.categoryBuffer.size()) {
                    activity.checkBox.setChecked(true);
                } else {
                    activity.checkBox.setChecked(false);
                }

                SelectionAdapter adapter =
                        new SelectionAdapter(selectedCount, activity, activity.categoryBuffer);
                listView.setAdapter(adapter);
                dialog.setCancelable(true);
                // flagged keeps the dialog from being shown more than once, yet the listeners
                // below are still attached to the new dialog on each tap.
                if (!activity.flagged) {
                    dialog.show();
                    System.out.println("dialog is show");
                    activity.flagged = true;
                }

                // Cancel, save and select-all each get their own listener built from the activity,
                // and the save listener also receives the audioSupported result and the dialog.
                dialog.setOnCancelListener(
                        new DialogCancelListener(activity, 3)
                );
                saveButton.setOnClickListener(
                        new CategorySaveClickListener(activity,
                                audioSupported, dialog)
                );
                activity.checkBox
                        .setOnClickListener(new SelectAllListener(activity, adapter, 1));
        }

    }

}
