/*
 * Shows the selected animal large and rotating while the sound ZooooHoooo started keeps playing,
 * and closes whenever it stops. It shares state with ZooooHoooo through static fields: it reads
 * selectedIndex and the shared player, and sets clickMode back to true so the grid's onStop treats
 * its next stop as a plain exit. Pause and resume pause and restart the shared player, while stop
 * or back releases it and sets it to null. If the player is already gone on pause or resume, the
 * screen just finishes.
 */
package com.jaldetor;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.animal.Animal;

public class ZoomImage extends Activity {

    /**
     * Loaded once and kept static, so the same Animation object is reused on later launches.
     */
    public static Animation animation;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_zoom_image);

        // get selected image view
        ImageView imageView = findViewById(R.id.zoomView);
        // selectedIndex is used as the animal id, the same way the grid uses its position.
        imageView.setImageResource(Animal.getImageRes(ZooooHoooo.selectedIndex));

        // set title as animal name
        setTitle(Animal.getNameRes(ZooooHoooo.selectedIndex));

        // Add rotation
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(this, R.anim.infinite_rotate);
        }
        findViewById(R.id.zoomView).startAnimation(animation);

        unregisterForContextMenu(imageView);
    }

    @Override
    public void onBackPressed() {
        this.closeThis(null);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pause the music
        MediaPlayer mediaPlayer = ZooooHoooo.mediaPlayer;
        // With no player left there is no sound to pair with the image, so the screen closes and
        // clickMode is reset.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        } else {
            this.finish();
            ZooooHoooo.clickMode = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Start the music
        MediaPlayer mediaPlayer = ZooooHoooo.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        } else {
            this.finish();
            ZooooHoooo.clickMode = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Close media player
        if (ZooooHoooo.mediaPlayer != null) {
            ZooooHoooo.mediaPlayer.stop();
            ZooooHoooo.mediaPlayer.release();
            ZooooHoooo.mediaPlayer = null;
        }

        ZooooHoooo.clickMode = true;
        System.gc();
        Runtime.getRuntime().gc();

        // Finishing on every stop means leaving for another app closes the zoom view instead of
        // keeping it in the back stack.
        this.finish();
    }

    public void closeThis(View view) {
        // Releases and clears the shared player before finishing, so onStop then finds it null.
        if (ZooooHoooo.mediaPlayer.isPlaying()) {
            ZooooHoooo.mediaPlayer.stop();
        }
        ZooooHoooo.mediaPlayer.release();

        ZooooHoooo.mediaPlayer = null;

        this.finish();
    }

}
