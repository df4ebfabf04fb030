/*
 * Checks how RemoteConfigManager settles the backend switch and URL. Each test publishes values to
 * the in-process remote config store through GridStarter, launches the grid, and then reads the
 * singleton's fields.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jaldetor.GridStarter;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {
    /**
     * Launching the grid is what fills RemoteConfigManager.instance, and GridStarter.start waits
     * until its URL is non-null, so the fields are set by the time this returns.
     */
    private static RemoteConfigManager startWith(Map<String, String> published) {
        GridStarter.start(published);
        return RemoteConfigManager.instance;
    }

    @Test
    public void defaultsDecideWhenNothingIsPublished() {
        RemoteConfigManager config = startWith(Map.of());
        assertTrue(config.gcpBackendEnabled);
        assertEquals("http://localhost:8080/api/", config.gcpBackendUrl);
    }

    @Test
    public void publishedValuesWinOverDefaults() {
        RemoteConfigManager config = startWith(
                Map.of("gcp_backend_enabled", "false", "gcp_backend_url", "http://127.0.0.1:9999/x/"));
        assertFalse(config.gcpBackendEnabled);
        assertEquals("http://127.0.0.1:9999/x/", config.gcpBackendUrl);
    }

    @Test
    public void aPublishedWordThatIsNeitherTrueNorFalseLeavesItToTheDefault() {
        RemoteConfigManager config = startWith(Map.of("gcp_backend_enabled", "maybe"));
        assertTrue(config.gcpBackendEnabled);
    }
}
