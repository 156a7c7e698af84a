/*
 * Sends an AdInfoRequestBean as a JSON POST to the base URL plus a path and hands the decoded
 * AdInfoResponseBean, or the failure, to a RequestCallback. Each request call starts its own
 * daemon thread for the blocking post, then posts onSuccess or onFailure back through a
 * main-looper Handler, so callbacks run on the main thread. One shared instance holds the base
 * URL, which must be set before the first request.
 */
package ads;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts requests to the ad server as JSON on a background thread and answers on the main looper.
 * The server's base URL is set by the app with setBaseUrl.
 */
public class AdRequestClient {

    private static final AdRequestClient INSTANCE = new AdRequestClient();

    private final Gson gson = new Gson();
    private String baseUrl;

    public static AdRequestClient getInstance() {
        return INSTANCE;
    }

    /**
     * The address every request path is appended to, ending in a slash.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void request(String path, AdInfoRequestBean body, RequestCallback<AdInfoResponseBean> callback) {
        // Plain concatenation, read when request is called: a base ending in a slash plus path
        // "ad/info" gives base + "ad/info".
        String url = baseUrl + path;
        // Bound to the main looper rather than the caller's, so answers land on the main thread
        // wherever request was called from.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            try {
                AdInfoResponseBean data = post(url, gson.toJson(body));
                mainHandler.post(() -> callback.onSuccess(data));
            } catch (IOException | RuntimeException e) {
                // RuntimeException is caught as well, so a Gson parse error reaches onFailure
                // instead of ending the thread unreported.
                mainHandler.post(() -> callback.onFailure(e));
            }
        });
        // Daemon, so a request still pending does not keep the JVM running when it exits.
        thread.setDaemon(true);
        thread.start();
    }

    private AdInfoResponseBean post(String url, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Any status outside 200 to 299, for example 404 or 500, becomes an IOException and
            // thus onFailure.
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return gson.fromJson(reader, AdInfoResponseBean.class);
            }
        } finally {
            // Runs after success and after every exception alike.
            connection.disconnect();
        }
    }
}
