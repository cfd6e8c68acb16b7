/*
 * Fills a quiz or word-selection screen with data from DatabaseHelper off the UI thread, with the
 * int type choosing both the class that target is cast to and the loading routine. AsyncTask runs
 * the phases in a set order. onPreExecute runs on the UI thread and shows a loading dialog, and
 * usually a covering overlay. doInBackground runs on a worker thread and writes question lists,
 * choices and counters straight into the target's public fields. onPostExecute then reads those
 * fields back. failCount is the only state the task keeps: the loaders raise it for null fetches,
 * and showResult compares it with a threshold to choose between an alert and starting the first
 * question. The target's limits, counts, categories and labels must be set before execute is
 * called.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ExpandableListView;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.AudioGameSample1;
import com.seltavik.ld.lang.activity.AudioGameSample2;
import com.seltavik.ld.lang.activity.AudioSpeechGame;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;

import app.adapter.WordsExpandableAdapter;
import app.quiz.ArmyChallengeFragment;
import app.quiz.ArmyOfCategoriesFragment;
import app.quiz.ImageGameFragment;
import app.quiz.ImageQuizGame;
import app.quiz.LevelQuizActivity;
import app.quiz.QuizGameActivity;
import model.CategoryItem2;
import app.util.AppUtils;
import app.util.DatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * Loads quiz data in the background for the screen passed as target;
 * {@code type} selects which screen that is.
 */
public final class QuizLoaderTask extends AsyncTask<Void, Integer, Void> {
    /**
     * Selects the branch in all three phases: 8 ArmyChallengeFragment, 0 AudioGameSample1, 1
     * AudioGameSample2, 2 AudioSpeechGame, 3 WordsSelectionActivity, 4 QuizGameActivity, 5
     * ImageGameFragment, 6 LevelQuizActivity, 7 ImageQuizGame, and any other value
     * ArmyOfCategoriesFragment. It must match the runtime class of target or the casts throw
     * ClassCastException.
     */
    public final int type;
    /**
     * The screen being loaded, held as Object and cast in each phase; its fields are written from
     * the worker thread and then read on the UI thread.
     */
    public final Object target;

    /**
     * Counts null fetches within this run; only the loader loops raise it and nothing resets it.
     * showResult reads it: 10 or more blocks the start for type 8 and the default, 1 or more
     * blocks it for types 0, 1, 4, 5, 6 and 7, and types 2 and 3 ignore it.
     */
    public int failCount = 0;

    /**
     * Only stores its arguments; no database or UI work happens until execute runs the phases.
     */
    public QuizLoaderTask(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    // Loads questions for ArmyOfCategoriesFragment
    private void loadQuizSections() {
        // doInBackground sends every type it does not list here, so this cast holds only when such
        // a type is used with an ArmyOfCategoriesFragment. gameType then picks one of three fetch
        // modes.
        ArmyOfCategoriesFragment fragment = (ArmyOfCategoriesFragment) target;
        try {
            // Mode 0 fetches the whole set in one call, replacing the fragment's list, and leaves
            // failCount at zero.
            if (fragment.gameType == 0) {
                fragment.questions = DatabaseHelper.getInstance(fragment.activity)
                        .getQuizQuestions(fragment.activity, fragment.lowerLimit, fragment.upperLimit,
                                fragment.totalQuestions, fragment.selectedCategories, fragment.categories);
            } else if (fragment.gameType == 1) {
                // Mode 1 fetches one random question per pass. The index advances even when the
                // fetch is null, so nulls shrink the result: with totalQuestions 10 and 3 null
                // fetches, 7 questions are added and failCount is 3. The break at 20 can only be
                // reached when totalQuestions is at least 20.
                for (int i = 0; i < fragment.totalQuestions; i++) {
                    // The fragment's currentQuestion field serves as scratch space, and after the
                    // loop it holds the last fetch, which may be null.
                    fragment.currentQuestion =
                            DatabaseHelper.getInstance(fragment.activity).getRandomQuestion(fragment.lowerLimit,
                                    fragment.upperLimit);
                    if (fragment.currentQuestion != null) {
                        // Choices are looked up by the first answer's id plus the question id, so
                        // a fetched question with no answers makes get(0) throw into the catch
                        // below.
                        ArrayList<Object> arrChoices =
                                DatabaseHelper.getInstance(fragment.activity).getChoices(fragment.currentQuestion.answers.get(0).id,
                                        fragment.currentQuestion.id);
                        fragment.currentQuestion.choices = arrChoices;
                        // Appends to the list the fragment already holds, so questions must be
                        // non-null before the task runs; mode 0 replaces the list instead.
                        fragment.questions.add(fragment.currentQuestion);
                    } else {
                        failCount++;
                        // failCount is a field, so nulls from every pass add up toward the limit
                        // of 20.
                        if (failCount == 20) {
                            break;
                        }
                        continue;
                    }
                }
            } else {
                // Any gameType other than 0 or 1 builds word questions with the same null handling
                // as mode 1, but keys the choices on clues.
                for (int i = 0; i < fragment.totalQuestions; i++) {
                    fragment.currentQuestion =
                            DatabaseHelper.getInstance(fragment.activity).getRandomWordsQuestion(fragment.lowerLimit,
                                    fragment.upperLimit);
                    if (fragment.currentQuestion != null) {
                        // Joins the first three clue ids with commas; for example, ids 12, 40 and
                        // 7 give "12,40,7". A question with fewer than three clues throws here and
                        // ends the whole load in the catch.
                        String searchString =
                                fragment.currentQuestion.clues.get(0).id + "," + fragment.currentQuestion.clues.get(
                                        1).id + "," + fragment.currentQuestion.clues.get(2).id;

                        ArrayList<Object> arrChoices =
                                DatabaseHelper.getInstance(fragment.activity).getChoicesForIds(searchString);
                        fragment.currentQuestion.choices = arrChoices;
                        fragment.questions.add(fragment.currentQuestion);
                    } else {
                        failCount++;
                        if (failCount == 20) {
                            break;
                        }
                        continue;
                    }
                }
            }

        } catch (Exception e) {
            // An exception stops the loop at the point it was reached; questions already appended
            // stay, and showResult still runs with whatever was loaded.
            e.printStackTrace();

        }
    }

    // Loads questions for QuizGameActivity, ImageGameFragment, LevelQuizActivity and ImageQuizGame.
    // In these loops the index only advances on a loaded question.
    private void loadQuestionSet() {

        // Only the variable matching type is assigned; cases 4 to 7 of doInBackground all come
        // here.
        QuizGameActivity fragment1 = null;
        ImageGameFragment fragment2 = null;
        ImageQuizGame fragment3 = null;
        LevelQuizActivity fragment4 = null;
        try {

            if (type == 5) {
                fragment2 = (ImageGameFragment) target;
                // Type 5 loads only when selectedGame is 10; any other value leaves questions as
                // they were and failCount at zero.
                if (fragment2.selectedGame == 10) {

                    System.out.println("lower Limit " + fragment2.lowerLimit);
                    System.out.println("Upper Limit " + fragment2.upperLimit);
                    // A bulk fetch of questionCount questions for the chosen categories replaces
                    // the fragment's list; the loop below then fills in choices.
                    fragment2.questions =
                            DatabaseHelper.getInstance(fragment2.hostActivity)
                                    .getQuestions(fragment2.lowerLimit,
                                            fragment2.upperLimit,
                                            fragment2.questionCount,
                                            fragment2.categoryList);
                    System.out.println("Size of questions arraylist"
                            + fragment2.questions.size());
                    // The index advances only on a non-null entry. A null entry is read again on
                    // the next pass and is still null, so it adds to failCount on each pass until
                    // the count reaches 20 and the loop exits, and later entries get no choices. A
                    // list shorter than questionCount makes get throw, and the catch prints the
                    // exception.
                    for (int i = 0; i < fragment2.questionCount; ) {
                        if (fragment2.questions.get(i) != null) {
                            ArrayList<Object> arrChoices =
                                    DatabaseHelper.getInstance(fragment2.hostActivity)
                                            .getAnswerChoices(fragment2.lowerLimit,
                                                    fragment2.upperLimit,
                                                    fragment2.questions.get(i).id);
                            // Choices use the same lower and upper limits as the questions and are
                            // keyed by question id.
                            fragment2.questions.get(i).setChoices(arrChoices);
                            System.out.println("Size of questions arraylist"
                                    + fragment2.questions.size());
                            i++;

                        } else {
                            failCount++;
                            if (failCount == 20) {
                                break;
                            }
                            continue;
                        }
                    }
                }
            } else if (type == 6) {
                fragment4 = (LevelQuizActivity) target;
                // Type 6 loads only for gameType 13. It fills options rather than choices, using
                // getOptions with the activity as context.
                if (fragment4.gameType == 13) {

                    System.out.println("lower Limit " + fragment4.lowerLimit);
                    System.out.println("Upper Limit " + fragment4.upperLimit);
                    fragment4.questions =
                            DatabaseHelper.getInstance(fragment4.activity)
                                    .getQuestions(fragment4.lowerLimit,
                                            fragment4.upperLimit,
                                            fragment4.totalQuestions,
                                            fragment4.selectedCategories);

                    // Same retry rule as the type 5 loop: the index moves only past a non-null
                    // entry, and failCount reaching 20 ends the loop.
                    for (int i = 0; i < fragment4.totalQuestions; ) {
                        if (fragment4.questions.get(i) != null) {
                            ArrayList<Object> arrChoices =
                                    DatabaseHelper.getInstance(fragment4.activity)
                                            .getOptions(fragment4.activity,
                                                    fragment4.lowerLimit,
                                                    fragment4.upperLimit,
                                                    fragment4.questions.get(i).id);
                            // Writes the public options field directly, where types 4 and 5 call
                            // setChoices.
                            fragment4.questions.get(i).options = arrChoices;
                            System.out.println("Size of questions arraylist1  "
                                    + fragment4.questions.size());
                            i++;

                        } else {
                            failCount++;
                            if (failCount == 20) {
                                break;
                            }
                            continue;
                        }
                    }
                }
            } else if (type == 4) {
                fragment1 = (QuizGameActivity) target;
                // Type 4 loads only for gameType 10 and mirrors the type 5 branch, using
                // totalQuestions and selectedCategories.
                if (fragment1.gameType == 10) {

                    System.out.println("lower Limit " + fragment1.lowerLimit);
                    System.out.println("Upper Limit " + fragment1.upperLimit);
                    fragment1.questions =
                            DatabaseHelper.getInstance(fragment1.activity)
                                    .getQuestions(fragment1.lowerLimit,
                                            fragment1.upperLimit,
                                            fragment1.totalQuestions,
                                            fragment1.selectedCategories);

                    for (int i = 0; i < fragment1.totalQuestions; ) {
                        if (fragment1.questions.get(i) != null) {
                            ArrayList<Object> arrChoices =
                                    DatabaseHelper.getInstance(fragment1.activity)
                                            .getAnswerChoices(fragment1.lowerLimit,
                                                    fragment1.upperLimit,
                                                    fragment1.questions.get(i).id);
                            fragment1.questions.get(i).setChoices(arrChoices);
                            System.out.println("Size of questions arraylist"
                                    + fragment1.questions.size());
                            i++;

                        } else {
                            failCount++;
                            if (failCount == 20) {
                                break;
                            }
                            continue;
                        }
                    }
                }
            } else if (type == 7) {
                fragment3 = (ImageQuizGame) target;
                // Type 7 loads only for gameType 13 and mirrors the type 6 branch, storing options
                // on each question.
                if (fragment3.gameType == 13) {

                    System.out.println("lower Limit " + fragment3.lowerLimit);
                    System.out.println("Upper Limit " + fragment3.upperLimit);
                    fragment3.questions =
                            DatabaseHelper.getInstance(fragment3.activity)
                                    .getQuestions(fragment3.lowerLimit,
                                            fragment3.upperLimit,
                                            fragment3.totalQuestions,
                                            fragment3.selectedCategories);

                    for (int i = 0; i < fragment3.totalQuestions; ) {
                        if (fragment3.questions.get(i) != null) {
                            ArrayList<Object> arrChoices =
                                    DatabaseHelper.getInstance(fragment3.activity)
                                            .getOptions(fragment3.activity,
                                                    fragment3.lowerLimit,
                                                    fragment3.upperLimit,
                                                    fragment3.questions.get(i).id);
                            fragment3.questions.get(i).options = arrChoices;
                            System.out.println("Size of questions arraylist1  "
                                    + fragment3.questions.size());
                            i++;

                        } else {
                            failCount++;
                            if (failCount == 20) {
                                break;
                            }
                            continue;
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any exception, including an index past the end of a short list, is printed, and the
            // lists stay as far as they got.
            e.printStackTrace();

        }
    }

    // Loads questions for ArmyChallengeFragment
    private void loadQuizRows() {
        // Used for type 8. Unlike the other loaders it has no try block, so a database or index
        // exception propagates out of doInBackground.
        ArmyChallengeFragment fragment = (ArmyChallengeFragment) target;
        // gameType 0 takes the bulk path, replacing the list with categoryList as the category
        // source and leaving failCount unchanged.
        if (fragment.gameType == 0) {
            fragment.questions =
                    DatabaseHelper.getInstance(fragment.activity).getQuizQuestions(fragment.activity,
                            fragment.lowerLimit,
                            fragment.upperLimit,
                            fragment.totalQuestions,
                            fragment.selectedCategories,
                            fragment.categoryList);

        } else if (fragment.gameType == 1) {

            // A null fetch is counted in failCount and skipped, and the loop stops after 20
            // nulls. The failCount test in showResult then decides whether to warn.
            for (int i = 0; i < fragment.totalQuestions; i++) {

                fragment.currentQuestion = DatabaseHelper.getInstance(fragment.activity).getRandomQuestion(fragment.lowerLimit, fragment.upperLimit);
                if (fragment.currentQuestion == null) {
                    failCount++;
                    if (failCount == 20) {
                        break;
                    }
                    continue;
                }
                // Reached only for a non-null question, since the null case continued above; the
                // first answer id and the question id key the choices.
                ArrayList<Object> arrChoices =
                        DatabaseHelper.getInstance(fragment.activity).getChoices(fragment.currentQuestion.answers.get(0).id,
                                fragment.currentQuestion.id);
                fragment.currentQuestion.choices = arrChoices;
                fragment.questions.add(fragment.currentQuestion);
            }
        } else {
            // Any other gameType builds word questions. As in mode 1, the index advances even on a
            // null fetch, so 3 nulls among 10 passes yield 7 questions.
            for (int i = 0; i < fragment.totalQuestions; i++) {
                fragment.currentQuestion =
                        DatabaseHelper.getInstance(fragment.activity).getRandomWordsQuestion(fragment.lowerLimit, fragment.upperLimit);
                if (fragment.currentQuestion == null) {
                    failCount++;
                    if (failCount == 20) {
                        break;
                    }
                    continue;
                }

                // The comma-joined ids of the first three clues are passed to getChoicesForIds as
                // one string; fewer than three clues makes get throw.
                String searchString =
                        fragment.currentQuestion.clues.get(0).id + "," + fragment.currentQuestion.clues.get(1).id + "," + fragment.currentQuestion.clues.get(
                                2).id;
                ArrayList<Object> arrChoices =
                        DatabaseHelper.getInstance(fragment.activity).getChoicesForIds(searchString);
                fragment.currentQuestion.choices = arrChoices;
                fragment.questions.add(fragment.currentQuestion);
            }

        }
    }

    // Loads questions for AudioSpeechGame
    private void loadQuizRowsSpeechGame() {
        // AudioSpeechGame is itself the context passed to DatabaseHelper, where fragments pass
        // their activity field.
        AudioSpeechGame fragment = (AudioSpeechGame) target;
        try {
            System.out.println("lower Limit " + fragment.lowerLimit);
            System.out.println("Upper Limit " + fragment.upperLimit);
            // One bulk fetch with no per-question choices and no null checks, so failCount stays
            // zero for type 2; showResult never checks it for that type.
            fragment.questions =
                    DatabaseHelper.getInstance(fragment).getSpeechQuestions(fragment.lowerLimit,
                            fragment.upperLimit,
                            fragment.totalQuestions,
                            fragment.categoryBuffer);
            System.out.println("question array list size : "
                    + fragment.questions.size());
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    // Loads questions for AudioGameSample1; the index only advances on a loaded question
    private void loadQuizRows2() {

        AudioGameSample1 fragment = (AudioGameSample1) target;
        try {

            // Loads only when selectedGame is 5. The fragment is passed both as context and as an
            // argument to getAudioQuestions.
            if (fragment.selectedGame == 5) {
                System.out.println("lower Limit " + fragment.lowerLimit);
                System.out.println("Upper Limit " + fragment.upperLimit);
                fragment.questions =
                        DatabaseHelper.getInstance(fragment).getAudioQuestions(fragment.lowerLimit,
                                fragment.upperLimit,
                                fragment.totalQuestions,
                                fragment,
                                fragment.selectedCategories);
                // Advances only past non-null entries; a null entry is read again and counted
                // until failCount reaches 20.
                for (int i = 0; i < fragment.totalQuestions; ) {
                    if (fragment.questions.get(i) != null) {
                        // Choices are limited to the same lower and upper range as the questions.
                        ArrayList<Object> arrChoices =
                                DatabaseHelper.getInstance(fragment).getAudioChoicesInRange(fragment.lowerLimit,
                                        fragment.upperLimit,
                                        fragment.questions.get(i).id);
                        fragment.questions.get(i).setChoices(arrChoices);
                        System.out.println("Size of questions arraylist"
                                + fragment.questions.size());
                        i++;

                    } else {
                        failCount++;
                        if (failCount == 20) {
                            break;
                        }
                        continue;
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    // Loads questions for AudioGameSample2; the index only advances on a loaded question
    private void loadQuizRows3() {

        AudioGameSample2 fragment = (AudioGameSample2) target;

        try {

            // Loads only when selectedGameId is 6, into questionList rather than questions.
            if (fragment.selectedGameId == 6) {
                System.out.println("lower Limit " + fragment.lowerLimit);
                System.out.println("Upper Limit " + fragment.upperLimit);
                fragment.questionList =
                        DatabaseHelper.getInstance(fragment).getAudioQuestions(fragment.lowerLimit,
                                fragment.upperLimit,
                                fragment.totalQuestions,
                                fragment,
                                fragment.selectedCategories);
                for (int i = 0; i < fragment.totalQuestions; ) {
                    if (fragment.questionList.get(i) != null) {
                        // Unlike loadQuizRows2, choices here are looked up by question id alone,
                        // without the range limits.
                        ArrayList<Object> arrChoices =
                                DatabaseHelper.getInstance(fragment).getAudioChoices(fragment,
                                        fragment.questionList.get(i).id);
                        fragment.questionList.get(i).setChoices(arrChoices);
                        System.out.println("Size of questions arraylist"
                                + fragment.questionList.size());
                        i++;

                    } else {
                        failCount++;
                        if (failCount == 20) {
                            break;
                        }
                        continue;
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Runs on a worker thread between onPreExecute and onPostExecute, so the loaders write only
     * data fields and leave views to showResult. Cases 4 to 7 all call loadQuestionSet, which
     * switches on type again to pick the screen.
     */
    @Override
    protected Void doInBackground(Void... params) {
        switch (type) {
            case 8:
                loadQuizRows();
                break;
            case 0:
                loadQuizRows2();
                break;
            case 1:
                loadQuizRows3();
                break;
            case 2:
                loadQuizRowsSpeechGame();
                break;
            case 3: {
                final WordsSelectionActivity fragment = (WordsSelectionActivity) target;
                // Loads the shared selection lists first. The two fields below then point at
                // ActionBarHomeActivity's static maps, not copies of them.
                DatabaseHelper.loadSelectionLists();
                fragment.wordsByCategory = ActionBarHomeActivity.wordsByCategory;
                fragment.categoryNames = ActionBarHomeActivity.categoryNames;

                // When the category name is null or empty, or the category does not exist, the
                // screen keeps the shared map as it is.
                if (fragment.categoryName != null && !fragment.categoryName.equalsIgnoreCase("")) {
                    if (AppUtils.getInstance(fragment).categoryExists(fragment.categoryName)) {
                        // Word ids already stored under this category decide which items start
                        // selected.
                        ArrayList<Integer> words = AppUtils.getInstance(fragment).getCategoryWordIds(fragment.categoryName);
                        // Builds a fresh map of new CategoryItem2 objects, so setting selected
                        // never changes the items in the shared static map. For example, with
                        // stored ids [3, 7] and a category holding ids 3, 5 and 7, the copies get
                        // selected true, false and true.
                        HashMap<String, List<CategoryItem2>> tempMap = new HashMap<String, List<CategoryItem2>>();
                        for (String categoryName : (java.util.Set<String>) fragment.wordsByCategory.keySet()) {
                            List<CategoryItem2> categoryItems = (List<CategoryItem2>) fragment.wordsByCategory.get(categoryName);
                            List<CategoryItem2> tempCategoryItem = new ArrayList<CategoryItem2>();
                            for (int i = 0; i < categoryItems.size(); i++) {
                                CategoryItem2 categoryItem;
                                if (words.contains(categoryItems.get(i).id)) {
                                    categoryItem = new CategoryItem2(categoryItems.get(i).id, categoryItems.get(i).name);
                                    categoryItem.selected = true;
                                } else {
                                    categoryItem = new CategoryItem2(categoryItems.get(i).id, categoryItems.get(i).name);
                                    categoryItem.selected = false;
                                }

                                tempCategoryItem.add(categoryItem);
                            }
                            tempMap.put(categoryName, tempCategoryItem);
                        }
                        // Only this screen's field is repointed;
                        // ActionBarHomeActivity.wordsByCategory keeps its original items.
                        fragment.wordsByCategory = tempMap;
                    }
                }

                break;
            }
            case 4:
                loadQuestionSet();
                break;
            case 5:
                loadQuestionSet();
                break;
            case 6:
                loadQuestionSet();
                break;
            case 7:
                loadQuestionSet();
                break;
            default:
                loadQuizSections();
                break;
        }
        // The task's result type is Void, so it returns null; all output lives in the target's
        // fields.
        return null;
    }

    /**
     * Runs on the UI thread after doInBackground returns, which makes it the point where views can
     * be changed.
     */
    @Override
    protected void onPostExecute(Void aVoid) {
        // Delegates to showResult, so all the post-load UI work stays in one switch on type.
        showResult();
    }

    /**
     * Each branch dismisses the dialog made in onPreExecute, clears that screen's pause state and
     * clamps the question count to what was loaded. It then either shows the short-data alert or
     * hides the overlay and starts the first question. The clamp, for example 10 requested and 7
     * loaded giving 7, keeps later question indexing inside the list.
     */
    private void showResult() {
        ImageGameFragment fragment;
        AudioSpeechGame fragment1;
        WordsSelectionActivity fragment2;
        LevelQuizActivity fragment3;
        QuizGameActivity fragment4;
        AudioGameSample1 fragment5;
        AudioGameSample2 fragment6;
        ImageQuizGame fragment7;
        ArmyChallengeFragment fragment8;
        switch (type) {
            case 8:

                fragment8 = (ArmyChallengeFragment) target;
                fragment8.progressDialog.dismiss();
                fragment8.paused = false;
                if (fragment8.totalQuestions > fragment8.questions.size()) {
                    fragment8.totalQuestions = fragment8.questions.size();
                }
                // Type 8 tolerates up to 9 null fetches. At 10 or more it shows the alert instead
                // of starting the timer and the first question, and the overlay keeps the state
                // onPreExecute set.
                if (failCount >= 10) {
                    String lessQuestionAlert =
                            fragment8.labels.get("msgQuizLessQuestionAlert");
                    AppUtils.showAlert(fragment8.activity,
                            lessQuestionAlert);

                } else {
                    fragment8.transparentView.setVisibility(View.INVISIBLE);
                    fragment8.pausedView.setVisibility(View.INVISIBLE);
                    fragment8.resumeButton.setVisibility(View.INVISIBLE);
                    // A new Timer runs DelayedUiTask every 1000 ms after a 500 ms delay. This
                    // branch passes the task itself with 15, while type 4 passes the activity with
                    // 5.
                    fragment8.gameTimer = new Timer();
                    fragment8.gameTimer.scheduleAtFixedRate(new DelayedUiTask(this, 15),
                            500,
                            1000);
                    // Called after the clamp, so the first question sees the trimmed
                    // totalQuestions.
                    fragment8.showNextQuestion();

                }
                break;
            case 0:

                fragment5 = (AudioGameSample1) target;
                fragment5.loadingDialog.dismiss();
                fragment5.paused = false;
                if (fragment5.totalQuestions > fragment5.questions.size()) {
                    fragment5.totalQuestions = fragment5.questions.size();
                }
                // For this type, a single null fetch is enough to show the alert instead of
                // starting.
                if (failCount >= 1) {
                    String lessQuestionAlert =
                            fragment5.labels.get("msgQuizLessQuestionAlert");
                    AppUtils.showAlert(fragment5,
                            lessQuestionAlert);

                } else {
                    // Hiding the overlay, paused text and resume button uncovers the game area; on
                    // the alert path they stay as onPreExecute left them.
                    fragment5.transparentOverlay.setVisibility(View.INVISIBLE);
                    fragment5.pausedText.setVisibility(View.INVISIBLE);
                    fragment5.resumeButton.setVisibility(View.INVISIBLE);
                    fragment5.showNextQuestion();

                }
                break;
            case 1:

                fragment6 = (AudioGameSample2) target;
                fragment6.progressDialog.dismiss();
                // isLocked is this screen's pause flag and is cleared as paused is in the other
                // branches.
                fragment6.isLocked = false;
                if (fragment6.totalQuestions > fragment6.questionList.size()) {
                    fragment6.totalQuestions = fragment6.questionList.size();
                }
                if (failCount >= 1) {
                    String lessQuestionAlert =
                            fragment6.translations.get("msgQuizLessQuestionAlert");
                    AppUtils.showAlert(fragment6,
                            lessQuestionAlert);

                } else {

                    System.out.println("Size of questions arraylist"
                            + fragment6.questionList.size());
                    fragment6.ivTransparent.setVisibility(View.INVISIBLE);
                    fragment6.tvPaused.setVisibility(View.INVISIBLE);
                    fragment6.btnResume.setVisibility(View.INVISIBLE);
                    // No Timer is created here; only types 8 and 4 start one.
                    fragment6.showNextQuestionOrFinish();

                }
                break;
            case 4:

                fragment4 = (QuizGameActivity) target;
                fragment4.progressDialog.dismiss();
                fragment4.paused = false;
                if (fragment4.totalQuestions > fragment4.questions.size()) {
                    fragment4.totalQuestions = fragment4.questions.size();
                }
                if (failCount >= 1) {
                    String lessQuestionAlert =
                            fragment4.labels.get("msgQuizLessQuestionAlert");
                    AppUtils.showAlert(fragment4.activity,
                            lessQuestionAlert);

                } else {

                    fragment4.transparentOverlay.setVisibility(View.INVISIBLE);
                    fragment4.pausedText.setVisibility(View.INVISIBLE);
                    fragment4.resumeButton.setVisibility(View.INVISIBLE);
                    fragment4.timer = new Timer();
                    // Unlike type 8, the activity itself is handed to DelayedUiTask, with 5.
                    fragment4.timer.scheduleAtFixedRate(new DelayedUiTask(fragment4, 5),
                            500,
                            1000);
                    fragment4.showNextQuestion();

                }
                break;
            case 2:

                fragment1 = (AudioSpeechGame) target;
                fragment1.progressDialog.dismiss();
                // Type 2 clamps questionCount and never checks failCount, which
                // loadQuizRowsSpeechGame leaves untouched, so play always starts.
                if (fragment1.questionCount > fragment1.questions.size()) {
                    fragment1.questionCount = fragment1.questions.size();
                }
                // Copies a stored preference into the static flag; this code only ever sets the
                // flag to true and never clears it.
                if (fragment1.prefs.getBoolean("first_time_audio_permission_granted",
                        false)) {
                    AudioSpeechGame.audioPermissionGranted = true;
                }

                // Sets pausedByUser to true just before showing the first question, where the
                // other branches clear their pause flag.
                fragment1.pausedByUser = true;
                fragment1.ivTransparent.setVisibility(View.INVISIBLE);
                fragment1.tvPaused.setVisibility(View.INVISIBLE);
                fragment1.btnResume.setVisibility(View.INVISIBLE);
                fragment1.showNextQuestion();

                break;
            case 3:

                fragment2 = (WordsSelectionActivity) target;
                fragment2.progressDialog.dismiss();
                // The same screen is passed twice, once as context and once as the adapter's
                // fourth argument.
                WordsExpandableAdapter adapter =
                        new WordsExpandableAdapter(fragment2,
                                fragment2.categoryNames,
                                fragment2.wordsByCategory,
                                fragment2);
                fragment2.categoriesListView.setAdapter(adapter);
                // Opens the first group before the listener is attached, so this expansion does
                // not run the collapse loop.
                fragment2.categoriesListView.expandGroup(0);

                fragment2.categoriesListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    // Keeps one group open at a time: expanding group 2 of 4 collapses groups 0, 1
                    // and 3. The group count comes from wordsByCategory's size at each expansion,
                    // so it follows the map the adapter was built from.
                    @Override
                    public void onGroupExpand(int groupPosition) {
                        //Collapse other groups
                        for (int j = 0; j < fragment2.wordsByCategory.size(); j++) {
                            if (j != groupPosition) {
                                fragment2.categoriesListView.collapseGroup(j);
                            }
                        }
                    }
                });
                break;
            case 5:

                fragment = (ImageGameFragment) target;
                fragment.progressDialog.dismiss();
                // Type 5 clears soundOn instead of a pause flag and clamps questionCount rather
                // than totalQuestions.
                fragment.soundOn = false;
                if (fragment.questionCount > fragment.questions.size()) {
                    fragment.questionCount = fragment.questions.size();
                }
                if (failCount >= 1) {
                    String lessQuestionAlert = fragment.labels.get("msgQuizLessQuestionAlert");
                    // The alert is shown on hostActivity, the same context the dialog was created
                    // on.
                    AppUtils.showAlert(fragment.hostActivity,
                            lessQuestionAlert);

                } else {
                    fragment.transparentOverlay.setVisibility(View.INVISIBLE);
                    fragment.pausedText.setVisibility(View.INVISIBLE);
                    fragment.resumeButton.setVisibility(View.INVISIBLE);
                    fragment.nextQuestion();

                }
                break;
            case 6:

                fragment3 = (LevelQuizActivity) target;
                fragment3.progressDialog.dismiss();
                fragment3.paused = false;
                if (fragment3.totalQuestions > fragment3.questions.size()) {
                    fragment3.totalQuestions = fragment3.questions.size();
                }
                if (failCount >= 1) {
                    String lessQuestionAlert =
                            fragment3.labels.get("msgQuizLessQuestionAlert");
                    AppUtils.showAlert(fragment3.activity,
                            lessQuestionAlert);

                } else {

                    fragment3.transparentOverlay.setVisibility(View.INVISIBLE);
                    fragment3.pausedText.setVisibility(View.INVISIBLE);
                    fragment3.resumeButton.setVisibility(View.INVISIBLE);

                    System.out.println("Size of questions arraylist"
                            + fragment3.questions.size());
                    // LevelQuizActivity and ImageQuizGame start with nextQuestion, while most
                    // other screens call showNextQuestion.
                    fragment3.nextQuestion();

                }
                break;

            case 7:


                fragment7 = (ImageQuizGame) target;
                fragment7.progressDialog.dismiss();
                fragment7.paused = false;
                if (fragment7.totalQuestions > fragment7.questions.size()) {
                    fragment7.totalQuestions = fragment7.questions.size();
                }
                if (failCount >= 1) {
                    String lessQuestionAlert =
                            fragment7.labels.get("msgQuizLessQuestionAlert");
                    AppUtils.showAlert(fragment7.activity,
                            lessQuestionAlert);

                } else {

                    fragment7.transparentOverlay.setVisibility(View.INVISIBLE);
                    fragment7.pausedText.setVisibility(View.INVISIBLE);
                    fragment7.resumeButton.setVisibility(View.INVISIBLE);

                    System.out.println("Size of questions arraylist"
                            + fragment7.questions.size());
                    fragment7.nextQuestion();

                }
                break;

            default:
                // The default branch pairs with loadQuizSections; it uses wasPaused and
                // transparentImage as its pause flag and overlay.
                final ArmyOfCategoriesFragment armyOfCategoriesFragment = (ArmyOfCategoriesFragment) target;
                armyOfCategoriesFragment.progressDialog.dismiss();
                armyOfCategoriesFragment.wasPaused = false;
                if (armyOfCategoriesFragment.totalQuestions > armyOfCategoriesFragment.questions.size()) {
                    armyOfCategoriesFragment.totalQuestions = armyOfCategoriesFragment.questions.size();
                }
                // As for type 8, up to 9 null fetches are tolerated before the alert replaces the
                // start.
                if (failCount >= 10) {
                    String lessQuestionAlert = armyOfCategoriesFragment.labels.get("msgQuizLessQuestionAlert");
                    AppUtils.showAlert(armyOfCategoriesFragment.activity, lessQuestionAlert);
                } else {
                    armyOfCategoriesFragment.transparentImage.setVisibility(View.INVISIBLE);
                    armyOfCategoriesFragment.pausedView.setVisibility(View.INVISIBLE);
                    armyOfCategoriesFragment.resumeButton.setVisibility(View.INVISIBLE);

                    armyOfCategoriesFragment.showNextQuestion();

                }
                break;
        }
    }

    /**
     * Runs on the UI thread before doInBackground. Each branch shows an indeterminate
     * ProgressDialog with the msgDataLoading label and no title; the back key can cancel it but an
     * outside touch cannot. Cancelling it does not stop the task, since nothing here links the
     * two. Most branches also make a covering view visible, which showResult hides on the success
     * path.
     */
    @Override
    protected void onPreExecute() {
        ImageGameFragment fragment;
        AudioSpeechGame fragment1;
        LevelQuizActivity fragment2;
        QuizGameActivity fragment3;
        AudioGameSample1 fragment6;
        AudioGameSample2 fragment7;
        ImageQuizGame fragment8;
        ArmyChallengeFragment fragment9;

        switch (type) {
            case 8:

                fragment9 = (ArmyChallengeFragment) target;
                // The dialog is stored on the fragment so showResult can dismiss the same instance
                // after loading.
                fragment9.progressDialog = ProgressDialog.show(fragment9.activity,
                        null,
                        fragment9.labels.get("msgDataLoading"),
                        true);

                fragment9.progressDialog.setCancelable(true);
                fragment9.progressDialog.setCanceledOnTouchOutside(false);
                fragment9.transparentView.setVisibility(View.VISIBLE);
                super.onPreExecute();
                break;
            case 0:

                fragment6 = (AudioGameSample1) target;
                fragment6.loadingDialog = ProgressDialog.show(fragment6,
                        null,
                        fragment6.labels.get("msgDataLoading"),
                        true);
                fragment6.loadingDialog.setCancelable(true);
                fragment6.loadingDialog.setCanceledOnTouchOutside(false);
                fragment6.transparentOverlay.setVisibility(View.VISIBLE);

                super.onPreExecute();
                break;
            case 1:

                fragment7 = (AudioGameSample2) target;
                fragment7.progressDialog = ProgressDialog.show(fragment7,
                        null,
                        fragment7.translations.get("msgDataLoading"),
                        true);
                fragment7.progressDialog.setCancelable(true);
                fragment7.progressDialog.setCanceledOnTouchOutside(false);
                fragment7.ivTransparent.setVisibility(View.VISIBLE);

                super.onPreExecute();
                break;

            case 4:

                fragment3 = (QuizGameActivity) target;
                fragment3.progressDialog = ProgressDialog.show(fragment3.activity,
                        null,
                        fragment3.labels.get("msgDataLoading"),
                        true);
                fragment3.progressDialog.setCancelable(true);
                fragment3.progressDialog.setCanceledOnTouchOutside(false);
                fragment3.transparentOverlay.setVisibility(View.VISIBLE);

                super.onPreExecute();
                break;
            case 2:

                fragment1 = (AudioSpeechGame) target;
                // The dialog is created only when getApplicationContext returns non-null;
                // otherwise progressDialog keeps whatever value it already had.
                if (fragment1.getApplicationContext() != null) {
                    fragment1.progressDialog =
                            ProgressDialog.show(fragment1,
                                    null,
                                    AudioSpeechGame.labels.get("msgDataLoading"),
                                    true);
                    fragment1.progressDialog.setCancelable(true);
                    fragment1.progressDialog.setCanceledOnTouchOutside(false);
                }
                fragment1.ivTransparent.setVisibility(View.VISIBLE);

                super.onPreExecute();
                break;
            case 3:
                final WordsSelectionActivity activity = (WordsSelectionActivity) target;
                // Type 3 shows only the dialog; no overlay view is made visible for this type,
                // matching showResult, which hides none.
                activity.progressDialog = ProgressDialog.show(activity, null, activity.labels.get("msgDataLoading"), true);
                activity.progressDialog.setCancelable(true);
                activity.progressDialog.setCanceledOnTouchOutside(false);
                super.onPreExecute();
                break;
            case 5:

                fragment = (ImageGameFragment) target;
                fragment.progressDialog = ProgressDialog.show(fragment.hostActivity,
                        null,
                        fragment.labels.get("msgDataLoading"),
                        true);
                fragment.progressDialog.setCancelable(true);
                fragment.progressDialog.setCanceledOnTouchOutside(false);
                fragment.transparentOverlay.setVisibility(View.VISIBLE);

                super.onPreExecute();
                break;
            case 6:

                fragment2 = (LevelQuizActivity) target;
                fragment2.progressDialog = ProgressDialog.show(fragment2.activity,
                        null,
                        fragment2.labels.get("msgDataLoading"),
                        true);
                fragment2.progressDialog.setCancelable(true);
                fragment2.progressDialog.setCanceledOnTouchOutside(false);
                fragment2.transparentOverlay.setVisibility(View.VISIBLE);

                super.onPreExecute();
                break;

            case 7:


                fragment8 = (ImageQuizGame) target;
                fragment8.progressDialog = ProgressDialog.show(fragment8.activity,
                        null,
                        fragment8.labels.get("msgDataLoading"),
                        true);
                fragment8.progressDialog.setCancelable(true);
                fragment8.progressDialog.setCanceledOnTouchOutside(false);
                fragment8.transparentOverlay.setVisibility(View.VISIBLE);

                super.onPreExecute();
                break;
            default:
                final ArmyOfCategoriesFragment armyOfCategoriesFragment = (ArmyOfCategoriesFragment) target;
                armyOfCategoriesFragment.progressDialog = ProgressDialog.show(armyOfCategoriesFragment.activity, null, armyOfCategoriesFragment.labels.get("msgDataLoading"), true);
                armyOfCategoriesFragment.progressDialog.setCancelable(true);
                armyOfCategoriesFragment.progressDialog.setCanceledOnTouchOutside(false);
                // transparentImage is this screen's overlay and is the same view showResult hides
                // on the success path.
                armyOfCategoriesFragment.transparentImage.setVisibility(View.VISIBLE);
                super.onPreExecute();
                break;
        }
    }
}
