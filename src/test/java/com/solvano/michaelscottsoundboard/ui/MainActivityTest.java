/*
 * Robolectric tests of the main screen: list contents and order, playback through a single
 * MediaPlayer, the banner's dependence on the stored premium flag, and interstitials counted from
 * log lines. Each test arranges any state first, then calls start to build a fresh activity. Rows
 * are reached through row, which scrolls first so that off-screen rows get bound.
 */
package com.solvano.michaelscottsoundboard.ui;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvano.michaelscottsoundboard.PremiumChecker;
import com.solvano.michaelscottsoundboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Every media source reports a 500 ms duration and no preparation delay, so shadow players
        // can be prepared and started from raw resources.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    private void start() {
        // setup runs create, start and resume; calling start again builds a new activity that
        // reads the premium flag again.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        return row(activity, position);
    }

    /** The list's row at this position, scrolled into view. */
    static View row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Scrolling and idling first lays out the row; without this an off-screen position has no
        // holder and itemView throws NullPointerException.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int interstitialsShown() {
        // Counts log lines tagged TAG with exactly that message, cumulatively over the whole test.
        return (int) ShadowLog.getLogsForTag("TAG").stream().filter(log -> log.msg.equals("The ad was shown.")).count();
    }

    @Test
    public void listsTheHeaderAndTheSoundsInOrder() {
        start();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // 45 sounds plus the header row.
        assertEquals(46, list.getAdapter().getItemCount());
        assertEquals("Michael Scott Soundboard", ((TextView) row(0).findViewById(R.id.header_title)).getText().toString());
        for (int i = 1; i <= 45; i++) {
            TextView title = row(i).findViewById(R.id.sound_title);
            // Row i shows items.get(i - 1) because of the header offset.
            assertEquals(activity.items.get(i - 1).getTitle(), title.getText().toString());
        }
        assertEquals("No God, please no...", activity.items.get(0).getTitle());
        assertEquals("Turntables", activity.items.get(44).getTitle());
    }

    @Test
    public void aTapPlaysTheSoundAndANewTapReplacesIt() {
        start();
        row(1).performClick();
        MediaPlayer first = activity.mediaPlayer;
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());
        assertEquals(R.raw.no_god_please_no, shadowOf(first).getSourceResId());

        row(2).performClick();
        // A new tap releases the old player, which ends in state END, and plays through a new one.
        assertNotSame(first, activity.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mediaPlayer).getState());
        assertEquals(R.raw.sometimes_i_start_a_sentence, shadowOf(activity.mediaPlayer).getSourceResId());
    }

    @Test
    public void leavingTheScreenStopsTheSound() {
        start();
        row(3).performClick();
        MediaPlayer player = activity.mediaPlayer;
        controller.pause();
        // Pausing releases the player and clears the field.
        assertNull(activity.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void theBannerShowsOnlyWithoutPremium() {
        start();
        View ads = activity.findViewById(R.id.ad_container);
        assertEquals(View.VISIBLE, ads.getVisibility());

        // The flag is stored before the second start, so only the new activity sees it. The
        // removed banner also leaves no ad views behind.
        new PremiumChecker(RuntimeEnvironment.getApplication()).setPremium(true);
        start();
        ads = activity.findViewById(R.id.ad_container);
        assertEquals(View.GONE, ads.getVisibility());
        assertEquals(0, ((android.view.ViewGroup) ads).getChildCount());
    }

    @Test
    public void interstitialsFollowTheTenthPlayAndTheThirdShareAndSave() {
        start();
        // The host's media store holds no sounds yet.
        shadowOf(activity.getContentResolver()).setCursor(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new RoboCursor());
        for (int play = 1; play <= 20; play++) {
            row(1).performClick();
            idle();
            // Integer division: plays 1 to 9 give 0, play 10 gives 1 and play 20 gives 2.
            assertEquals(play / 10, interstitialsShown());
        }
        row(1).findViewById(R.id.share_button).performClick();
        row(1).findViewById(R.id.share_button).performClick();
        // Two shares add nothing; the third share adds the third interstitial.
        assertEquals(2, interstitialsShown());
        row(1).findViewById(R.id.share_button).performClick();
        idle();
        assertEquals(3, interstitialsShown());
        for (int save = 1; save <= 3; save++) {
            row(1).findViewById(R.id.save_button).performClick();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            shadowOf(dialog).clickOnItem(0);
            idle();
        }
        // Only the third save adds one, which takes the count to 4.
        assertEquals(4, interstitialsShown());
    }

    @Test
    public void premiumShowsNoInterstitial() {
        // Ten plays would show an interstitial without premium, so a count of zero here proves
        // that the flag suppresses it.
        new PremiumChecker(RuntimeEnvironment.getApplication()).setPremium(true);
        start();
        for (int play = 1; play <= 10; play++) {
            row(1).performClick();
            idle();
        }
        assertEquals(0, interstitialsShown());
    }
}
