/*
 * Shows the tablet games screen with the same three lists, built by GamePhoneFragment.showGames,
 * but handles every child tap itself. The tapped list and child position pick a game id from the
 * games table. A picture game may first ask about the picture download. Otherwise
 * GameLevelActivity is opened with that id as "selGame".
 */
package com.seltavik.ld.lang.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.r_2;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.GameLevelActivity;

import java.util.HashMap;

import app.quiz.GameTabDialogListener;

/**
 * The games list on tablets: the same three lists as GamePhoneFragment. A picture game first
 * offers the picture download (GameTabDialogListener) until it is downloaded or was answered.
 */
public class GameTabFragment extends r_2 implements ExpandableListView.OnChildClickListener {

    /**
     * Static, so once a download has started it stays set for the rest of the run and the dialog
     * is not asked again.
     */
    public static boolean imageDownloadStarted = false;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public HashMap<String, String> labels;
    public int selectedGame = 0;
    /**
     * Rows follow the lists: word, picture, audio. The columns follow the child order. For
     * example, the third picture game is games[1][2] = 13. The audio row keeps pronounce (8) first
     * because this screen always lists it.
     */
    public final int[][] games = {{0, 4, 12, 3}, {10, 11, 13}, {8, 5, 6}};

    @Override
    public View F(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(com.seltavik.ld.lang.french.R.layout.fragment_games, container, false);
        preferences = inflater.getContext().getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        labels = ActionBarHomeActivity.getLabels();
        GamePhoneFragment.showGames(view, com.seltavik.ld.lang.french.R.id.elv_word_games, labels, "lblWordGames", "lblGameArmyOfCategories", "lblGameScramble", "lblWordMatch", "lblGameGuessTheWord")
                .setOnChildClickListener(this);
        GamePhoneFragment.showGames(view, com.seltavik.ld.lang.french.R.id.elv_image_games, labels, "lblPictureGames", "lblVisualRoundQuiz", "lblIMageMatch", "lblGuessVisualForWord")
                .setOnChildClickListener(this);
        GamePhoneFragment.showGames(view, com.seltavik.ld.lang.french.R.id.elv_audio_games, labels, "lblAudioGames", "lblPronounceGameText", "lblAudioGameSoundChamp", "lblAudioGameSoundDIce")
                .setOnChildClickListener(this);
        return view;
    }

    @Override
    public boolean onChildClick(ExpandableListView list, View view, int group, int child, long id) {
        // Only the list id is used, not group, since each list has a single group. Any list that
        // is neither word nor picture counts as audio.
        int kind = list.getId() == com.seltavik.ld.lang.french.R.id.elv_word_games ? 0 : list.getId() == com.seltavik.ld.lang.french.R.id.elv_image_games ? 1 : 2;
        // The child position must stay within the row's length, so each row must list as many
        // games as its list shows.
        selectedGame = games[kind][child];
        // The dialog appears only for picture games while no download has started, "complete" is
        // false and "image_dialog_counter" is false.
        if (kind == 1 && !imageDownloadStarted && !preferences.getBoolean("complete", false)
                && !preferences.getBoolean("image_dialog_counter", false)) {
            // The dialog cannot be cancelled, so the user must pick OK (listener 0) or Cancel
            // (listener 1); selectedGame is already set in the field.
            new AlertDialog.Builder(i()).setMessage(labels.get("lblDownloadImagesAlert")).setCancelable(false)
                    .setPositiveButton(labels.get("lblOkAlert"), new GameTabDialogListener(this, 0))
                    .setNegativeButton(labels.get("lblCancelAlert"), new GameTabDialogListener(this, 1)).show();
            // The tap is consumed here without starting the level screen.
            return true;
        }
        Z(new Intent(i(), GameLevelActivity.class).putExtra("selGame", selectedGame));
        return true;
    }
}
