/*
 * Fetches text over HTTP and hands it to callbacks on the main thread. Network work is queued on
 * one daemon executor thread, and results come back through mainHandler. resolveHomeInfo walks the
 * URLs from GameBridge.homeUrls and keeps the first body that starts with a success marker as the
 * title. It stores that title and the URL's scheme, host and port in SharedPreferences, and falls
 * back to those stored values when every URL fails. executeAsync and fetchAndPost queue the plain
 * fetch on the executor and post its result back with FetchRunnable.
 */
package com.android.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HttpUtil {
    /**
     * One daemon thread runs all tasks in submission order. It never keeps the process alive.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(HttpUtil::newDaemonThread);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs the network requests on the calling thread. On the main thread they fail and fall back
     * to the cached values.
     */
    public static void loadHomeInfo(Context context, ResultCallback callback) {
        postHomeInfo(context, callback);
    }

    /**
     * A null context or callback drops the request silently.
     */
    public static void loadHomeInfoAsync(Context context, ResultCallback callback) {
        if (context != null && callback != null) {
            // Only the application context is handed to the queued task, so the task does not keep
            // the caller's context.
            Context appContext = context.getApplicationContext();
            executor.execute(new HomeInfoRunnable(appContext, callback));
        }
    }

    public static void deliverFetchResult(String result, Callback callback) {
        notifyCallback(callback, result);
    }

    public static void runFetch(String url, Callback callback) {
        fetchAndPost(url, callback);
    }

    public static void deliverHomeInfo(ResultCallback callback, HomeInfo info) {
        invokeHomeInfoCallback(callback, info);
    }

    // Resolves the home info on the calling thread and hands it to the callback on the main thread.
    private static void postHomeInfo(Context context, ResultCallback callback) {
        HomeInfo info = resolveHomeInfo(context);
        // Whatever thread resolved the info, the callback is posted to the main looper.
        mainHandler.post(new HomeInfoRunnable(callback, info));
    }

    public static void executeAsync(final String url, final Callback callback) {
        if (callback == null) {
            return;
        }
        // The work is queued with code 1, and fetchAndPost posts the result back as a
        // FetchRunnable with code 0.
        FetchRunnable task = new FetchRunnable(url, callback, 1);
        executor.execute(task);
    }

    /**
     * URLs are tried in order and the first valid response wins and is cached. If none succeeds,
     * the last cached values are returned, which may be null.
     */
    private static HomeInfo resolveHomeInfo(Context context) {
        if (context == null) {
            return new HomeInfo(null, null);
        }
        // The cached values are read before any request, so a run where every URL fails still
        // returns the last ones stored.
        SharedPreferences prefs = context.getSharedPreferences("u_http_cache", Context.MODE_PRIVATE);
        String cachedHome = prefs.getString("validated_home_url", null);
        String cachedTitle = prefs.getString("title_text", null);

        String[] urls = GameBridge.homeUrls();
        if (urls == null) {
            return new HomeInfo(cachedHome, cachedTitle);
        }
        for (String url : urls) {
            if (url == null || url.trim().isEmpty()) {
                continue;
            }
            // Each URL gets 1s to connect and 1s to read, so a dead list entry costs at most about
            // 2s.
            String title = requestUrl(url, true, 1000, 1000);
            if (title != null) {
                String validatedHome = extractBaseUrl(url);
                SharedPreferences.Editor editor = prefs.edit()
                        .putString("title_text", title);
                if (validatedHome != null) {
                    editor.putString("validated_home_url", validatedHome);
                }
                editor.apply();
                return new HomeInfo(validatedHome, title);
            }
        }
        return new HomeInfo(cachedHome, cachedTitle);
    }

    private static String requestUrl(String url, boolean requireSuccess, int connectTimeoutMs, int readTimeoutMs) {
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            URL parsedUrl = new URL(url);
            conn = (HttpURLConnection) parsedUrl.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(connectTimeoutMs);
            conn.setReadTimeout(readTimeoutMs);
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);

            int code = conn.getResponseCode();
            // Redirects are followed before this check. Any final status other than 200, including
            // other 2xx codes, counts as failure.
            if (code != HttpURLConnection.HTTP_OK) {
                return null;
            }

            try (InputStream responseStream = conn.getInputStream();
                 BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, StandardCharsets.UTF_8))) {
                StringBuilder builder = new StringBuilder();
                char[] buffer = new char[2048];
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    builder.append(buffer, 0, read);
                }

                String response = builder.toString();
                // With requireSuccess false, the raw body is returned without the marker check, as
                // fetchAndPost uses it.
                if (!requireSuccess) {
                    return response;
                }
                // The 10-character marker including the newline is stripped, so only the body
                // after it is returned.
                if (response.startsWith("#success#\n")) {
                    return response.substring(10);
                }
                return null;
            }
        } catch (IOException | RuntimeException ignored) {
            // Parse, connect, timeout and read errors all become null, so callers never see an
            // exception. The finally block still disconnects.
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String extractBaseUrl(String candidate) {
        try {
            URL parsed = new URL(candidate);
            String host = parsed.getHost();
            if (host == null || host.trim().isEmpty()) {
                return null;
            }
            int port = parsed.getPort();
            return parsed.getProtocol() + "://" + host + (port >= 0 ? ":" + port : "");
        } catch (IOException | RuntimeException ignored) {
            return null;
        }
    }

    private static void notifyCallback(Callback callback, String result) {
        callback.run();
    }

    private static void fetchAndPost(String url, Callback callback) {
        // A plain fetch allows 3s to connect and 3s to read, so a dead URL can hold the single
        // executor thread for about 6s and delay every task queued behind it.
        String result = requestUrl(url, false, 3000, 3000);
        mainHandler.post(new FetchRunnable(result, callback, 0));
    }

    private static void invokeHomeInfoCallback(ResultCallback callback, HomeInfo info) {
        String homeUrl = info.homeUrl;
        String title = info.title;
        // Either value may be null when no URL succeeded and nothing was cached, or when the
        // context was null.
        callback.onResult(homeUrl, title);
    }

    private static Thread newDaemonThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "wdjl-http");
        // As a daemon, the thread does not keep the JVM alive, and any queued work is dropped when
        // the process ends.
        thread.setDaemon(true);
        return thread;
    }

    public static void setHtmlText(TextView titleView, String titleText) {
        // The title is parsed as HTML, so tags in the server body become styled text rather than
        // literal characters.
        titleView.setText(Html.fromHtml(titleText));
    }
}
