package com.cm.hunshijie.business.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Posts to the API off the main thread and hands the answer, parsed into the callback's type, back
 * on the main thread. One request runs at a time, so answers arrive in the order they were asked
 * for. When the system property merchant.api is set (e.g. http://127.0.0.1:8089), every request
 * goes to its scheme, host and port, keeping path and query.
 */
public class OkHttpUtils {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    static {
        // A slow or hanging request delays every later one, from every screen.
        client.getDispatcher().setMaxRequests(1);
    }

    public static <T> void post(String url, RequestBody body, final ResultCallback<T> callback) {
        Request request = new Request.Builder().url(resolve(url)).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                deliverFailure(callback, e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // callback.type is the subclass's type argument, so Gson builds exactly that
                    // bean.
                    final T result = gson.fromJson(response.body().string(), callback.type);
                    // Gson gives null for an empty body, so an empty answer goes to onFailure
                    // rather than to onSuccess with null.
                    if (result == null) {
                        throw new IOException("empty answer from " + response.request().url());
                    }
                    // Callbacks touch views, so they run on the main looper.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (Exception e) {
                    // Read and parse errors end here too. An exception thrown inside onSuccess is
                    // not caught, because that runs later on the main thread.
                    deliverFailure(callback, e);
                }
            }
        });
    }

    /**
     * Network and parse failures both pass through here, so onFailure always runs on the main
     * thread.
     */
    private static void deliverFailure(final ResultCallback<?> callback, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e);
            }
        });
    }

    private static String resolve(String url) {
        // The property is read on every request, so a change takes effect on the next call.
        String api = System.getProperty("merchant.api");
        if (api == null || api.length() == 0) {
            return url;
        }
        // api must be a full http or https URL. HttpUrl.parse returns null otherwise, and
        // target.scheme() then throws.
        HttpUrl target = HttpUrl.parse(api);
        // Only scheme, host and port come from api; a path in it is dropped.
        return HttpUrl.parse(url).newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port())
                .build().toString();
    }

    /**
     * Answer of one request; T is the bean the JSON is parsed into.
     */
    public static abstract class ResultCallback<T> {

        final Type type;

        public ResultCallback() {
            // The first type argument is read from the direct superclass, so new
            // PageCallback<Setmeal>(more) {} also resolves to Setmeal. A raw subclass fails the
            // cast.
            type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }

        public abstract void onSuccess(T response);

        public abstract void onFailure(Exception e);
    }
}
