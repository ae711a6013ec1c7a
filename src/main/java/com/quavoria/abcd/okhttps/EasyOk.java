package com.quavoria.abcd.okhttps;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.raldera.shop.okhttps.okcallback.OnDownloadListener;
import com.raldera.shop.okhttps.okcallback.ResultCall;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.CacheControl;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * OkHttp 封装：get、post(json)、上传、下载
 */
public class EasyOk {

    /**
     * Content type of post bodies; upload sends multipart instead.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final EasyOk instance = new EasyOk();

    /**
     * One OkHttpClient for every call, so all requests share its connection pool and dispatcher
     * threads.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler mDelivery = new Handler(Looper.getMainLooper());
    /**
     * onlyOneNet 请求中的 tag
     */
    private final Set<String> runningTags = Collections.synchronizedSet(new HashSet<String>());

    private EasyOk() {
    }

    public static EasyOk getInstance() {
        return instance;
    }

    /**
     * 主线程 Handler
     */
    public Handler getmDelivery() {
        return mDelivery;
    }

    public static Builder get() {
        return new Builder(Builder.GET);
    }

    public static Builder post() {
        return new Builder(Builder.POST);
    }

    public static Builder upload() {
        return new Builder(Builder.UPLOAD);
    }

    public static Builder download() {
        return new Builder(Builder.DOWNLOAD);
    }

    /**
     * On the main thread this runs at once, before the caller continues. From any other thread it
     * is queued.
     */
    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mDelivery.post(runnable);
        }
    }

    private static String failMessage(IOException e) {
        // Only a timeout gets its own message; every other IOException reads as a connection
        // failure.
        return e instanceof SocketTimeoutException ? "网络连接超时" : "网络连接失败，请检查网络";
    }

    public static class Builder {
        static final int GET = 0, POST = 1, UPLOAD = 2, DOWNLOAD = 3;

        private final int method;
        private String url;
        private String tag;
        private Map<String, String> headers;
        private Map<String, String> params;
        private String json;
        /**
         * first is the form field name, second is the file sent under it.
         */
        private Pair<String, File>[] files;
        private int cacheOfflineTime;
        private int cacheOnlineTime;
        private boolean onlyOneNet;
        private int tryAgainCount;
        private String path;
        private String fileName;
        private boolean resume;

        Builder(int method) {
            this.method = method;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /**
         * post 的请求体，以 application/json 发送
         */
        public Builder json(String json) {
            this.json = json;
            return this;
        }

        public Builder files(Pair<String, File>[] files) {
            this.files = files;
            return this;
        }

        /**
         * 无网络时可用的缓存时间（秒），get 有效
         */
        public Builder cacheOfflineTime(int cacheOfflineTime) {
            this.cacheOfflineTime = cacheOfflineTime;
            return this;
        }

        /**
         * 有网络时可用的缓存时间（秒），get 有效
         */
        public Builder cacheOnlineTime(int cacheOnlineTime) {
            this.cacheOnlineTime = cacheOnlineTime;
            return this;
        }

        /**
         * 为 true 时，同一 tag 的请求未结束前不再发出新的请求
         */
        public Builder onlyOneNet(boolean onlyOneNet) {
            this.onlyOneNet = onlyOneNet;
            return this;
        }

        /**
         * 网络失败后的重试次数
         */
        public Builder tryAgainCount(int tryAgainCount) {
            this.tryAgainCount = tryAgainCount;
            return this;
        }

        /**
         * 下载目录
         */
        public Builder path(String path) {
            this.path = path;
            return this;
        }

        /**
         * 下载文件名（含后缀）
         */
        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        /**
         * 是否断点续传
         */
        public Builder resume(boolean resume) {
            this.resume = resume;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(this);
        }
    }

    public static class RequestCall {
        private final Builder b;
        private final EasyOk ok = getInstance();

        RequestCall(Builder builder) {
            this.b = builder;
        }

        private Request.Builder request() {
            // The tag is attached even when null. header() replaces any earlier value for the same
            // name.
            Request.Builder rb = new Request.Builder().tag(b.tag);
            if (b.headers != null) {
                for (Map.Entry<String, String> e : b.headers.entrySet()) {
                    rb.header(e.getKey(), e.getValue());
                }
            }
            return rb;
        }

        private RequestBody body(final ResultCall call) {
            // Post sends only the json. Params and files are used by upload, which alone reports
            // progress.
            if (b.method == Builder.POST) {
                return RequestBody.create(JSON, b.json);
            }
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (b.params != null) {
                for (Map.Entry<String, String> e : b.params.entrySet()) {
                    mb.addFormDataPart(e.getKey(), e.getValue());
                }
            }
            if (b.files != null) {
                for (Pair<String, File> pair : b.files) {
                    // Unknown extensions give null here, so those files go as
                    // application/octet-stream.
                    String type = URLConnection.guessContentTypeFromName(pair.second.getName());
                    mb.addFormDataPart(pair.first, pair.second.getName(),
                            RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), pair.second));
                }
            }
            return new ProgressBody(mb.build(), call);
        }

        /**
         * get、post、上传
         */
        public void enqueue(final ResultCall call) {
            // A request whose tag is already running is dropped: it gets no onBefore, no result
            // and no onAfter.
            if (b.onlyOneNet && !ok.runningTags.add(b.tag)) {
                return;
            }
            Request.Builder rb = request();
            if (b.method == Builder.GET) {
                // Get params go into the query string; only non-get requests carry a body.
                HttpUrl.Builder ub = HttpUrl.get(b.url).newBuilder();
                if (b.params != null) {
                    for (Map.Entry<String, String> e : b.params.entrySet()) {
                        ub.addQueryParameter(e.getKey(), e.getValue());
                    }
                }
                rb.url(ub.build());
                // If either time is set, both directives are sent, the unset one as 0 seconds.
                if (b.cacheOnlineTime > 0 || b.cacheOfflineTime > 0) {
                    rb.cacheControl(new CacheControl.Builder()
                            .maxAge(b.cacheOnlineTime, TimeUnit.SECONDS)
                            .maxStale(b.cacheOfflineTime, TimeUnit.SECONDS).build());
                }
            } else {
                rb.url(b.url).post(body(call));
            }
            // onBefore is queued on the main thread before the request goes out.
            ok.runOnMain(new Runnable() {
                @Override
                public void run() {
                    call.onBefore();
                }
            });
            // tryAgainCount counts extra attempts, so 2 allows up to 3 sends.
            send(rb.build(), call, b.tryAgainCount);
        }

        private void send(final Request request, final ResultCall call, final int tries) {
            ok.okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    // Only network failures are retried. A canceled call or an HTTP error status
                    // is not.
                    if (tries > 0 && !c.isCanceled()) {
                        send(request, call, tries - 1);
                    } else {
                        error(call, failMessage(e));
                    }
                }

                @Override
                public void onResponse(Call c, Response response) {
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful()) {
                            error(call, "服务器异常(" + response.code() + ")");
                            return;
                        }
                        String string;
                        try {
                            // Reads the whole response into memory on OkHttp's thread.
                            string = body.string();
                        } catch (IOException e) {
                            error(call, failMessage(e));
                            return;
                        }
                        // onSuccess runs on OkHttp's callback thread, not the main thread. The
                        // finally still frees the tag and sends onAfter if it throws.
                        try {
                            call.onSuccess(string);
                        } finally {
                            after(call);
                        }
                    }
                }
            });
        }

        private void error(final ResultCall call, final String message) {
            // onError always reaches the page before onAfter: it runs inline or is posted ahead of
            // it.
            ok.runOnMain(new Runnable() {
                @Override
                public void run() {
                    call.onError(message);
                }
            });
            after(call);
        }

        private void after(final ResultCall call) {
            if (b.onlyOneNet) {
                // The tag is freed at once, before onAfter runs, so a new request with it can
                // start in between.
                ok.runningTags.remove(b.tag);
            }
            ok.mDelivery.post(new Runnable() {
                @Override
                public void run() {
                    call.onAfter();
                }
            });
        }

        /**
         * 下载，回调在主线程
         */
        public void enqueue(final OnDownloadListener listener) {
            // Downloads skip onlyOneNet and retries. Every listener call is posted to the main
            // thread.
            HttpUrl url = HttpUrl.get(b.url);
            List<String> segments = url.pathSegments();
            // With no path the file goes to java.io.tmpdir. With no fileName it takes the last URL
            // path segment.
            File dir = new File(b.path != null ? b.path : System.getProperty("java.io.tmpdir"));
            dir.mkdirs();
            final File file = new File(dir, b.fileName != null ? b.fileName : segments.get(segments.size() - 1));
            // Resuming starts from the size already on disk; 0 sends a plain request.
            final long start = b.resume && file.exists() ? file.length() : 0;
            Request.Builder rb = request().url(url);
            if (start > 0) {
                // Asks for the file from byte start to the end, e.g. bytes=4000-.
                rb.header("Range", "bytes=" + start + "-");
            }
            ok.okHttpClient.newCall(rb.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    failed(failMessage(e));
                }

                @Override
                public void onResponse(Call c, Response response) {
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful()) {
                            failed("服务器异常(" + response.code() + ")");
                            return;
                        }
                        // 206 表示服务器从 start 处续传
                        boolean append = response.code() == 206;
                        // If the server answers 200 despite the range, append is false and the
                        // file is rewritten from byte 0.
                        long done = append ? start : 0;
                        // contentLength is only what remains, so done is added: 4000 on disk plus
                        // 6000 sent gives 10000. An unknown length gives -1 and no progress.
                        long total = body.contentLength() < 0 ? -1 : body.contentLength() + done;
                        int last = -1;
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                            byte[] buf = new byte[8192];
                            int n;
                            while ((n = in.read(buf)) != -1) {
                                out.write(buf, 0, n);
                                done += n;
                                // Posts only when the whole percent changes, so there are at most
                                // 101 progress calls however large the file.
                                if (total > 0 && (int) (done * 100 / total) != last) {
                                    last = (int) (done * 100 / total);
                                    // Progress is a fraction from 0 to 1, e.g. 2500 of 10000 gives
                                    // 0.25.
                                    final float progress = done / (float) total;
                                    ok.mDelivery.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onDownloading(progress);
                                        }
                                    });
                                }
                            }
                        }
                        // Posted after both streams are closed, so the file is complete on disk.
                        ok.mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDownloadSuccess(file);
                            }
                        });
                    } catch (IOException e) {
                        failed(failMessage(e));
                    }
                }

                private void failed(final String message) {
                    ok.mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadFailed(message);
                        }
                    });
                }
            });
        }
    }

    /**
     * 统计已写出的字节，回调上传进度
     */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final ResultCall call;

        ProgressBody(RequestBody body, ResultCall call) {
            this.body = body;
            this.call = call;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            // -1, when the length is unknown, turns progress reports off.
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            // A new counting sink per writeTo, so a retry counts from zero again.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                int last = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    if (total > 0 && (int) (written * 100 / total) != last) {
                        last = (int) (written * 100 / total);
                        final float progress = written / (float) total;
                        // inProgress runs on the main thread, inline when writing already happens
                        // there.
                        getInstance().runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                call.inProgress(progress);
                            }
                        });
                    }
                }
            });
            body.writeTo(counting);
            // counting keeps its own buffer. Without this flush the last bytes would never reach
            // sink.
            counting.flush();
        }
    }
}
