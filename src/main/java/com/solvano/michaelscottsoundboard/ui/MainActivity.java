/*
 * Runs the soundboard screen. It builds a fixed list of Sound entries, hands them to SoundAdapter,
 * and handles the play, share, download and paywall callbacks. Playback uses one MediaPlayer,
 * which is released before each new clip and on pause. Share and download first record the chosen
 * sound in selectedSound (download also records selectedIndex), then go through handleSoundAction,
 * which may detour through a storage-permission request whose result comes back in
 * onRequestPermissionsResult. Audio is written into MediaStore directly on API 29+, or copied into
 * a shared folder and registered with a MediaStore row on older versions. Banner and interstitial
 * ads are suppressed once isPremium is true, which is set from PremiumChecker and the shared
 * SubscriptionStatus.
 */
package com.solvano.michaelscottsoundboard.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvano.michaelscottsoundboard.PremiumChecker;
import com.solvano.michaelscottsoundboard.R;
import com.solvano.michaelscottsoundboard.SubscriptionStatus;
import com.solvano.michaelscottsoundboard.adapter.SoundAdapter;
import com.solvano.michaelscottsoundboard.model.Sound;
import com.solvano.michaelscottsoundboard.util.RingtoneHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements SoundAdapter.SoundClickListener {

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    SoundAdapter adapter;
    ArrayList<Sound> items;
    LinearLayout rootLayout;
    /**
     * Counters start at 1 and are incremented after each tap, so the modulo checks fire on the
     * 3rd, 6th, ... share or download and on the 10th, 20th, ... play.
     */
    int shareCount =1;
    int downloadCount =1;
    int playCount=1;
    MediaPlayer mediaPlayer;
    /**
     * Set by onShare and onDownload before handleSoundAction runs; every copy and insert method
     * below reads it, so none of them may run before a sound is chosen.
     */
    Sound selectedSound;
    /**
     * Only onDownload sets this, and it is passed on to RingtoneHelper when the sound is saved.
     */
    int selectedIndex;
    LinearLayout adContainer;
    AdView mAdView;
    /**
     * Built in setupBannerAd and reused for interstitial loads, so loadInterstitialAd depends on
     * setupBannerAd having assigned it first.
     */
    AdRequest adRequest;
    /**
     * True while an interstitial request is in flight; together with the null check on
     * mInterstitialAd it prevents duplicate loads.
     */
    boolean interstitialLoading;

    /**
     * Read by loadInterstitialAd and showInterstitialAd to suppress interstitials; set from
     * PremiumChecker in onCreate and from the SubscriptionStatus observer.
     */
    Boolean isPremium = false;
    private InterstitialAd mInterstitialAd;
    private SubscriptionStatus subscriptionStatus;
    private static final String TAG = MainActivity.class.getSimpleName();
    private PremiumChecker premiumChecker;

    private void setupBannerAd() {

        // The banner is created in code with the application context and added to adContainer
        // below, rather than inflated from the layout.
        mAdView = new AdView(getApplicationContext());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        MobileAds.initialize(getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        // Kept in a field because the interstitial load reuses the same request.
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The container is made visible only after a banner actually loads, so a failed request
        // leaves its visibility unchanged.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );

        adContainer.addView(mAdView, params);

        // Called last, so the first interstitial starts loading only after adRequest exists.
        loadInterstitialAd();
    }

    public void loadInterstitialAd() {
        // Interstitial ad
        if (!interstitialLoading && mInterstitialAd == null) {
            // Premium users never start a load, and the outer check skips the call when an ad is
            // already loaded or loading.
            if (!isPremium){
                interstitialLoading = true;
                InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Both fields are reset on failure, so the next showInterstitialAd call
                        // can try again.
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                        interstitialLoading = false;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        interstitialLoading = false;
                        Log.i(TAG, "onAdLoaded");

                        // The callback attached here keeps mInterstitialAd in step with the ad's
                        // full-screen lifecycle, since an interstitial can be shown only once.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                mInterstitialAd = null;
                                // Reloading right after dismissal means the next threshold hit,
                                // for example the 20th play, usually finds an ad ready.
                                loadInterstitialAd();
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                mInterstitialAd = null;
                                // No reload here; the next showInterstitialAd call finds
                                // mInterstitialAd null and starts one.
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Registers the selected sound with MediaStore and passes the resulting uri and selectedIndex
     * to RingtoneHelper. When no uri results, nothing is set.
     */
    public void saveSoundToStorage() {
        Uri uri = getSoundUri();
        if (uri == null) {
            return;
        }
        // selectedIndex is whatever the most recent onDownload call stored.
        RingtoneHelper.setRingtone(this, uri, selectedIndex);
    }

    /**
     * On API 29+ this shares a MediaStore content uri. Older versions copy the raw resource to the
     * shared folder and share that file through the app's FileProvider.
     */
    public void shareSound() {
        Uri uri;
        // Scoped path: the sound is inserted into MediaStore and that content uri is shared
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = insertScopedSound();
        } else {
            // The returned File is not used; the path below is rebuilt with the same directory and
            // fileName-plus-.mp3 rule that copySoundToCache applies.
            copySoundToCache();
            String path = getSoundDirectory() + "/" + selectedSound.getFileName() + ".mp3";
            // Wrapping the file in a FileProvider uri under the package name plus ".fileprovider"
            // authority gives the receiving app a content uri instead of a raw path.
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the chosen receiver read access to the uri for this send.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.setType("audio/mp3");
        startActivity(Intent.createChooser(share, getString(R.string.share_chooser_title)));
    }

    public void showInterstitialAd() {
        // Premium users return before any show or load happens.
        if (isPremium){
            return;
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.show(MainActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");

            // When no ad is ready, this trigger shows nothing and only starts a load for a later
            // one.
            loadInterstitialAd();
        }
    }

    public void showPermissionRationale(int requestCode) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("");
        // The dialog is not cancelable, so the user has to choose Allow or Cancel.
        alertDialog.setMessage(getString(R.string.permission_rationale_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.permission_allow), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the caller's requestCode (1 share, 2 save) through, so
                        // onRequestPermissionsResult knows which action to resume.
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog; the pending share or save is dropped.
                        dialog.cancel();
                    }
                });

        final AlertDialog alert = alertDialog.create();
        alert.show();

    }

    @Override
    public void onPlay(Sound mSound) {

        // Stopping and releasing the previous player keeps at most one clip playing and frees its
        // resources before the reference is replaced.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        // MediaPlayer.create returns a player already prepared for the raw resource, so start can
        // follow at once.
        mediaPlayer = MediaPlayer.create(this, mSound.getResourceId());
        mediaPlayer.start();

        // playCount is checked before it is incremented: starting from 1, the 10th play sees 10
        // and triggers the interstitial.
        if (playCount % 10 == 0) {
            showInterstitialAd();
        }
        playCount++;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.recycler_view);
        rootLayout = findViewById(R.id.root_layout);
        adContainer = findViewById(R.id.ad_container);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Each entry pairs a display title with its raw resource id; this order is the order
        // handed to SoundAdapter.
        items = new ArrayList<>();
        items.add(new Sound("No God, please no...", R.raw.no_god_please_no));
        items.add(new Sound("Sometimes I start a sentence", R.raw.sometimes_i_start_a_sentence));
        items.add(new Sound("Would I rather be feared or loved", R.raw.would_i_rather_be_feared_or_loved));
        items.add(new Sound("Why are you the way that you are?", R.raw.why_are_you_the_way_that_you_are));
        items.add(new Sound("I knew exactly what to do", R.raw.i_knew_exactly_what_to_do));
        items.add(new Sound("Do I need to be liked?", R.raw.do_i_need_to_be_liked));
        items.add(new Sound("Blowing dodge", R.raw.blowing_dodge));
        items.add(new Sound("Am I gonna tell them? No", R.raw.am_i_gonna_tell_them));
        items.add(new Sound("I declare bankruptcy", R.raw.i_declare_bankruptcy));
        items.add(new Sound("I am not superstitious", R.raw.i_am_not_superstitious));
        items.add(new Sound("I have flaws", R.raw.i_have_flaws));
        items.add(new Sound("Presents", R.raw.presents));
        items.add(new Sound("Toby is HR", R.raw.toby_is_hr));
        items.add(new Sound("Wikipedia", R.raw.wikipedia));
        items.add(new Sound("You will estimate me", R.raw.you_will_estimate_me));
        items.add(new Sound("Friends joke with one another", R.raw.friends_joke_with_one_another));
        items.add(new Sound("Brrr", R.raw.brrr));
        items.add(new Sound("Brrr drumroll", R.raw.brrr_drumroll));
        items.add(new Sound("Drumroll please", R.raw.drumroll_please));
        items.add(new Sound("Drumroll please brrr", R.raw.drumroll_please_brrr));
        items.add(new Sound("That's what she said", R.raw.thats_what_she_said));
        items.add(new Sound("That's what she said ha ha", R.raw.thats_what_she_said_ha_ha));
        items.add(new Sound("That's what she said slow", R.raw.thats_what_she_said_slow));
        items.add(new Sound("That's what she said chuckle", R.raw.chuckle_thats_what_she_said));
        items.add(new Sound("What is your problem?", R.raw.what_is_your_problem));
        items.add(new Sound("Thank you very much sir", R.raw.thank_you_very_much_sir));
        items.add(new Sound("I'm prison Mike", R.raw.im_prison_mike));
        items.add(new Sound("I'm prison Mike. Do you know why...", R.raw.im_prison_mike_do_you_know_why));
        items.add(new Sound("This place is freaking awesome", R.raw.this_place_is_freaking_awesome));
        items.add(new Sound("'Cause you got a good life", R.raw.cause_you_got_a_good_life));
        items.add(new Sound("Don't drop the soap", R.raw.dont_drop_the_soap));
        items.add(new Sound("I'm here to scare you straight", R.raw.im_here_to_scare_you_straight));
        items.add(new Sound("The worst thing about prison", R.raw.the_worst_thing_about_prison));
        items.add(new Sound("Prison Mike long version", R.raw.prison_mike_long_version));
        items.add(new Sound("Where are the turtles?", R.raw.where_are_the_turtles));
        items.add(new Sound("Everything's wrong", R.raw.everythings_wrong));
        items.add(new Sound("I have hemeroids", R.raw.i_have_hemeroids));
        items.add(new Sound("Boom roasted!", R.raw.boom_roasted));
        items.add(new Sound("Boom roasted 2", R.raw.boom_roasted_2));
        items.add(new Sound("Laughter is the best medicine", R.raw.laughter_is_the_best_medicine));
        items.add(new Sound("Collar blind", R.raw.collar_blind));
        items.add(new Sound("Early worm gets the worm", R.raw.early_worm_gets_the_worm));
        items.add(new Sound("I'm Beyonce always", R.raw.im_beyonce_always));
        items.add(new Sound("Stay calm", R.raw.stay_calm));
        items.add(new Sound("Turntables", R.raw.turntables));

        adapter = new SoundAdapter(this, items);
        recyclerView.setAdapter(adapter);

        // The volume keys then adjust the music stream rather than the ringer while this screen is
        // shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        Purchases.setLogLevel(LogLevel.DEBUG);

        // Configure Purchases
        PurchasesConfiguration.Builder builder = new PurchasesConfiguration.Builder(this, "goog_REVENUECAT_API_KEY");
        PurchasesConfiguration purchasesConfiguration = builder.build();
        // Purchases is configured here, before the premium checks further down run.
        Purchases.configure(purchasesConfiguration);

        // Get a reference to the SubscriptionStatus
        subscriptionStatus = SubscriptionStatus.getInstance();

        // Tied to this activity's lifecycle; null values are ignored, later values update
        // isPremium, and a true value hides the ad container.
        subscriptionStatus.getPremiumLiveData().observe(this, ispremium -> {
            if (ispremium != null) {
                Log.d(TAG, "Shared Data*: " + ispremium);
                isPremium = ispremium;

                if (ispremium){

                    hideAds();
                }
            }
        });

        // Start-up check: premium hides the ads and publishes true; otherwise the banner, and
        // through it the first interstitial, is set up and false is published.
        premiumChecker = new PremiumChecker(this);
        if (premiumChecker.hasPremium()) {
            hideAds();
            isPremium = true;
            subscriptionStatus.setPremium(true);
        } else {
            setupBannerAd();
            subscriptionStatus.setPremium(false);
        }

    }

    @Override
    public void onDestroy() {
        // The banner exists only when setupBannerAd ran, hence the null checks in this and the
        // other lifecycle methods.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        // Releasing and nulling on pause stops playback when the screen leaves the foreground and
        // keeps onPlay from touching a released player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1 = share, 2 = save
        if (requestCode == 1 || requestCode == 2) {
            // The action resumes only for a single granted result, and it calls shareSound or
            // saveSoundToStorage directly, so no counter or interstitial check runs for it.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (requestCode == 1) {
                    shareSound();
                } else {
                    saveSoundToStorage();
                }
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // A denial with no rationale to show means the system will not prompt again, so
                // the snackbar offers this app's settings page instead.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Snackbar snackbar = Snackbar.make(rootLayout, R.string.permission_denied_message, Snackbar.LENGTH_LONG);
                    snackbar.setAction(getString(R.string.settings), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A "package" uri with this app's package name makes the
                            // details-settings intent open this app's own page.
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    });
                    snackbar.show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void openPaywall(){
        // Opens PaywallActivity on top of this screen.
        Intent intent = new Intent(this, PaywallActivity.class);
        startActivity(intent);
    }

    /**
     * fromSound 1 shares; any other value saves. On API 30+ no storage permission is checked.
     * Below that the action runs only once WRITE_EXTERNAL_STORAGE is held. Returns false when it
     * waits for the permission instead.
     */
    public boolean handleSoundAction(int fromSound) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (fromSound==1){
            shareSound();
        }else{
            saveSoundToStorage();}
        } else {
            int permissionCheck = ContextCompat.checkSelfPermission(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                if (fromSound==1){
                    shareSound();
                }else{
                    saveSoundToStorage();
                }
            } else {
                // fromSound doubles as the permission request code, which is why 1 means share and
                // 2 means save in onRequestPermissionsResult.
                requestStoragePermission(fromSound);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDownload(Sound sound, int index) {
        selectedSound = sound;
        selectedIndex = index;
        // 2 selects save; false means the permission request is pending and the save will run
        // later from onRequestPermissionsResult.
        boolean saved = handleSoundAction(2);

        // On the third tap downloadCount is 3, so the interstitial shows if that save ran at once;
        // a tap that waits for permission still uses up its count.
        if (saved && downloadCount % 3 == 0) {
            showInterstitialAd();
        }
        downloadCount++;
    }

    public File copySoundToCache() {
        //check if /michaelscottsoundboard exists. If not, create it
        if(!(new File(getSoundDirectory()).exists())){
            // mkdirs also creates any missing parent directories.
            new File(getSoundDirectory()).mkdirs();
        }

        // Named from getFileName rather than getTitle, so it differs from the display name that
        // insertScopedSound uses.
        File mp3File = new File(getSoundDirectory(),selectedSound.getFileName() + ".mp3");

        // An android.resource uri built from the numeric resource id lets the ContentResolver open
        // the raw sound as an asset descriptor.
        String path = "android.resource://com.solvano.michaelscottsoundboard/" + selectedSound.getResourceId();
        Uri uri = Uri.parse(path);

        AssetFileDescriptor fd = null;

        ContentResolver resolver = getContentResolver();
        try {
            fd = resolver.openAssetFileDescriptor(uri, "r");
        } catch (FileNotFoundException e) {

        }

        // Both streams close automatically; bytes are copied in 1024-byte chunks until read
        // returns -1, so a 2500-byte clip takes reads of 1024, 1024 and 452 bytes.
        try (FileInputStream inputStream = fd.createInputStream();
             FileOutputStream fos = new FileOutputStream(mp3File)) {
            byte[] buf = new byte[1024];
            int i;

            i = inputStream.read(buf);

            while (i != -1) {
                fos.write(buf, 0, i);
                i = inputStream.read(buf);
            }

        } catch (IOException ex) {
            Log.e(TAG, "io exception");
            // Null signals a failed copy, and insertLegacySound checks for it.
            return null;
        }

        return mp3File;
    }

    public String getSoundDirectory() {

        String path;
        // On API 30+ the root of the primary storage volume is used; older versions use the
        // external storage directory.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StorageManager mStorageManager = (StorageManager) getApplicationContext().getSystemService(Context.STORAGE_SERVICE);
            path = mStorageManager.getPrimaryStorageVolume().getDirectory().getAbsolutePath();
        } else {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        // For example, a root of /storage/emulated/0 gives
        // /storage/emulated/0/michaelscottsoundboard.
        return path + "/michaelscottsoundboard";
    }


    public void requestStoragePermission(int requestCode) {
        // The rationale is shown when the user denied the permission before without blocking
        // further prompts; otherwise the system prompt appears at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            showPermissionRationale(requestCode);

        } else {

            // Storage permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }

    @Override
    public void onShare(Sound sound) {
        selectedSound = sound;
        // 1 selects share; shared is false only while the permission request is pending, and that
        // tap then gets no interstitial.
        boolean shared = handleSoundAction(1);
        if (shared && shareCount % 3 == 0) {
            showInterstitialAd();
        }
        shareCount++;
    }

    Uri getSoundUri() {
        // API 29+ writes straight into MediaStore; older versions copy to a file first and
        // register that file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return insertScopedSound();
        } else {
            return insertLegacySound();
        }
    }

    public Uri insertScopedSound() {
        ContentValues valuesMp3 = new ContentValues();
        // The display name is the title plus ".mp3", so "Brrr" becomes "Brrr.mp3"; the same string
        // drives the duplicate removal below.
        valuesMp3.put(MediaStore.MediaColumns.DISPLAY_NAME, selectedSound.getTitle() + ".mp3");
        valuesMp3.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        valuesMp3.put(MediaStore.Audio.Media.ARTIST, getString(R.string.artist_name));
        // These flags mark the entry as usable for ringtone, notification and alarm sounds, and
        // IS_MUSIC false keeps it from being flagged as music.
        valuesMp3.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        valuesMp3.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        valuesMp3.put(MediaStore.Audio.Media.IS_ALARM, true);
        valuesMp3.put(MediaStore.Audio.Media.IS_MUSIC, false);

        Cursor cursor = getContentResolver().
                query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        , null, null, null, null);

        // Every external audio row is visited; a row whose display name matches triggers a delete
        // by that name, so an earlier copy of this sound is removed before the new insert.
        while (cursor.moveToNext()) {
            int colIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
            String fileName = cursor.getString(colIndex);
            if (fileName.equals(selectedSound.getTitle() + ".mp3")){
                getContentResolver().
                        delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                                , MediaStore.MediaColumns.DISPLAY_NAME + " = ? "
                                , new String[] { selectedSound.getTitle() + ".mp3" });
            }
            Log.i("tag2", fileName );
        }
        cursor.close();


        // The new row gets the values above, and its output stream then receives the resource
        // bytes.
        Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, valuesMp3);
        try (OutputStream os = getContentResolver().openOutputStream(uri)) {

            String path = "android.resource://com.solvano.michaelscottsoundboard/" + selectedSound.getResourceId();
            Uri resourceUri = Uri.parse(path);
            AssetFileDescriptor fd = null;

            ContentResolver resolver = getContentResolver();
            try {
                fd = resolver.openAssetFileDescriptor(resourceUri, "r");
            } catch (FileNotFoundException e) {
            }
            // Same chunked copy as copySoundToCache, but written into the MediaStore stream
            // instead of a file.
            try (FileInputStream inputStream = fd.createInputStream()) {

                byte[] buf = new byte[1024];
                int i;

                i = inputStream.read(buf);

                while (i != -1) {
                    os.write(buf, 0, i);
                    i = inputStream.read(buf);
                }
            } catch (IOException ex) {
                Log.e(TAG, "io exception");
            }
        } catch (Exception e) {
            // Copy errors are only logged; the uri from the insert is still returned.
            Log.e(TAG, "io exception");
        }
        return uri;
    }

    /**
     * Before API 29: copy to a file, delete any MediaStore row already registered at that path,
     * then insert a fresh row carrying the file's path and size. Returns null when the copy fails.
     */
    public Uri insertLegacySound() {
        File file = copySoundToCache();
        if (file == null) {
            return null;
        }

        ContentValues valuesMp3 = new ContentValues();
        // DATA holds the absolute file path, which is also what the delete below matches on.
        valuesMp3.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        valuesMp3.put(MediaStore.MediaColumns.TITLE, selectedSound.getTitle());
        valuesMp3.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        // SIZE is the copied file's length in bytes, read after the copy has finished.
        valuesMp3.put(MediaStore.MediaColumns.SIZE, file.length());
        valuesMp3.put(MediaStore.Audio.Media.ARTIST, getString(R.string.artist_name));
        valuesMp3.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        valuesMp3.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        valuesMp3.put(MediaStore.Audio.Media.IS_ALARM, true);
        valuesMp3.put(MediaStore.Audio.Media.IS_MUSIC, false);

        // getContentUriForPath chooses the internal or external audio table based on the path.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        // Removing any row already registered at this path means saving the same sound again
        // replaces its entry instead of adding another.
        getContentResolver().delete(uri,
                MediaStore.MediaColumns.DATA+"=?", new String[] {file.getAbsolutePath()});

        return getContentResolver().insert(uri, valuesMp3);
    }

    public void hideAds() {
        // Only hides the container; the AdView stays alive and still follows pause, resume and
        // destroy, while interstitials are stopped through isPremium instead.
        adContainer.setVisibility(View.GONE);
    }
}
