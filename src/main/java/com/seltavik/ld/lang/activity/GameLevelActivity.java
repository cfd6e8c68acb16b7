/*
 * Runs the screen shown before a game starts, where the player picks a mode, a difficulty level
 * and a question count and then launches one of several game activities. onCreate binds the views
 * and fills their text from the shared labels map. It decides whether the category label reads as
 * all or personalized, and counts screen openings in shared preferences to decide whether to load
 * an interstitial ad. For the audio games it also builds audioCategories from the categories that
 * have audio. refreshLevelState then queries the game categories again and recomputes
 * selectedCategoryNames, selectedLevel, the visibility of the level panel and the toolbar title.
 * The click and seek-bar listeners are given this activity, and startGame reads the resulting
 * public fields to choose the target activity, log analytics events and pass the selection on as
 * intent extras.
 */
package com.seltavik.ld.lang.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.seltavik.ld.lang.french.R;

import app.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.GameLevelClickListener;
import app.listeners.SeekBarListener;

import app.billing.LanguageCodes;

import model.CategoryItem2;

import callbacks.CheckboxCallback;

import app.util.AppUtils;
import app.util.DatabaseHelper;

/**
 * Selection state lives in public fields rather than private ones; the GameLevelClickListener and
 * SeekBarListener instances built in onCreate receive this activity, and startGame reads those
 * fields when it builds the launch intent.
 */
public class GameLevelActivity extends ActionBarHomeActivity implements CheckboxCallback {
    public static final int NO_SELECTION = 0;


    public SeekBar seekBarCounterNoOfQuestions;
    /**
     * Question count passed to the game as totalQuestions; onCreate sets it to 5 and copies it
     * into both the seek bar progress and the tvSelQuestions text.
     */
    public int noOfQuestionsSelected = 0;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor sharedPreferencesEditor;
    /**
     * Reset to false on every onResume, so it starts out false each time the screen returns to the
     * foreground.
     */
    public boolean isFiredBefore;
    public HashMap<String, String> labelsMap;
    public TextView tvMessage, tvSelQuestions, tvHardText, tvEasyText, tvmode, tvCategoryTitle;
    public Button btn_level_easy, btn_level_hard, btn_start, btn_selecte_chanllenge, btn_selecte_game;
    public ScrollView sv_game;
    public TextView chosenCategory;
    /**
     * Mode sent as selCategory; startGame logs 0 as practice and any other value as challenge, and
     * the audio games force it to 2.
     */
    public int selectedCategory = 0;
    public String titleText;
    public ArrayList<String> selectedNames;
    public RelativeLayout category_select;
    public ArrayList<CategoryItem2> categoryBuffer;
    /**
     * Game id read from the selGame extra; it chooses the setup branches in onCreate, the case in
     * refreshLevelState and the target activity in startGame.
     */
    public int selectedGame = 0;
    public Toolbar toolbar;
    /**
     * Names of the categories marked selected in the database, rebuilt from scratch by each
     * refreshLevelState call and used as the baseline in categoriesChanged.
     */
    public ArrayList<String> selectedCategoryNames;
    /**
     * Persisted count of how many times this screen was opened, kept under the
     * for_quiz_interstitial_counter preference key.
     */
    public int interstitialCounter = 0;
    public boolean flagged = false;

    public CheckBox checkBox;
    /**
     * Returns true when newCategories differs from the names captured by the last
     * refreshLevelState, so selectedCategoryNames must be non-null before this is called. A
     * difference in size returns true at once. With equal sizes it compares position by position
     * and ignores case, so the same names in another order count as a change. Example: old
     * [Animals, Food] and new [food, animals] give two mismatches and return true, while new
     * [ANIMALS, food] gives zero mismatches and returns false.
     */
    public static boolean categoriesChanged(GameLevelActivity gameLevel, ArrayList<String> newCategories){

        System.out.println("size: "+gameLevel.selectedCategoryNames.size()+" "+newCategories.size());
        if(newCategories.size() == gameLevel.selectedCategoryNames.size()){
            boolean isChange = false;
            int temp = 0 ;
            for(int i = 0 ; i < newCategories.size() ; i++){
                // Counts the positions whose names differ; any count above zero means a change.
                if(!newCategories.get(i).equalsIgnoreCase(gameLevel.selectedCategoryNames.get(i))) temp++;
            }
            if(temp == 0) isChange = false;
            else {
                isChange = true;

            }
            return isChange;

        }
        return true;
    }


    /**
     * CheckboxCallback hook that copies the all-selected state onto checkBox, which must already
     * be assigned when the callback fires.
     */
    @Override
    public final void onAllSelected(boolean state){
        checkBox.setChecked(state);
    }

    @Override
    public final Void call() {
        throw null;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        // Clears the flag before the superclass resume logic runs.
        isFiredBefore = false;
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After initialization, a status of 0 restarts the app and finishes this activity, then
        // returns before any view is bound, so none of the setup below runs in that case.
        AppUtils.initialize();
        if (AppUtils.status == 0) {
            AppUtils.restartApp(GameLevelActivity.this);

            finish();
            return;
        }


        // Analytics failures here are printed and swallowed so the screen still opens; startGame
        // instead rethrows them.
        try {
            AppUtils.getInstance(this).logEvent("game_level_selection_page");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Private preferences file that holds the interstitial counter and the
        // is_change_previous_selected_category_in_game flag read further down.
        sharedPreferences = GameLevelActivity.this.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);


        // The layout must be set before the findViewById calls below, or they would find nothing
        // to return.
        setContentView(R.layout.activity_game_level);
        // All visible text comes from this map; a missing key leaves the matching view with null
        // text.
        labelsMap = ActionBarHomeActivity.getLabels();

        loadBannerAd();
        tvMessage = (TextView) findViewById(R.id.tv_msg_game);
        tvSelQuestions = (TextView) findViewById(R.id.tv_sel_questions);
        btn_level_easy = (Button) findViewById(R.id.btn_level_easy);
        btn_level_hard = (Button) findViewById(R.id.btn_level_hard);
        btn_start = (Button) findViewById(R.id.btn_start);
        btn_selecte_game = (Button) findViewById(R.id.btn_selecte_game);
        btn_selecte_chanllenge = (Button) findViewById(R.id.btn_selecte_chanllenge);
        tvHardText = (TextView) findViewById(R.id.tv_hard_level_txt);
        tvEasyText = (TextView) findViewById(R.id.tv_easy_level_txt);
        tvmode = (TextView) findViewById(R.id.tv_mode);
        toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        seekBarCounterNoOfQuestions = (SeekBar) findViewById(R.id.sb_no_of_questions);

        category_select = (RelativeLayout) findViewById(R.id.select_category);

        // Clearing the transformation method removes the button's default text transformation,
        // such as all-caps, so the level labels show exactly as stored.
        btn_level_easy.setTransformationMethod(null);
        btn_level_hard.setTransformationMethod(null);


        tvCategoryTitle = (TextView) findViewById(R.id.category_title);
        chosenCategory = (TextView) findViewById(R.id.choosed_category);

        sv_game = (ScrollView) findViewById(R.id.sv_game);


        tvMessage.setText(labelsMap.get("lblSelectGameLevelText"));
        tvEasyText.setText((labelsMap.get("lblGameBegineerLevelAplabetsCount")));
        tvHardText.setText((labelsMap.get("lblGameExpertLevelAlphabetsCount")));
        btn_level_easy.setText(labelsMap.get("lblGameDifficultyBeginner"));
        btn_level_hard.setText(labelsMap.get("lblGameDifficultyExpert"));
        btn_start.setText(labelsMap.get("lblGameLevelStart"));
        btn_selecte_game.setText(labelsMap.get("lblPractice"));
        btn_selecte_chanllenge.setText(labelsMap.get("lblGameCategoryChallenge"));
        tvmode.setText(labelsMap.get("lblGameMode"));
        tvCategoryTitle.setText(labelsMap.get("lblSettingSelectionCategory"));


        // Practice and challenge start with different backgrounds; the click listeners on these
        // buttons handle what happens after a tap.
        btn_selecte_chanllenge.setBackgroundResource(R.drawable.roundedbutton2);
        btn_selecte_game.setBackgroundResource(R.drawable.roundedbutton_green);

        // First guess at the category label; the language block, the preference flag and the audio
        // block below may each overwrite it, and the last write wins.
        DatabaseHelper dbObj = DatabaseHelper.getInstance(GameLevelActivity.this);
        if (dbObj.areAllCategoriesSelected()) {
            chosenCategory.setText(labelsMap.get("lblNotificationButtonAll"));
        } else {

            chosenCategory.setText(labelsMap.get("lblPersonalized"));
        }

        DatabaseHelper DBHelper = DatabaseHelper.getInstance(GameLevelActivity.this);
        // Filled once here; the language check and the first audio-label block both compare
        // against its size and selected flags.
        categories = DBHelper.getGameCategories(this);

        LogUtils.printSize(categories, new StringBuilder("Game Level : 2. count categories from getGameCategories:"), System.out);

        // Checks only the first three entries of LanguageCodes.codes. For each one equal to the
        // target or base language, it counts the super-category rows whose third column is 1 and
        // compares that count with the number of game categories.
        for (int i = 0; i < 3; i++) {
            if (AppUtils.targetLanguage.equalsIgnoreCase(LanguageCodes.codes[i]) || AppUtils.baseLanguage.equalsIgnoreCase(LanguageCodes.codes[i])) {
                DatabaseHelper dbObj1 = DatabaseHelper.getInstance(GameLevelActivity.this);
                Cursor cursor = dbObj1.database.rawQuery("" +
                        " select "
                        + "" + "cat_id" + ","
                        + "" + "english" + ","
                        + "" + "game_cat_activies"
                        + " from "
                        + "category"
                        + " where type = 'super category'", null);

                // On an empty result moveToFirst leaves the cursor after the last row, so the loop
                // is skipped and temp stays 0.
                cursor.moveToFirst();
                int temp = 0;
                while (!cursor.isAfterLast()) {
                    if (cursor.getInt(2) == 1) temp++;
                    cursor.moveToNext();
                }
                System.out.println("Game Level : 1. count categories from getCategorylistCount:" + cursor.getCount() + " " + temp);
                cursor.close();

                // Example: 12 flagged rows against 10 game categories gives the all label, and 8
                // against 10 gives personalized.
                if (temp >= categories.size()) chosenCategory.setText(labelsMap.get("lblNotificationButtonAll"));
                else chosenCategory.setText(labelsMap.get("lblPersonalized"));
            }
        }

        // When this preference flag is set, the label is forced to all, whatever the checks above
        // decided.
        if(sharedPreferences.getBoolean("is_change_previous_selected_category_in_game",false)){
            chosenCategory.setText(labelsMap.get("lblNotificationButtonAll"));


        }


        // Count screen openings; the interstitial is loaded from the third one on
        interstitialCounter = sharedPreferences.getInt("for_quiz_interstitial_counter", 0);
        sharedPreferencesEditor = sharedPreferences.edit();
        // The pre-increment stores the new value, so the first opening writes 1 and the third
        // writes 3. commit writes synchronously, so the value read back on the next line is the
        // one just stored.
        sharedPreferencesEditor.putInt("for_quiz_interstitial_counter", ++interstitialCounter);
        sharedPreferencesEditor.commit();
        interstitialCounter = sharedPreferences.getInt("for_quiz_interstitial_counter", 0);
        // The counter grows on every opening, but the ad is only requested while a network is
        // available and after the counter reaches 3, i.e. on the third opening and every one after
        // it.
        if (AppUtils.isNetworkAvailable(this)) {
            if (interstitialCounter >= 3) {

                loadInterstitialAd();
                System.out.println("Interstitial :call for load interstitial ads on null");
            } else {
                System.out.println("Interstitial : Interstitialcounter :- " + interstitialCounter);
            }
        }


        // Both extras default to 0 when absent, which routes the screen through the game 0 paths.
        selectedCategory = getIntent().getIntExtra("selCategory", 0);
        selectedGame = getIntent().getIntExtra("selGame", 0);

        // Default question count; the branches below that hide the question controls keep this
        // same value.
        noOfQuestionsSelected = 5;

        // Games 5, 6 and 8 (the sound and pronunciation games launched by startGame) hide the mode
        // controls and force the challenge mode value 2.
        if (selectedGame == 5 || selectedGame == 6 || selectedGame == 8) {
            btn_selecte_game.setVisibility(View.GONE);
            tvmode.setVisibility(View.GONE);
            noOfQuestionsSelected = 5;
            selectedCategory = 2;
            btn_selecte_chanllenge.setVisibility(View.GONE);
            ArrayList<CategoryItem2> temp = new ArrayList();
            boolean isMatch = false;
            // isMatch becomes true when the target language equals any of the first 13 entries of
            // LanguageCodes.codes, or equals urdu. The loop reads codes[0] to codes[12], so the
            // array needs at least 13 entries.
            for (int i = 0; i < 13; i++) {
                if (AppUtils.targetLanguage.equalsIgnoreCase(LanguageCodes.codes[i])
                        || AppUtils.targetLanguage
                        .equalsIgnoreCase("urdu"))
                    isMatch = true;
            }
            if (isMatch) {
                int temp2 = 0;
                for (int i = 0; i < categories.size(); i++)
                    if (categories.get(i).selected)
                        temp2++;
                // Only runs when not every category is selected. It keeps the categories that have
                // audio, counts the selected ones among them, and switches the label to all when
                // fewer than 3 are selected. Example: 10 categories with 4 selected, 6 with audio
                // and 2 of those selected leads to the all label.
                if (temp2 < categories.size()) {
                    for (int j = 0; j < categories.size(); j++) {
                        DatabaseHelper DB = DatabaseHelper.getInstance(GameLevelActivity.this);
                        if (!DB.hasNoAudio(categories.get(j).name)) {
                            temp.add(categories.get(j));
                        }
                    }
                    temp2 = 0;
                    for (int j = 0; j < temp.size(); j++)
                        if (temp.get(j).selected)
                            temp2++;
                    if (temp2 < 3) chosenCategory.setText(labelsMap.get("lblNotificationButtonAll"));
                }
            }
        }

        // The image-match and word-match games (11 and 12) hide the question count controls and
        // keep the default of 5.
        if (selectedGame == 11 || selectedGame == 12) {
            tvMessage.setVisibility(View.GONE);
            noOfQuestionsSelected = 5;
            seekBarCounterNoOfQuestions.setVisibility(View.GONE);
            tvSelQuestions.setVisibility(View.GONE);
        }

        System.out.println("select game : " + selectedGame);


        DatabaseHelper dbHelper = DatabaseHelper.getInstance(GameLevelActivity.this);
        // Fetched again here, and this is the list the audio filtering below works on when
        // building audioCategories.
        ArrayList<CategoryItem2> gameCategories = dbHelper.getGameCategories(this);

        // Selects every category in the database before refreshLevelState queries it again further
        // down.
        if(sharedPreferences.getBoolean("is_change_previous_selected_category_in_game",false)){
            chosenCategory.setText(labelsMap.get("lblNotificationButtonAll"));



            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(GameLevelActivity.this);
            databaseHelper.selectAllCategories();

        }



        if (selectedGame == 5 || selectedGame == 6 || selectedGame == 8) {

            // The pronunciation game (8) leaves out the category named numbers, compared ignoring
            // case.
            if (selectedGame == 8) {
                for (int i = 0; i < gameCategories.size(); i++) {
                    if (gameCategories.get(i).name.equalsIgnoreCase("numbers")) {
                        gameCategories.remove(i);
                    }
                }
            }


            ArrayList<CategoryItem2> temp = new ArrayList<>();


            boolean isMatch = false;
            for (int i = 0; i < 13; i++) {
                if (AppUtils.targetLanguage.equalsIgnoreCase(LanguageCodes.codes[i])
                        || AppUtils.targetLanguage
                        .equalsIgnoreCase("urdu"))
                    isMatch = true;
            }
            if (isMatch) {
                for (int i = 0; i < gameCategories.size(); i++) {
                    if (gameCategories.get(i).selected) ;
                }

                // Keep only the categories that have audio
                for (int j = 0; j < gameCategories.size(); j++) {
                    DatabaseHelper DB = DatabaseHelper.getInstance(GameLevelActivity.this);
                    if (!DB.hasNoAudio(gameCategories.get(j).name)) {
                        temp.add(gameCategories.get(j));
                    }
                }

                // Only rewrites the list when filtering dropped something; clearing and refilling
                // keeps the same list object rather than swapping in temp.
                if (temp.size() != gameCategories.size()) {
                    gameCategories.clear();
                    for (int i = 0; i < temp.size(); i++) {
                        gameCategories.add(temp.get(i));
                    }
                }
                // Names of the selected audio categories, passed to the audio games as
                // select_audio_cat. It stays null when the game is not 5, 6 or 8 or the language
                // matched nothing, and refreshLevelState treats null as the signal to fall back to
                // selectedCategoryNames.
                audioCategories = new ArrayList<>();
                for (int i = 0; i < gameCategories.size(); i++) {
                    if (gameCategories.get(i).selected) {
                        audioCategories.add(gameCategories.get(i).name);
                    }
                }

                // Fewer than three selected: select all of them
                if (audioCategories.size() < 3) {
                    audioCategories.clear();
                    audioCategories = new ArrayList<>();
                    for (int i = 0; i < gameCategories.size(); i++) {
                        // Sets the selected flag on the in-memory items and lists every audio
                        // category. Example: 2 selected out of 7 audio categories becomes all 7.
                        gameCategories.get(i).selected = true;
                        audioCategories.add(gameCategories.get(i).name);
                    }
                }
            }

        }

        // Must run after the audio block above, because cases 5, 6 and 8 read audioCategories, and
        // before setupToolbar, because it sets titleText.
        refreshLevelState();
        // titleText was set by refreshLevelState just above; calling this earlier would pass the
        // previous title.
        setupToolbar(titleText, toolbar);
        // The index tells each GameLevelClickListener which control it serves: 0 easy, 1 hard, 2
        // practice, 3 challenge, and further down 4 start and 5 the category selector.
        btn_level_easy.setOnClickListener(new GameLevelClickListener(this, 0));
        btn_level_hard.setOnClickListener(new GameLevelClickListener(this, 1));
        btn_selecte_game.setOnClickListener(new GameLevelClickListener(this, 2));
        btn_selecte_chanllenge.setOnClickListener(new GameLevelClickListener(this, 3));

        // Shows the localized label followed by ":- " and the current count.
        LogUtils.appendAndShow(new StringBuilder().append(labelsMap.get("lblGameLevelNoOfWordsSelected")).append(":- "),
                noOfQuestionsSelected, tvSelQuestions);
        // The seek bar starts at the same count, so the control and the text agree before the user
        // moves it.
        seekBarCounterNoOfQuestions.setProgress(noOfQuestionsSelected);
        seekBarCounterNoOfQuestions.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        btn_start.setOnClickListener(new GameLevelClickListener(this, 4));
        category_select.setOnClickListener(new GameLevelClickListener(this, 5));
    }


    /**
     * Filled only by the audio block in onCreate; null on every other path.
     */
    public ArrayList<String> audioCategories;

    /**
     * Maps selectedGame to its activity and logs a named start event for most games. It then logs
     * the mode and difficulty, forwards the selection as extras and finishes this screen, so
     * pressing back from the game does not return here. Unlike onCreate, an analytics failure here
     * is rethrown as a RuntimeException, which stops the launch.
     */
    public final void startGame() {

        Intent intent = null;
        switch (selectedGame) {
            case 0:
                intent = new Intent(GameLevelActivity.this, WarOfWordsActivity.class);
                try {
                    AppUtils.getInstance(this).logEvent("game_start_army_of_categories");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            case 3:
                intent = new Intent(GameLevelActivity.this, GuessTheWordActivity.class);
                try {
                    AppUtils.getInstance(this).logEvent("game_start_guess_the_word");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            // Game 1 opens the same activity as game 0 but logs no start event.
            case 1:
                intent = new Intent(GameLevelActivity.this, WarOfWordsActivity.class);
                break;
            case 2:
                intent = null;
                break;
            case 4:
                intent = new Intent(GameLevelActivity.this, ScrambleActivity.class);
                try {
                    AppUtils.getInstance(this).logEvent("game_start_scramble");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            case 5:
                intent = new Intent(GameLevelActivity.this, AudioGameSample1.class);
                // Hands the filtered audio category names to the game; the value may be null when
                // onCreate did not build the list.
                intent.putExtra("select_audio_cat", audioCategories);
                try {
                    AppUtils.getInstance(this).logEvent("game_start_sound_champ");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            case 6:
                intent = new Intent(GameLevelActivity.this, AudioGameSample2.class);
                intent.putExtra("select_audio_cat", audioCategories);
                try {
                    AppUtils.getInstance(this).logEvent("game_start_sound_dice");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            case 8:
                intent = new Intent(GameLevelActivity.this, AudioSpeechGame.class);
                intent.putExtra("select_audio_cat", audioCategories);
                try {
                    AppUtils.getInstance(this).logEvent("game_start_pronounce_it_right");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            case 10:
                intent = new Intent(GameLevelActivity.this, ImageGame.class);
                try {
                    AppUtils.getInstance(this).logEvent("game_start_visual_round");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;

            case 11:
                intent = new Intent(GameLevelActivity.this, ImageMatchGame.class);
                try {
                    AppUtils.getInstance(this).logEvent("game_start_image_match");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;

            case 12:
                intent = new Intent(GameLevelActivity.this, TextMatchGame.class);
                try {
                    AppUtils.getInstance(this).logEvent("game_start_word_match");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;

            case 13:
                intent = new Intent(GameLevelActivity.this, TextImagesGameActivity.class);
                try {
                    AppUtils.getInstance(this).logEvent("game_start_guess_the_visual_for_the_word");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            // Any id not listed falls back to the scramble game without a start event.
            default:
                intent = new Intent(GameLevelActivity.this, ScrambleActivity.class);
                break;
        }


        // Logs the chosen question count only for level 1 and only when it differs from the
        // default. Example: level 1 with 10 questions logs game_question_set_10, while 5 questions
        // or any other level logs nothing.
        if (selectedLevel == 1) {
            if (noOfQuestionsSelected != 5) {
                try {
                    AppUtils.getInstance(this).logEvent("game_question_set_" + noOfQuestionsSelected);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }


        // Any mode other than 0 is reported as challenge, including the forced value 2 of the
        // audio games.
        AppUtils.getInstance(this).logEvent("user_action", "game_mode", selectedCategory == 0 ? "practice" : "challenge");
        // Any level other than 1 is reported as expert, including the no_level_selected value when
        // that differs from 1.
        AppUtils.getInstance(this).logEvent("user_action", "game_difficulty_level", selectedLevel == 1 ? "beginner" : "expert");

        // The game receives mode, game id, level and question count through these four extras.
        intent.putExtra("selCategory", selectedCategory);
        intent.putExtra("selGame", selectedGame);
        intent.putExtra("level", selectedLevel);
        intent.putExtra("totalQuestions", noOfQuestionsSelected);
        startActivity(intent);
        finish();
    }

    /**
     * Starts at 1; refreshLevelState replaces it with the default_level or no_level_selected
     * resource integer for the games it handles.
     */
    public int selectedLevel = 1;

    public ArrayList<CategoryItem2> categories;

    /**
     * Rebuilds selectedCategoryNames and sets selectedLevel, the visibility of sv_game and
     * titleText for the current game. Each handled case applies the same rule. If every category
     * is selected, the default level is used and the panel is shown. Otherwise
     * isWordCountInsufficient decides: when it reports too few words, the panel is hidden, the
     * level becomes no_level_selected and the message switches to msgSetNumberOfQues. Game ids
     * without a case, such as 1 and 2, leave selectedLevel and titleText as they were.
     */
    public final void refreshLevelState() {


        selectedCategoryNames = new ArrayList<>();

        // Uses the shared ActionBarHomeActivity.instance as the database context rather than this
        // activity.
        DatabaseHelper dbObj = DatabaseHelper.getInstance(ActionBarHomeActivity.instance);
        ArrayList<CategoryItem2> categoryList = dbObj.getGameCategories(this);
        int selectedCount = 0;

        // selectedCount is used below to detect the all-selected case without asking the database
        // about word counts.
        for (int i = 0; i < categoryList.size(); i++) {
            if (categoryList.get(i).selected) {
                selectedCount++;
                selectedCategoryNames.add(categoryList.get(i).name);
            }
        }

        switch (selectedGame) {

            case 0:
                System.out.println("check game hard and easy level :- " + categoryList.size() + ", " + selectedCount + ", " + DatabaseHelper.getInstance(GameLevelActivity.this).isWordCountInsufficient(selectedGame, selectedCategoryNames));
                // Example: 8 categories with all 8 selected takes the default level straight away;
                // with 5 of 8 selected, the word-count check decides.
                if (categoryList.size() == selectedCount) {
                    selectedLevel = getResources().getInteger(R.integer.default_level);
                    sv_game.setVisibility(View.VISIBLE);
                } else {
                    if (DatabaseHelper.getInstance(GameLevelActivity.this).isWordCountInsufficient(selectedGame, selectedCategoryNames)) {
                        sv_game.setVisibility(View.GONE);
                        selectedLevel = getResources().getInteger(R.integer.no_level_selected);
                        tvMessage.setText(labelsMap.get("msgSetNumberOfQues"));
                    } else {

                        selectedLevel = getResources().getInteger(R.integer.default_level);
                        sv_game.setVisibility(View.VISIBLE);
                    }
                }
                titleText = labelsMap
                        .get("lblGameArmyOfCategories");
                break;

            case 4:
                System.out.println("check game hard and easy level :- " + categoryList.size() + ", " + selectedCount + ", " + DatabaseHelper.getInstance(GameLevelActivity.this).isWordCountInsufficient(selectedGame, selectedCategoryNames));

                if (categoryList.size() == selectedCount) {
                    selectedLevel = getResources().getInteger(R.integer.default_level);
                    sv_game.setVisibility(View.VISIBLE);
                } else {
                    if (DatabaseHelper.getInstance(GameLevelActivity.this).isWordCountInsufficient(selectedGame, selectedCategoryNames)) {
                        sv_game.setVisibility(View.GONE);
                        selectedLevel = getResources().getInteger(R.integer.no_level_selected);
                        tvMessage.setText(labelsMap.get("msgSetNumberOfQues"));
                    } else {

                        selectedLevel = getResources().getInteger(R.integer.default_level);
                        sv_game.setVisibility(View.VISIBLE);
                    }
                }

                titleText = labelsMap.get("lblGameScramble");
                break;
            case 3:

                System.out.println("check game hard and easy level :- " + categoryList.size() + ", " + selectedCount + ", " + DatabaseHelper.getInstance(GameLevelActivity.this).isWordCountInsufficient(selectedGame, selectedCategoryNames));

                if (categoryList.size() == selectedCount) {
                    selectedLevel = getResources().getInteger(R.integer.default_level);
                    sv_game.setVisibility(View.VISIBLE);
                } else {
                    if (DatabaseHelper.getInstance(GameLevelActivity.this).isWordCountInsufficient(selectedGame, selectedCategoryNames)) {
                        sv_game.setVisibility(View.GONE);
                        selectedLevel = getResources().getInteger(R.integer.no_level_selected);
                        tvMessage.setText(labelsMap.get("msgSetNumberOfQues"));
                    } else {

                        selectedLevel = getResources().getInteger(R.integer.default_level);
                        sv_game.setVisibility(View.VISIBLE);
                    }
                }
                titleText = labelsMap.get("lblGameGuessTheWord");
                break;


            case 5:
            case 6:

                // For the sound games, the filtered audio names are checked when onCreate built
                // them; otherwise the plain selected names are checked, under the same
                // all-selected rule.
                if (audioCategories != null) {
                    // The all-selected test still compares against the full category list, not
                    // against the audio-only list.
                    if (categoryList.size() == selectedCount) {
                        selectedLevel = getResources().getInteger(R.integer.default_level);
                        sv_game.setVisibility(View.VISIBLE);
                    } else {
                        if (!DatabaseHelper.getInstance(GameLevelActivity.this).isWordCountInsufficient(selectedGame, audioCategories)) {
                            selectedLevel = getResources().getInteger(R.integer.default_level);
                            sv_game.setVisibility(View.VISIBLE);
                        } else {
                            //hide ui
                            sv_game.setVisibility(View.GONE);
                            selectedLevel = getResources().getInteger(R.integer.no_level_selected);
                            tvMessage.setText(labelsMap.get("msgSetNumberOfQues"));
                        }
                    }
                } else {

                    if (categoryList.size() == selectedCount) {
                        selectedLevel = getResources().getInteger(R.integer.default_level);
                        sv_game.setVisibility(View.VISIBLE);
                    } else {
                        if (!DatabaseHelper.getInstance(GameLevelActivity.this).isWordCountInsufficient(selectedGame, selectedCategoryNames)) {
                            selectedLevel = getResources().getInteger(R.integer.default_level);
                            sv_game.setVisibility(View.VISIBLE);
                        } else {
                            //hide ui
                            sv_game.setVisibility(View.GONE);
                            selectedLevel = getResources().getInteger(R.integer.no_level_selected);
                            tvMessage.setText(labelsMap.get("msgSetNumberOfQues"));
                        }
                    }
                }

                // Cases 5 and 6 share the level logic and differ only in the title key.
                if (selectedGame == 5) {

                    titleText = labelsMap.get("lblAudioGameSoundChamp");
                } else {
                    titleText = labelsMap.get("lblAudioGameSoundDIce");
                }


                break;


            case 8:

                // Removes the numbers category from both lists before the checks, matching the
                // exclusion onCreate applied when it built audioCategories.
                for (int i = 0; i < categoryList.size(); i++) {
                    if (categoryList.get(i).name.equalsIgnoreCase("numbers")) {
                        categoryList.remove(i);
                    }
                }
                for (int i = 0; i < selectedCategoryNames.size(); i++) {
                    if (selectedCategoryNames.get(i).equalsIgnoreCase("numbers")) {
                        selectedCategoryNames.remove(i);
                    }
                }

                // Same audio-or-fallback rule as the sound games, applied after the numbers
                // category has been removed.
                if (audioCategories != null) {
                    if (categoryList.size() == selectedCount) {
                        selectedLevel = getResources().getInteger(R.integer.default_level);
                        sv_game.setVisibility(View.VISIBLE);
                    } else {
                        if (!DatabaseHelper.getInstance(GameLevelActivity.this).isWordCountInsufficient(selectedGame, audioCategories)) {
                            selectedLevel = getResources().getInteger(R.integer.default_level);
                            sv_game.setVisibility(View.VISIBLE);
                        } else {
                            //hide ui
                            sv_game.setVisibility(View.GONE);
                            selectedLevel = getResources().getInteger(R.integer.no_level_selected);
                            tvMessage.setText(labelsMap.get("msgSetNumberOfQues"));
                        }
                    }
                } else {

                    if (categoryList.size() == selectedCount) {
                        selectedLevel = getResources().getInteger(R.integer.default_level);
                        sv_game.setVisibility(View.VISIBLE);
                    } else {
                        if (!DatabaseHelper.getInstance(GameLevelActivity.this).isWordCountInsufficient(selectedGame, selectedCategoryNames)) {
                            selectedLevel = getResources().getInteger(R.integer.default_level);
                            sv_game.setVisibility(View.VISIBLE);
                        } else {
                            //hide ui
                            sv_game.setVisibility(View.GONE);
                            selectedLevel = getResources().getInteger(R.integer.no_level_selected);
                            tvMessage.setText(labelsMap.get("msgSetNumberOfQues"));
                        }
                    }
                }
                titleText = labelsMap.get("lblPronounceGameText");
                break;

            case 10:

                // The visual round (10) uses the common rule with the plain selected category
                // names.
                if (categoryList.size() == selectedCount) {
                    selectedLevel = getResources().getInteger(R.integer.default_level);
                    sv_game.setVisibility(View.VISIBLE);
                } else {
                    if (DatabaseHelper.getInstance(GameLevelActivity.this).isWordCountInsufficient(selectedGame, selectedCategoryNames)) {
                        sv_game.setVisibility(View.GONE);
                        selectedLevel = getResources().getInteger(R.integer.no_level_selected);
                        tvMessage.setText(labelsMap.get("msgSetNumberOfQues"));
                    } else {

                        selectedLevel = getResources().getInteger(R.integer.default_level);
                        sv_game.setVisibility(View.VISIBLE);
                    }
                }

                titleText = labelsMap.get("lblVisualRoundQuiz");
                break;


            case 11:

                // Image match (11) follows the common rule; onCreate has already hidden its
                // question count controls.
                if (categoryList.size() == selectedCount) {
                    selectedLevel = getResources().getInteger(R.integer.default_level);
                    sv_game.setVisibility(View.VISIBLE);
                } else {
                    if (DatabaseHelper.getInstance(GameLevelActivity.this).isWordCountInsufficient(selectedGame, selectedCategoryNames)) {
                        sv_game.setVisibility(View.GONE);
                        selectedLevel = getResources().getInteger(R.integer.no_level_selected);
                        tvMessage.setText(labelsMap.get("msgSetNumberOfQues"));
                    } else {

                        selectedLevel = getResources().getInteger(R.integer.default_level);
                        sv_game.setVisibility(View.VISIBLE);
                    }
                }

                titleText = labelsMap.get("lblIMageMatch");
                break;

            case 12:

                // Word match (12) sets the visibility before the level, which gives the same
                // result as the other cases.
                if (categoryList.size() == selectedCount) {

                    sv_game.setVisibility(View.VISIBLE);
                    selectedLevel = getResources().getInteger(R.integer.default_level);

                } else {
                    if (DatabaseHelper.getInstance(GameLevelActivity.this).isWordCountInsufficient(selectedGame, selectedCategoryNames)) {
                        sv_game.setVisibility(View.GONE);
                        selectedLevel = getResources().getInteger(R.integer.no_level_selected);
                        tvMessage.setText(labelsMap.get("msgSetNumberOfQues"));
                    } else {

                        sv_game.setVisibility(View.VISIBLE);
                        selectedLevel = getResources().getInteger(R.integer.default_level);
                    }
                }

                titleText = labelsMap.get("lblWordMatch");
                break;

            case 13:

                // Game 13, which startGame sends to TextImagesGameActivity, follows the common
                // rule and sets its own title key.
                if (categoryList.size() == selectedCount) {
                    selectedLevel = getResources().getInteger(R.integer.default_level);
                    sv_game.setVisibility(View.VISIBLE);
                } else {
                    if (DatabaseHelper.getInstance(GameLevelActivity.this).isWordCountInsufficient(selectedGame, selectedCategoryNames)) {
                        sv_game.setVisibility(View.GONE);
                        selectedLevel = getResources().getInteger(R.integer.no_level_selected);
                        tvMessage.setText(labelsMap.get("msgSetNumberOfQues"));
                    } else {

                        selectedLevel = getResources().getInteger(R.integer.default_level);
                        sv_game.setVisibility(View.VISIBLE);
                    }
                }

                titleText = labelsMap.get("lblGuessVisualForWord");
                break;


        }
    }


}
