package androidx.appcompat.widget;

import android.view.View;

import app.adapter.WordViewHolder;

/**
 * Click listener of a word row's parts; kind 2: a tap on the audio area (rl_audio) of a row
 * (c = the WordListAdapter, d = its WordViewHolder) acts as a tap on the row's audio button.
 */
public final class c_2 implements View.OnClickListener {
    public final int kind;
    public final Object c;
    public final Object d;

    public c_2(int kind, Object c, Object d) {
        this.kind = kind;
        this.c = c;
        this.d = d;
    }

    @Override
    public final void onClick(View view) {
        ((WordViewHolder) d).audioButton.performClick();
    }
}
