/*
 * Holds a lazily created, process-wide LiveData flag that screens observe; setPremium pushes the
 * new value to every active observer.
 */
package com.solvano.michaelscottsoundboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * One per process: tells every open screen whether the user has premium.
 */
public class SubscriptionStatus {

    private static SubscriptionStatus instance;
    /**
     * Starts with no value, so getValue gives null until setPremium is first called.
     */
    private final MutableLiveData<Boolean> premium = new MutableLiveData<>();

    public static synchronized SubscriptionStatus getInstance() {
        if (instance == null) {
            instance = new SubscriptionStatus();
        }
        return instance;
    }

    public LiveData<Boolean> getPremiumLiveData() {
        return premium;
    }

    public void setPremium(boolean isPremium) {
        // setValue must run on the main thread.
        premium.setValue(isPremium);
    }
}
