/*
 * Robolectric run that builds MainActivity through create, start and resume, then drains the main
 * looper. It walks the view tree and collects the visible texts and ad views. It sorts them by
 * screen position and prints them one per line.
 */
package com.solvano.michaelscottsoundboard;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvano.michaelscottsoundboard.ui.MainActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test: launches MainActivity as the host does, lets it settle
 * and prints the texts that the screen shows, in order.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs the tasks posted during startup, so the list and ad views exist before the walk.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> shown = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), shown);
        // Top to bottom by their middles, then left to right, as the screen shows them.
        shown.sort(Comparator.comparingInt((View view) -> screen(view)[1]).thenComparingInt(view -> screen(view)[0]));
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
        for (View view : shown) {
            System.out.println("  " + (view instanceof TextView ? ((TextView) view).getText() : "[banner ad]"));
        }
    }

    private static int[] screen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Sorting uses the vertical middle, so a tall view and a short view centred on the same
        // line compare equal and fall back to left to right.
        location[1] += view.getHeight() / 2;
        return location;
    }

    private static void collect(View view, List<View> shown) {
        // A hidden view hides its whole subtree, so its children are not visited.
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews are skipped. Any view whose class lives in the Google Mobile Ads package
        // is kept and printed as the banner placeholder.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                || view.getClass().getName().startsWith("com.google.android.gms.ads.")) {
            shown.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
