package app.subscription;

import android.view.View;

/**
 * A label of the restore / Be Pro dialog passes its tap on to its button (0 restore, 1 Be Pro).
 */
public final class ViewClickListener implements View.OnClickListener {
    public final View button;
    public final int kind;

    public ViewClickListener(View button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        button.performClick();
    }
}
