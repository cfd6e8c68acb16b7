/*
 * Builds the phone games screen from the labels map as three expandable lists, each with one group
 * that starts expanded. showGames is static and is also used by GameTabFragment. Each list gets
 * its own LevelSelectClickListener code. The audio list changes with whether the device has a
 * speech recognizer.
 */
package com.seltavik.ld.lang.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import androidx.fragment.app.r_2;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.quiz.LevelSelectClickListener;

/**
 * The games list of GameActivity: word, picture and audio games in three expandable lists. A tap
 * (LevelSelectClickListener, by list group) opens GameLevelActivity with the game's "selGame".
 */
public class GamePhoneFragment extends r_2 {

    public static boolean imagesReady = false;
    public static boolean imageDialogShown = false;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public HashMap<String, String> labels;
    public int selectedGame = 0;
    public View loadingView;

    @Override
    public View F(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated without attaching it to the container, and that view is what this
        // method returns.
        View view = inflater.inflate(com.seltavik.ld.lang.french.R.layout.fragment_games, container, false);
        preferences = inflater.getContext().getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        // All game and group names are read from this shared labels map by key, so a missing key
        // gives a null name.
        labels = ActionBarHomeActivity.getLabels();
        loadingView = view.findViewById(com.seltavik.ld.lang.french.R.id.pb_games_loading);
        // Group 1: 0 army, 4 scramble, 12 word match, 3 guess the word; group 2: 10, 11, 13;
        // group 3: 8 pronounce, 5, 6, or without a speech recognizer the default group: 5, 6.
        showGames(view, com.seltavik.ld.lang.french.R.id.elv_word_games, labels, "lblWordGames", "lblGameArmyOfCategories", "lblGameScramble", "lblWordMatch", "lblGameGuessTheWord")
                .setOnChildClickListener(new LevelSelectClickListener(this, 1));
        showGames(view, com.seltavik.ld.lang.french.R.id.elv_image_games, labels, "lblPictureGames", "lblVisualRoundQuiz", "lblIMageMatch", "lblGuessVisualForWord")
                .setOnChildClickListener(new LevelSelectClickListener(this, 2));
        // Without a recognizer the pronounce game is left out. The shorter list gets code 4
        // instead of 3, because here child 0 is Sound Champ rather than pronounce.
        if (SpeechRecognizer.isRecognitionAvailable(inflater.getContext())) {
            showGames(view, com.seltavik.ld.lang.french.R.id.elv_audio_games, labels, "lblAudioGames", "lblPronounceGameText", "lblAudioGameSoundChamp", "lblAudioGameSoundDIce")
                    .setOnChildClickListener(new LevelSelectClickListener(this, 3));
        } else {
            showGames(view, com.seltavik.ld.lang.french.R.id.elv_audio_games, labels, "lblAudioGames", "lblAudioGameSoundChamp", "lblAudioGameSoundDIce")
                    .setOnChildClickListener(new LevelSelectClickListener(this, 4));
        }
        return view;
    }

    /** Fills one expandable list with one open group of games (the labels of their names). */
    public static ExpandableListView showGames(View root, int listId, HashMap<String, String> labels, String groupKey, String... gameKeys) {
        // There is one child map per game key, in the order given, all under the key "name" that
        // the adapter binds to text1.
        List<Map<String, String>> games = new ArrayList<>();
        for (String key : gameKeys) {
            games.add(Collections.singletonMap("name", labels.get(key)));
        }
        ExpandableListView list = root.findViewById(listId);
        // There is exactly one group (the groupKey label) and one child list (games), so every
        // child sits in group 0.
        list.setAdapter(new SimpleExpandableListAdapter(root.getContext(),
                Collections.singletonList(Collections.singletonMap("name", labels.get(groupKey))),
                android.R.layout.simple_expandable_list_item_1, new String[]{"name"}, new int[]{android.R.id.text1},
                Collections.singletonList(games), android.R.layout.simple_list_item_1, new String[]{"name"}, new int[]{android.R.id.text1}));
        // The single group is opened up front, so the games show without a tap on the header.
        list.expandGroup(0);
        // The list is returned so the caller can attach its own child click listener.
        return list;
    }
}
