// Stands in for Fast Android Networking (not served): a file download through OkHttp, written to
// a temporary file and renamed into place, with the listener called on the main looper.
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class AndroidNetworking {
    private static OkHttpClient defaultClient;

    private AndroidNetworking() {
    }

    public static DownloadBuilder download(String url, String dirPath, String fileName) {
        return new DownloadBuilder(url, dirPath, fileName);
    }

    private static synchronized OkHttpClient defaultClient() {
        if (defaultClient == null) defaultClient = new OkHttpClient();
        return defaultClient;
    }

    public static final class DownloadBuilder {
        final String url;
        final String dirPath;
        final String fileName;
        final Map<String, String> headers = new LinkedHashMap<>();
        Object tag;
        Priority priority = Priority.MEDIUM;
        OkHttpClient client;

        DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public DownloadBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public DownloadBuilder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public DownloadBuilder addHeaders(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }

    public static final class DownloadRequest {
        private final DownloadBuilder builder;

        DownloadRequest(DownloadBuilder builder) {
            this.builder = builder;
        }

        public void startDownload(DownloadListener listener) {
            Handler main = new Handler(Looper.getMainLooper());
            Request request;
            try {
                Request.Builder rb = new Request.Builder().url(builder.url);
                if (builder.tag != null) rb.tag(builder.tag);
                for (Map.Entry<String, String> h : builder.headers.entrySet()) rb.addHeader(h.getKey(), h.getValue());
                request = rb.build();
            } catch (IllegalArgumentException e) {
                main.post(() -> listener.onError(new ANError(e)));
                return;
            }
            OkHttpClient client = builder.client != null ? builder.client : defaultClient();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> listener.onError(new ANError(e)));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response r = response) {
                        ResponseBody body = r.body();
                        if (!r.isSuccessful() || body == null) {
                            ANError error = new ANError(r.code(), "download failed: " + r.code());
                            main.post(() -> listener.onError(error));
                            return;
                        }
                        File dir = new File(builder.dirPath);
                        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                        File part = new File(dir, builder.fileName + ".part");
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                        }
                        File target = new File(dir, builder.fileName);
                        if (target.exists() && !target.delete() || !part.renameTo(target)) {
                            throw new IOException("cannot write " + target);
                        }
                        main.post(listener::onDownloadComplete);
                    } catch (IOException e) {
                        main.post(() -> listener.onError(new ANError(e)));
                    }
                }
            });
        }
    }
}
