/*
 * Robolectric tests of sharing and saving sounds through the media store. Each test starts with an
 * empty media-store query and write-settings access granted. It then drives the row buttons and
 * the save dialog. The checks cover the resolver's recorded inserts, deletes and written bytes,
 * the default sound URIs, the started intents, and the permission flow below API 29 and API 30.
 * Some tests change SDK_INT, which is put back after each test.
 */
package com.solvano.michaelscottsoundboard.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.solvano.michaelscottsoundboard.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's media store is Robolectric's content resolver: it answers a query with the cursor
 * and writes to the streams that the test gives, and records inserts
 * (content://media/external/audio/media/1, 2, ...) and deletes.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareSaveTest {

    private static final String DISPLAY_NAME = MediaStore.MediaColumns.DISPLAY_NAME;
    private static final String PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private MainActivity activity;
    private ContentResolver resolver;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        resolver = activity.getContentResolver();
        // With no names, the duplicate lookup finds nothing, so saves insert without deleting.
        mediaStoreHolds();
        // Access is granted by default, so RingtoneHelper sets defaults instead of opening the
        // grant screen.
        allowWritingSettings(AppOpsManager.MODE_ALLOWED);
    }

    @After
    public void tearDown() {
        // Puts back the API level that some tests lower through the static field, so later tests
        // run at 35.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    private void mediaStoreHolds(String... names) {
        RoboCursor cursor = new RoboCursor();
        // A cursor with the single DISPLAY_NAME column and one row per name; no names gives an
        // empty cursor.
        cursor.setColumnNames(Collections.singletonList(DISPLAY_NAME));
        Object[][] rows = new Object[names.length][];
        for (int i = 0; i < names.length; i++) {
            rows[i] = new Object[]{names[i]};
        }
        cursor.setResults(rows);
        shadowOf(resolver).setCursor(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor);
    }

    private void allowWritingSettings(int mode) {
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        // Sets the write-settings app op for this app's uid and package.
        shadowOf(appOps).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(), mode);
    }

    private View row(int position) {
        return MainActivityTest.row(activity, position);
    }

    private void save(int position, int choice) {
        row(position).findViewById(R.id.save_button).performClick();
        // choice is an index into the save dialog, whose items map onto RingtoneHelper's TYPES;
        // idling lets any work posted by the choice finish.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(choice);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Uri defaultUri(int type) {
        return RingtoneManager.getActualDefaultRingtoneUri(activity, type);
    }

    private Uri inserted(int n) {
        // Matches the resolver's numbering: the nth insert gets id n.
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, n);
    }

    private ContentValues insertedValues(int n) {
        // n counts from 1, so the first insert is index 0.
        return shadowOf(resolver).getInsertStatements().get(n - 1).getContentValues();
    }

    private byte[] raw(int id) throws IOException {
        try (InputStream in = activity.getResources().openRawResource(id)) {
            return in.readAllBytes();
        }
    }

    private Intent sharedIntent() {
        // Consumes the next started intent, so each share is checked in order.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share_chooser_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("audio/mp3", share.getType());
        return share;
    }

    @Test
    public void shareOpensTheChooserWithTheSoundInTheMediaStore() throws IOException {
        // The streams are registered before the clicks, so the bytes written to inserts 1 and 2
        // land in them.
        ByteArrayOutputStream firstContent = new ByteArrayOutputStream();
        ByteArrayOutputStream secondContent = new ByteArrayOutputStream();
        shadowOf(resolver).registerOutputStream(inserted(1), firstContent);
        shadowOf(resolver).registerOutputStream(inserted(2), secondContent);
        row(1).findViewById(R.id.share_button).performClick();
        Uri first = sharedIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        row(2).findViewById(R.id.share_button).performClick();
        Uri second = sharedIntent().getParcelableExtra(Intent.EXTRA_STREAM);

        assertEquals(inserted(1), first);
        assertEquals(inserted(2), second);
        assertArrayEquals(raw(R.raw.no_god_please_no), firstContent.toByteArray());
        assertArrayEquals(raw(R.raw.sometimes_i_start_a_sentence), secondContent.toByteArray());
        // The display name is the raw title plus .mp3, unlike the lowercased file name used below
        // API 29.
        assertEquals("No God, please no....mp3", insertedValues(1).getAsString(DISPLAY_NAME));
        assertEquals("Sometimes I start a sentence.mp3", insertedValues(2).getAsString(DISPLAY_NAME));
        assertEquals("Michael Scott", insertedValues(1).getAsString(MediaStore.Audio.Media.ARTIST));
        // An inserted sound is flagged as usable both as a ringtone and as an alarm.
        assertEquals(Boolean.TRUE, insertedValues(1).getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        assertEquals(Boolean.TRUE, insertedValues(1).getAsBoolean(MediaStore.Audio.Media.IS_ALARM));
    }

    @Test
    public void saveSetsTheChosenDefault() {
        save(1, 1);
        save(2, 2);

        assertEquals("No God, please no....mp3", insertedValues(1).getAsString(DISPLAY_NAME));
        // Choice 1 sets the notification sound to the first insert and choice 2 sets the alarm to
        // the second; the ringtone stays unset.
        assertEquals(inserted(1), defaultUri(RingtoneManager.TYPE_NOTIFICATION));
        assertEquals(inserted(2), defaultUri(RingtoneManager.TYPE_ALARM));
        assertNull(defaultUri(RingtoneManager.TYPE_RINGTONE));
        // The last toast is MESSAGES[2], from the alarm save.
        assertEquals(activity.getString(R.string.alarm_set), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingASoundAgainDeletesItsEarlierRow() {
        // The earlier copy is found by display name. Only the row named after this sound is
        // deleted and the other name is left; then one new row is inserted.
        mediaStoreHolds("Brrr.mp3", "No God, please no....mp3");
        save(1, 0);
        List<ShadowContentResolver.DeleteStatement> deletes = shadowOf(resolver).getDeleteStatements();
        assertEquals(1, deletes.size());
        assertArrayEquals(new String[]{"No God, please no....mp3"}, deletes.get(0).getSelectionArgs());
        assertEquals(1, shadowOf(resolver).getInsertStatements().size());
    }

    @Test
    public void withoutLeaveToWriteSettingsTheGrantScreenOpensAndNothingIsSet() {
        // MODE_ERRORED makes canWrite false, so setRingtone returns after starting the grant
        // screen.
        allowWritingSettings(AppOpsManager.MODE_ERRORED);
        save(1, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
        // The data names this app's package, so the grant screen opens for it.
        assertEquals("package:com.solvano.michaelscottsoundboard", intent.getDataString());
        assertNull(defaultUri(RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void belowApi29AGrantedShareCopiesTheSoundToTheSoundFolder() throws IOException {
        // At API 28 sharing needs WRITE_EXTERNAL_STORAGE first. Robolectric records the request as
        // a started ACTION_REQUEST_PERMISSIONS intent with request code 1.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        row(1).findViewById(R.id.share_button).performClick();
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(activity.getApplication()).grantPermissions(PERMISSION);
        // The result callback is called by hand, and code 1 resumes the pending share.
        activity.onRequestPermissionsResult(1, new String[]{PERMISSION}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent share = sharedIntent();
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Below API 29 the sound is copied to a file named by getFileName and shared through a
        // FileProvider URI, with read access granted.
        assertEquals("content://com.solvano.michaelscottsoundboard.fileprovider/sounds/no_god_please_no.mp3", uri.toString());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Reading the URI back proves that the copy holds the raw resource's bytes.
        try (InputStream in = resolver.openInputStream(uri)) {
            assertArrayEquals(raw(R.raw.no_god_please_no), in.readAllBytes());
        }
    }

    @Test
    public void belowApi30SaveWaitsForTheGrantAndAFinalDenialOffersTheSettings() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        // With a rationale due, save shows an explanation dialog before any request and inserts
        // nothing.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSION, true);
        save(2, 0);
        AlertDialog rationale = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.permission_rationale_message), shadowOf(rationale).getMessage());
        assertEquals(0, shadowOf(resolver).getInsertStatements().size());
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saves request with code 2, separate from the shares' code 1.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(activity.getApplication()).grantPermissions(PERMISSION);
        activity.onRequestPermissionsResult(2, new String[]{PERMISSION}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Granting runs the save chosen earlier: choice 0 makes the first insert the default
        // ringtone.
        assertEquals("Sometimes I start a sentence.mp3", insertedValues(1).getAsString(DISPLAY_NAME));
        assertEquals(inserted(1), defaultUri(RingtoneManager.TYPE_RINGTONE));

        // A denial with no rationale due counts as final, so a snackbar offers the app's settings.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSION, false);
        activity.onRequestPermissionsResult(2, new String[]{PERMISSION}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.permission_denied_message), message.getText().toString());
        // Drops earlier started intents, such as the permission requests, so the next one read is
        // the settings screen.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.solvano.michaelscottsoundboard", settings.getDataString());
    }
}
