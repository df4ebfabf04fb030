/*
 * Holds two backend settings, an on/off flag and a URL prefix, that other classes read through the
 * static instance. The constructor applies settings, loads key/value defaults from an XML
 * resource, stores them, and starts a chain of asynchronous tasks whose last step calls
 * onConfigFetched. That callback fills gcpBackendEnabled and gcpBackendUrl from activated values,
 * falling back to the defaults. Until it runs, the flag is false and the URL is null, so readers
 * must cope with both.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import b.b.b.b.f.a.am1;
import b.b.b.b.j.f0;
import b.b.b.b.j.h;
import b.b.b.b.j.j;
import b.b.c.s.a_2;
import b.b.c.s.e_2;
import b.b.c.s.f;
import b.b.c.s.g;
import b.b.c.s.l;
import b.b.c.s.o;
import b.b.c.s.q.k;

import com.jaldetor.R;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RemoteConfigManager {
    /**
     * Callers assign this when they find it null; the constructor never sets it.
     */
    public static RemoteConfigManager instance = null;
    public g remoteConfig;
    public boolean gcpBackendEnabled;
    public String gcpBackendUrl;

    public RemoteConfigManager() {
        b.b.c.c_2 firebaseApp = b.b.c.c_2.b();
        firebaseApp.a();
        this.remoteConfig = firebaseApp.d.a(o.class).c();
        l.b_2 configSettings = new l.b_2();
        configSettings.c = 3600L;

        l remoteConfigSettings = new l(configSettings, null);
        am1.h(remoteConfig.c, new f(remoteConfig, remoteConfigSettings));

        // Read the default values from R.xml.remote_config_defaults
        Context context = remoteConfig.a;
        // Defaults start empty, and if resources are missing or parsing fails partway, the entries
        // collected so far are still stored below.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser parser = resources.getXml(R.xml.remote_config_defaults);
                int eventType = parser.getEventType();
                String tag = null;
                String key = null;
                String value = null;
                // Works as a small state machine over pull events: a start tag records its name,
                // text under key or value is kept, and the end of an entry commits the pair. For
                // example, an entry element holding key k and value v puts k mapped to v.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (parser.getName().equals("entry")) {
                            // An entry missing either child is logged and dropped, and a repeated
                            // key overwrites the earlier pair in the map.
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Both are reset per entry, so one entry's key can never pair with the
                            // next entry's value.
                            key = null;
                            value = null;
                        }
                        // Clearing the tag on every end tag means text between elements is ignored
                        // rather than taken as a key or value.
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        switch (tag) {
                            case "key":
                                key = parser.getText();
                                break;
                            case "value":
                                value = parser.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
                parser.close();
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        // Store the defaults in the remote config
        setDefaults:
        {
            b.b.c.s.q.f defaultConfigs;
            try {
                // lets the JSONException catch below compile
                if (false) {
                    throw (JSONException) null;
                }
                b.b.c.s.q.f.b_2 containerBuilder = b.b.c.s.q.f.b();
                // Every value is still a string here, since the parser keeps only text.
                containerBuilder.a = new JSONObject(defaults);
                defaultConfigs = containerBuilder.a();
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                am1.T(null);
                break setDefaults;
            }
            h<b.b.c.s.q.f> putTask = remoteConfig.f.e(defaultConfigs);
            ((f0) putTask).k(j.a, a_2.a);
        }

        // Fetch and activate the remote values, then read them
        k fetchHandler = remoteConfig.g;
        // The interval comes from stored settings with k.j as the fallback, and drops to 0 when
        // the stored developer-mode flag is true.
        long minimumFetchInterval = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", k.j);
        long fetchInterval = fetchHandler.h.a.getBoolean("is_developer_mode_enabled", false) ? 0L : minimumFetchInterval;
        // onConfigFetched is registered as the last step of this chain, and the constructor does
        // not wait for it.
        h fetchTask = fetchHandler.f.b().f(fetchHandler.c, task -> k.b(fetchHandler, fetchInterval, task));
        h activateTask = ((f0) fetchTask).k(j.a, e_2.a).k(remoteConfig.c, new b.b.c.s.c_2(remoteConfig));
        b.b.b.b.j.c_2 onComplete = this::onConfigFetched;
        ((f0) activateTask).b(j.a, onComplete);
    }

    /**
     * The task argument is never inspected, so both keys are read whatever the outcome, and
     * defaults apply when nothing was activated.
     */
    public void onConfigFetched(h task) {
        System.out.println("completed");
        b.b.c.s.q.l getHandler = remoteConfig.h;

        // Activated value first, then the default one
        String activatedEnabled = b.b.c.s.q.l.a(getHandler.a, "gcp_backend_enabled");
        boolean enabled;
        readEnabled:
        {
            // An activated value decides only if it matches pattern c, giving true, or pattern d,
            // giving false; any other text falls through to the default.
            if (activatedEnabled != null) {
                if (b.b.c.s.q.l.c.matcher(activatedEnabled).matches()) {
                    enabled = true;
                    break readEnabled;
                }
                if (b.b.c.s.q.l.d.matcher(activatedEnabled).matches()) {
                    enabled = false;
                    break readEnabled;
                }
            }
            String defaultEnabled = b.b.c.s.q.l.a(getHandler.b_4, "gcp_backend_enabled");
            // The default is checked against the same two patterns. A default that matches
            // neither, or is absent, gives false after b is called with the key and type name. For
            // example, an activated "maybe" with a default matching c gives true.
            if (defaultEnabled != null) {
                if (b.b.c.s.q.l.c.matcher(defaultEnabled).matches()) {
                    enabled = true;
                } else {
                    if (!b.b.c.s.q.l.d.matcher(defaultEnabled).matches()) {
                        b.b.c.s.q.l.b("gcp_backend_enabled", "Boolean");
                    }
                    enabled = false;
                }
            } else {
                b.b.c.s.q.l.b("gcp_backend_enabled", "Boolean");
                enabled = false;
            }
        }
        this.gcpBackendEnabled = enabled;

        // The URL gets no format check: an activated value wins over the default even when it is
        // empty, and with neither present the field becomes the empty string, not null.
        String url = b.b.c.s.q.l.a(getHandler.a, "gcp_backend_url");
        if (url == null) {
            url = b.b.c.s.q.l.a(getHandler.b_4, "gcp_backend_url");
            if (url == null) {
                b.b.c.s.q.l.b("gcp_backend_url", "String");
                url = "";
            }
        }
        this.gcpBackendUrl = url;
    }

}
