/*
 * Exercises the ZooooHoooo grid activity end to end under Robolectric, against a local
 * GcpBackendServer that is started once for the class on a free port. Each test launches the grid
 * through GridStarter with its own published remote config. It then drives taps, long presses,
 * menu items and back presses, and checks sounds, animations, toasts, logs, started activities and
 * the POST counts the backend records. Posts arrive off the main thread, so the tests wait on
 * those counts with GridStarter.await.
 */
package com.jaldetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.ImageView;

import app.animal.Animal;
import app.backend.GcpBackendServer;

import com.android.internal.view.menu.MenuBuilder;
import com.google.android.gms.ads.AdView;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZooooHooooTest {
    /**
     * Shared by every test, so its counts add up across them. Each test therefore only checks for
     * a key that its own action adds.
     */
    private static GcpBackendServer backend;
    private static Map<String, String> published;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the system pick a free port. The URL built from it is published only by the
        // tests that want their posts to reach this server.
        backend = new GcpBackendServer(0);
        published = Map.of("gcp_backend_url",
                "http://localhost:" + backend.server.getAddress().getPort() + "/api/");
    }

    @AfterClass
    public static void stopBackend() {
        backend.server.stop(0);
    }

    private static GridView cells(ZooooHoooo grid) {
        return grid.findViewById(R.id.gridview);
    }

    @Test
    public void startShowsTheAnimalsLoadsAnAdAndLogsTheToken() {
        ZooooHoooo grid = GridStarter.start(Map.of()).get();

        GridView cells = cells(grid);
        // Twelve cells, one per Animal in declaration order, each showing that animal's image.
        assertEquals(12, cells.getChildCount());
        for (int i = 0; i < 12; i++) {
            ImageView cell = (ImageView) cells.getChildAt(i);
            assertEquals((int) Animal.values()[i].imageRes, shadowOf(cell.getDrawable()).getCreatedFromResId());
        }
        AdView ad = grid.findViewById(R.id.adView);
        assertEquals(1, ad.requests.size());
        // The ad view keeps each load request, and the keywords come back in the order they were
        // added.
        assertEquals(List.of("zoo", "animal sounds", "zoo animals", "kids game"), List.copyOf(ad.requests.get(0).a));
        assertEquals(grid.getString(R.string.load_toast), ShadowToast.getTextOfLatestToast());
        String token = FirebaseInstanceId.g().h().h().a();
        assertTrue(ShadowLog.getLogsForTag("ZooooHoooo").stream().anyMatch(log -> log.msg.equals(token)));
    }

    @Test
    public void tapPlaysSpinsToastsLogsAndPosts() {
        ZooooHoooo grid = GridStarter.start(published).get();
        GridView cells = cells(grid);

        View cow = cells.getChildAt(0);
        cells.performItemClick(cow, 0, 0);
        assertTrue(ZooooHoooo.mediaPlayer.isPlaying());
        assertFalse(ZooooHoooo.mediaPlayer.isLooping());
        // The spin is expected to last as long as the sound registered in GridStarter (1000 + id),
        // so the dog below gives 1003.
        assertEquals(1000, cow.getAnimation().getDuration());
        assertEquals("Cow", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("FA").stream()
                .anyMatch(log -> log.msg.contains("name=select_content") && log.msg.contains("item_name=Cow")));
        GridStarter.await(() -> backend.counts.containsKey("cow/CLICK"));

        View dog = cells.getChildAt(3);
        cells.performItemClick(dog, 3, 0);
        assertEquals(1003, dog.getAnimation().getDuration());
        assertNull(cow.getAnimation());
        assertEquals("Dog", ShadowToast.getTextOfLatestToast());
        GridStarter.await(() -> backend.counts.containsKey("dog/CLICK"));
    }

    @Test
    public void longPressPostsAndOpensTheZoomScreen() {
        ActivityController<ZooooHoooo> gridRun = GridStarter.start(published);
        ZooooHoooo grid = gridRun.get();
        GridView cells = cells(grid);

        cells.getOnItemLongClickListener().onItemLongClick(cells, cells.getChildAt(2), 2, 0);
        // The grid is paused as it would be when the zoom screen opens. The looping sound has to
        // survive both this pause and the grid's later stop.
        gridRun.pause();
        GridStarter.await(() -> backend.counts.containsKey("lion/LONG_CLICK"));
        Intent zoomIntent = shadowOf(grid).getNextStartedActivity();
        assertEquals(ZoomImage.class.getName(), zoomIntent.getComponent().getClassName());

        ActivityController<ZoomImage> zoom = Robolectric.buildActivity(ZoomImage.class, zoomIntent).setup();
        ImageView picture = zoom.get().findViewById(R.id.zoomView);
        assertEquals((int) Animal.LION.imageRes, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals(Animation.INFINITE, picture.getAnimation().getRepeatCount());
        assertEquals("Lion", zoom.get().getTitle().toString());
        assertTrue(ZooooHoooo.mediaPlayer.isLooping());
        assertTrue(ZooooHoooo.mediaPlayer.isPlaying());
        gridRun.stop();
        assertTrue(ZooooHoooo.mediaPlayer.isPlaying());

        zoom.pause();
        assertFalse(ZooooHoooo.mediaPlayer.isPlaying());
        zoom.resume();
        assertTrue(ZooooHoooo.mediaPlayer.isPlaying());

        // Tapping the picture releases the shared player, leaving the static field null, and
        // finishes the zoom screen.
        picture.performClick();
        assertNull(ZooooHoooo.mediaPlayer);
        assertTrue(zoom.get().isFinishing());
    }

    @Test
    public void backOnTheZoomScreenStopsTheSoundAndCloses() {
        ZooooHoooo grid = GridStarter.start(Map.of("gcp_backend_enabled", "false")).get();
        // Passing true starts looping playback for animal index 5 and opens the zoom screen, whose
        // intent is then used to build it.
        ZooooHoooo.playSound(grid, 5, true);
        ActivityController<ZoomImage> zoom =
                Robolectric.buildActivity(ZoomImage.class, shadowOf(grid).getNextStartedActivity()).setup();

        zoom.get().onBackPressed();
        assertNull(ZooooHoooo.mediaPlayer);
        assertTrue(zoom.get().isFinishing());
    }

    @Test
    public void menuOpensTheStoreAndCloses() {
        ZooooHoooo grid = GridStarter.start(Map.of()).get();
        MenuBuilder menu = new MenuBuilder(grid);
        grid.onCreateOptionsMenu(menu);
        assertEquals(3, menu.size());

        // Item 0 opens the ad-free app's store page, item 1 a publisher search, and item 2
        // finishes the grid.
        menu.performItemAction(menu.getItem(0), 0);
        Intent adFree = shadowOf(grid).getNextStartedActivity();
        assertEquals("market://details?id=com.jaldetor.noads", adFree.getDataString());
        menu.performItemAction(menu.getItem(1), 0);
        Intent otherApps = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, otherApps.getAction());
        assertTrue(otherApps.getDataString().startsWith("market://search?q=pub:"));
        assertFalse(grid.isFinishing());
        menu.performItemAction(menu.getItem(2), 0);
        assertTrue(grid.isFinishing());
    }

    @Test
    public void backReloadsTheAdAndStays() {
        ZooooHoooo grid = GridStarter.start(Map.of()).get();
        grid.onBackPressed();
        assertEquals(2, ((AdView) grid.findViewById(R.id.adView)).requests.size());
        assertFalse(grid.isFinishing());
    }

    @Test
    public void tapsPostNothingWhenTheBackendIsOff() throws Exception {
        // The URL points at the live backend, so only the disabled switch can explain a missing
        // post.
        ZooooHoooo grid = GridStarter.start(Map.of("gcp_backend_enabled", "false",
                "gcp_backend_url", published.get("gcp_backend_url"))).get();
        GridView cells = cells(grid);
        cells.performItemClick(cells.getChildAt(1), 1, 0);
        cells.getOnItemLongClickListener().onItemLongClick(cells, cells.getChildAt(1), 1, 0);
        // No event can be awaited for something that must not happen, so the test waits a fixed
        // 300 ms to give any stray post time to arrive.
        Thread.sleep(300);
        assertFalse(backend.counts.containsKey("pig/CLICK") || backend.counts.containsKey("pig/LONG_CLICK"));
    }
}
