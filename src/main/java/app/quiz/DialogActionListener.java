/*
 * Handles a dialog button press in one of two ways, chosen by kind. For kinds 0 to 9 the owner is
 * a game screen and data is an Intent. The dialog is cancelled first, then the Intent goes to that
 * screen through startActivityForResult with request code 709 or through its Z method, and then
 * the screen's activity is finished. For any other kind, owner carries a share text and data an
 * AdLoader whose context launches a plain-text chooser.
 */
package app.quiz;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog click listener. Kinds 0 to 9 cancel the dialog, start the given
 * {@link Intent} from the owning screen and finish that screen's activity.
 * Any other kind shares a text through the system chooser.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

    /**
     * Kind set by the sharing constructor; onClick sends it, and every kind above 9, to the
     * default branch.
     */
    public static final int SHARE = 10;

    /**
     * Typed as Object because its class depends on kind; onClick casts it without checking, so
     * kind and the owner's class must agree.
     */
    public final Object owner; // owning screen, or the text to share
    public final Object data; // Intent, or t5.AdLoader when sharing
    public final int kind;

    /**
     * The kind passed here must be 0 to 9 and match the owner's concrete class, because the
     * default branch would cast this owner to String.
     */
    public DialogActionListener(androidx.fragment.app.r_2 owner, Intent next, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = next;
    }

    /**
     * Stores the share text in owner and the loader in data; the default branch reads them back
     * with those same casts.
     */
    public DialogActionListener(t5.AdLoader adLoader, String shareText) {
        this.kind = SHARE;
        this.owner = shareText;
        this.data = adLoader;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object d;
        switch (kind) {
            case 0:
                dialog.cancel();
                d = data;
                ((ListeningGameActivity) owner).startActivityForResult((Intent) d, 709);
                ((ListeningGameActivity) owner).activity.finish();
                break;
            case 1:
                dialog.cancel();
                d = data;
                ((CountUpWordGame) owner).startActivityForResult((Intent) d, 709);
                ((CountUpWordGame) owner).activity.finish();
                break;
            case 2:
                dialog.cancel();
                d = data;
                ((QuizGameActivity) owner).Z((Intent) d);
                ((QuizGameActivity) owner).activity.finish();
                break;
            // This fragment case finishes hostActivity, not activity, after passing the Intent to
            // Z.
            case 3:
                dialog.cancel();
                d = data;
                ((ImageGameFragment) owner).Z((Intent) d);
                ((ImageGameFragment) owner).hostActivity.finish();
                break;
            case 4:
                dialog.cancel();
                d = data;
                ((ReviewActivity) owner).startActivityForResult((Intent) d, 709);
                ((ReviewActivity) owner).activity.finish();
                break;
            case 5:
                dialog.cancel();
                d = data;
                ((CountUpPotpurriGame) owner).startActivityForResult((Intent) d, 709);
                ((CountUpPotpurriGame) owner).activity.finish();
                break;
            case 6:
                dialog.cancel();
                d = data;
                ((LevelQuizActivity) owner).Z((Intent) d);
                ((LevelQuizActivity) owner).activity.finish();
                break;
            case 7:
                dialog.cancel();
                d = data;
                ((ImageQuizGame) owner).Z((Intent) d);
                ((ImageQuizGame) owner).activity.finish();
                break;
            case 8:
                dialog.cancel();
                d = data;
                ((ArmyChallengeFragment) owner).startActivityForResult((Intent) d, 709);
                ((ArmyChallengeFragment) owner).activity.finish();
                break;
            case 9:
                dialog.cancel();
                d = data;
                ((ArmyOfCategoriesFragment) owner).startActivityForResult((Intent) d, 709);
                ((ArmyOfCategoriesFragment) owner).activity.finish();

                break;
            default:
                t5.AdLoader adLoader = (t5.AdLoader) data;
                String shareText = (String) owner;
                // Wraps an ACTION_SEND plain-text intent in a chooser titled Share via, so the
                // user picks the receiving app each time.
                Intent chooser = Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, shareText), "Share via");
                // Launches through the shared registry's intentLauncher, using the AdLoader's
                // context rather than the dialog.
                q5.ServiceRegistry.instance.intentLauncher.launch(adLoader.context, chooser);
                break;
        }
    }
}
