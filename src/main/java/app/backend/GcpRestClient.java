/*
 * Sends one HTTP POST per event to a URL built from the shared config's gcpBackendUrl, plus the
 * lowercased animal and the event name. The constructor makes sure RemoteConfigManager.instance
 * exists and keeps a reference to it, so post reads whatever prefix that instance holds at send
 * time. The response body is read only for logging, and any exception is caught and logged. The
 * network I/O runs on the calling thread.
 */
package app.backend;

import android.util.Log;

import app.core.RemoteConfigManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class GcpRestClient {

    /**
     * This is the shared instance itself, so a URL filled in later by the config callback is
     * picked up on the next post.
     */
    public RemoteConfigManager config;

    public GcpRestClient() {
        // Create the shared remote config on first use
        if (RemoteConfigManager.instance == null) {
            RemoteConfigManager.instance = new RemoteConfigManager();
        }

        config = RemoteConfigManager.instance;
    }

    public void post(String animal, String event) {
        try {
            // The prefix is used as it stands, so it must end with a separator: prefix P, animal
            // "Cow" and event "CLICK" give P followed by cow/CLICK. With an empty prefix, new URL
            // has no protocol and throws, and the catch below logs it.
            String backendUrl = config.gcpBackendUrl + animal.toLowerCase() + "/" + event;
            String response = "";
            URL url = new URL(backendUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(15 * 1000);
            conn.setConnectTimeout(15 * 1000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            // No bytes are written before flush and close, so the POST goes out with an empty
            // body.
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, StandardCharsets.UTF_8));


            writer.flush();
            writer.close();
            os.close();

            // This blocks until the server answers or the 15-second read timeout fires, which
            // surfaces as an exception caught below.
            int responseCode = conn.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                Log.e("GCPBackendRestClient", "Error response from GCP" + responseCode);
            }
            Log.e("GCPBackendRestClient", "Response from GCP: " + responseCode);

            // The body is read only on 200, and its lines are joined without separators because
            // the result is used only for the log.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                while ((line = br.readLine()) != null) {
                    response += line;
                }
                br.close();
            }
            conn.disconnect();

            Log.i("GCPBackendRestClient", "Response:" + response);
        }
        catch (Exception e) {
            Log.e("Error", "RestClient Error: ", e);
        }
    }

    public void send(String animal, String event) {
        post(animal, event);

    }
}
