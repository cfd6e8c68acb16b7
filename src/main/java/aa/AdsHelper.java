package aa;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/** Preference flags of the word screens: speech listening, counters for the rater and ads. */
public class AdsHelper {
    private static final String TAG = "AppSharedPreferences";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
    }

    /** Whether the speech recogniser is listening now. */
    public static void setListening(Context context, boolean listening) {
        prefs(context).edit().putBoolean("is_listener_on", listening).apply();
    }

    /** Clears the pending request to restart listening. */
    public static void notifyListener(Context context) {
        prefs(context).edit().putBoolean("call_to_listener", false).apply();
    }

    public static void setContributeCounter(Context context, int count) {
        prefs(context).edit().putInt("SP_CONTRIBUTE_APPIRATER_COUNTER", count).apply();
    }

    public static void resetAppirater(Context context) {
        prefs(context).edit().putBoolean("show_appriater", true).apply();
    }

    public static void setInterstitialCounter(Context context, int count) {
        prefs(context).edit().putInt("for_word_list_interstitial_counter", count).apply();
    }

    /** The ads SDK's error report hook; the report is written to the log only. */
    public static void reportEvent(Object sink, Object source, String event, Object detail) {
        Log.i(TAG, "ads event " + event + " " + detail);
    }
}
