/*
 * Publishes remote config values, clears the static singletons an earlier test may have left, and
 * registers playable media for every animal sound. It then launches the grid activity through its
 * full startup and idles the main looper until remote config has produced a backend URL.
 */
package com.jaldetor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.animal.Animal;
import app.core.RemoteConfigManager;

import b.b.c.s.q.RemoteConfigServer;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts the grid as the host does, with these values published to remote config. */
public final class GridStarter {
    public static ActivityController<ZooooHoooo> start(Map<String, String> published) {
        RemoteConfigServer.publish(published);
        // Cleared so that the wait below reads the instance this launch creates, not one left
        // behind with an earlier test's values.
        RemoteConfigManager.instance = null;
        ZooooHoooo.mediaPlayer = null;
        for (Animal animal : Animal.values()) {
            // ShadowMediaPlayer needs media info for a data source before that source can be
            // played. A duration of 1000 plus the animal id, with no preparation delay, gives each
            // sound its own length, for example 1003 ms for id 3.
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://com.jaldetor/" + animal.soundRes),
                    new ShadowMediaPlayer.MediaInfo(1000 + animal.id, 0));
        }
        ActivityController<ZooooHoooo> grid = Robolectric.buildActivity(ZooooHoooo.class).setup();
        await(() -> RemoteConfigManager.instance.gcpBackendUrl != null);
        return grid;
    }

    /** Lets the main thread run until the condition holds. */
    public static void await(BooleanSupplier condition) {
        // Polls against a 10-second deadline and fails the test with "timed out" when it passes.
        // Idling runs the work posted to the main thread, and yielding lets background executors
        // make progress between checks.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
