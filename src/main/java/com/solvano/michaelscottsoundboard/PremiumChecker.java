/*
 * Persists one flag, whether ads were paid off, in a private preferences file. hasPremium reads it
 * back and gives false until setPremium has stored true.
 */
package com.solvano.michaelscottsoundboard;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps whether "remove ads" was bought in the app's SharedPreferences.
 */
public class PremiumChecker {

    private static final String PREFS = "premium";
    private static final String KEY_PREMIUM = "remove_ads_purchased";
    private final SharedPreferences preferences;

    public PremiumChecker(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean hasPremium() {
        return preferences.getBoolean(KEY_PREMIUM, false);
    }

    public void setPremium(boolean premium) {
        // apply writes to disk in the background, but a later hasPremium on the same preferences
        // already sees the new value.
        preferences.edit().putBoolean(KEY_PREMIUM, premium).apply();
    }
}
