/*
 * Maps the save choice index onto a system sound type, writes the given URI as that type's default
 * and confirms with a toast. If write-settings access is missing, it sends the user to grant it
 * first.
 */
package com.solvano.michaelscottsoundboard.util;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.solvano.michaelscottsoundboard.R;

/**
 * Sets a sound as the default ringtone, notification or alarm sound.
 */
public class RingtoneHelper {

    // In the order of the Save dialog's choices.
    private static final int[] TYPES = {
            RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
    /**
     * Parallel to TYPES: index 1 sets TYPE_NOTIFICATION and toasts notification_set. An index
     * outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] MESSAGES = {R.string.ringtone_set, R.string.notification_set, R.string.alarm_set};

    /**
     * Without permission to write system settings (asked for from API 23 on), this opens the
     * screen that grants it and sets nothing.
     */
    public static void setRingtone(Context context, Uri uri, int index) {
        // canWrite only exists from API 23, so the version test must come first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
            return;
        }
        RingtoneManager.setActualDefaultRingtoneUri(context, TYPES[index], uri);
        Toast.makeText(context, MESSAGES[index], Toast.LENGTH_SHORT).show();
    }
}
