package com.jaldetor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import b.b.b.b.a.e_2;

import app.animal.Animal;
import app.backend.GcpRestClient;
import app.core.AnimalAdapter;
import app.core.RemoteConfigManager;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The main grid screen. Static fields share the selection and the single media player with
 * ZoomImage.
 */
public class ZooooHoooo extends Activity {
    public static int selectedIndex;
    public static MediaPlayer mediaPlayer;
    /**
     * True after a short click and false after a long click. onStop releases the player only when
     * this is true.
     */
    public static boolean clickMode = true;
    public static Intent zoomIntent;
    public static Animation rotateAnimation;
    // Sends the backend events off the main thread; idle threads end after a minute.
    public static final ExecutorService backendExecutor = Executors.newCachedThreadPool();
    public FirebaseAnalytics analytics;
    public GcpRestClient gcpClient;

    // Reference to the view clicked to control the animation in it
    public View selectedView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zoooo_hoooo);

        // Get the firebase analytics
        analytics = FirebaseAnalytics.getInstance(this);
        // Creates the shared RemoteConfigManager if it is absent, so the check below normally
        // finds it already set.
        gcpClient = new GcpRestClient();
        this.loadAd();

        // add rotate animation
        if (rotateAnimation == null) {
            // Loaded once per process; onStop clears it and a later onCreate reloads it.
            rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.single_rotate);
        }
        GridView gridview = findViewById(R.id.gridview);
        gridview.setAdapter(new AnimalAdapter(this));


        // Initialize the config according to google firebase config
        if (RemoteConfigManager.instance == null) {
            RemoteConfigManager.instance = new RemoteConfigManager();
        }

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                // Short click, we need to set this
                clickMode = true;

                // A second click on the animal whose sound is playing stops it.
                boolean wasPlaying = selectedIndex == position && mediaPlayer != null && mediaPlayer.isPlaying();

                // Grid positions equal Animal ids, and ZoomImage reads this value.
                selectedIndex = position;

                // Prepare the sound of the animal
                playSound(ZooooHoooo.this, position, false);

                // Stop selected animation, set the new one
                if (selectedView != null) {
                    selectedView.setAnimation(null);
                }

                // Set the new one rotating
                selectedView = v;

                // Start the rotate animation
                rotateAnimation.setDuration(mediaPlayer.getDuration());
                // The rotation lasts as long as the clip. For example, a 2000 ms sound gives a 2 s
                // turn.
                v.startAnimation(rotateAnimation);

                // Start/Stop the music: playSound released the playing player, so stopping leaves
                // the new one unstarted.
                if (!wasPlaying) {
                    mediaPlayer.start();
                }

                String label = getString(Animal.getNameRes(position));
                Toast toast = Toast.makeText(ZooooHoooo.this, label, Toast.LENGTH_SHORT);
                toast.show();

                // Log event to google analytics
                // Track for animal selected
                Bundle bundle = new Bundle();
                bundle.putString("item_id", label);
                bundle.putString("item_name", label);
                bundle.putString("content_type", "click");
                // Logs select_content, with the localized name as both item id and item name.
                analytics.a_5.e(null, "select_content", bundle, false, true, null);

                // Call GCP Backend to notify the click event of the animal
                if (gcpClient.config.gcpBackendEnabled) {
                    // gcpBackendEnabled stays false until remote config has been read, so earlier
                    // clicks are not sent. Each send runs off the main thread on backendExecutor.
                    backendExecutor.execute(() -> gcpClient.send(label, "CLICK"));
                }
            }
        });

        gridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int index, long l) {
                // Notify animal long selected
                String label = getString(Animal.getNameRes(index));
                // Call GCP Backend to notify the LONG click event of the animal
                if (gcpClient.config.gcpBackendEnabled) {
                    backendExecutor.execute(() -> gcpClient.send(label, "LONG_CLICK"));
                }

                // False keeps the looping player alive through this screen's onStop once the zoom
                // screen opens.
                clickMode = false;

                // Long click is set to open zoom
                selectedIndex = index;

                if (selectedView != null) {
                    selectedView.setAnimation(null);
                }

                // Set the new one rotating
                selectedView = view;

                // Looping also opens the zoom screen before the new player is created.
                playSound(ZooooHoooo.this, index, true);
                return true;
            }
        });
    }

    public final void openZoom() {
        // The intent is cached statically and reused for every zoom.
        if (zoomIntent == null) {
            zoomIntent = new Intent(ZooooHoooo.this, ZoomImage.class);
        }

        startActivity(zoomIntent);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the screen; it only reloads the ad.
        this.loadAd();
    }

    /**
     * Releases any previous player first, so only one player exists at a time.
     */
    public static void playSound(ZooooHoooo zooooHoooo, int selectedIndex, boolean isLooping) {
        // Release previous MediaPlayer instance
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        if (isLooping) {
            // show the animal zoomed
            zooooHoooo.openZoom();
        }

        // An index that matches no animal leaves sound at 0.
        int sound = 0;
        for (Animal animal : Animal.values()) {
            if (animal.id == selectedIndex) {
                sound = animal.soundRes;
                break;
            }
        }

        // startActivity only queues the zoom screen. Its onResume runs after this method returns
        // and finds this new player.
        mediaPlayer = MediaPlayer.create(zooooHoooo, sound);
        mediaPlayer.setLooping(isLooping);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.zoooo_hoooo, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pause the music
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        Toast toast = Toast.makeText(this, R.string.load_toast, Toast.LENGTH_LONG);
        toast.show();

        // Log debug token to logcat
        JaldeTorFirebaseMessagingService.logInstanceToken();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Start the music
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Released only after a short click; after a long click ZoomImage owns the player.
        if (mediaPlayer != null && clickMode) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            rotateAnimation = null;

        }

        System.gc();
        Runtime.getRuntime().gc();

        // The process ends only when the grid is left; after a long click the zoom screen runs on.
        if (clickMode) {
            System.exit(0);
        }
    }

    public final void loadAd() {
        AdView mAdView = findViewById(R.id.adView);
        e_2.a_2 adRequestBuilder = new e_2.a_2();
        // These keywords are attached to every ad request.
        adRequestBuilder.a.a.add("zoo");
        adRequestBuilder.a.a.add("animal sounds");
        adRequestBuilder.a.a.add("zoo animals");
        adRequestBuilder.a.a.add("kids game");
        mAdView.a(new e_2(adRequestBuilder, null));
    }

    public void openAdFreeVersion(MenuItem item) {
        try {
            // Tries the store app first and falls back to the web page when nothing handles the
            // market link.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.jaldetor.noads"));
            intent.setPackage("com.android.vending");
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.jaldetor.noads")));
        }
    }

    public void openOurOtherApps(MenuItem item) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:\"Sample+Studio\""));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/search?q=pub:Sample+Studio")));
        }
    }

    public void closeApplication(MenuItem item) {
        // Finishes only this activity.
        this.finish();
    }

}
