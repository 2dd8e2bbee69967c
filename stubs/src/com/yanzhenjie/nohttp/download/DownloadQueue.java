// Stand-in for NoHttp's download queue (com.yanzhenjie.nohttp.download.DownloadQueue): start() starts it,
// add(what, request, listener) adds a download. NoHttp is not served anywhere reachable; the transfer is handed to
// OkHttp and the file is written under the request's folder and name.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.Headers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * This stub has no cancelAll or stop, unlike NoHttp's queue, so onCancel is never called.
 */
public class DownloadQueue {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final AtomicInteger THREADS = new AtomicInteger();

    private final int threadPoolSize;
    private final List<Runnable> waiting = new ArrayList<>();
    private ExecutorService executor;

    public DownloadQueue(int threadPoolSize) {
        this.threadPoolSize = Math.max(1, threadPoolSize);
    }

    /** Starts the queue; downloads added before this run now. */
    public synchronized void start() {
        if (executor != null) return;
        executor = Executors.newFixedThreadPool(threadPoolSize, r -> {
            Thread t = new Thread(r, "NoHttp-download-" + THREADS.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        for (Runnable r : waiting) executor.execute(r);
        waiting.clear();
    }

    /** Adds a download; the listener hears onStart, onProgress, then onFinish or onDownloadError. */
    public synchronized void add(int what, DownloadRequest request, DownloadListener listener) {
        Runnable job = () -> download(what, request, listener);
        if (executor == null) waiting.add(job);
        else executor.execute(job);
    }

    private static void download(int what, DownloadRequest request, DownloadListener listener) {
        File target = new File(request.fileFolder, request.fileName);
        if (target.exists() && !request.isDeleteOld) {
            listener.onFinish(what, target.getAbsolutePath());
            return;
        }
        File temp = new File(request.fileFolder, request.fileName + ".nohttp");
        Request httpRequest = new Request.Builder().url(request.url).method(request.method.name(), null).build();
        try (Response response = CLIENT.newCall(httpRequest).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + request.url);
            }
            ResponseBody body = response.body();
            if (body == null) throw new IOException("No body for " + request.url);
            long allCount = Math.max(0, body.contentLength());
            // Because nothing is resumed, isResume is always false and rangeSize is always 0,
            // unlike NoHttp when it continues a partial file.
            listener.onStart(what, false, 0, new Headers(response.headers()), allCount);

            File folder = new File(request.fileFolder);
            if (!folder.isDirectory() && !folder.mkdirs()) throw new IOException("Cannot create " + folder);
            long started = System.currentTimeMillis();
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int progress = allCount > 0 ? (int) (done * 100 / allCount) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        long millis = Math.max(1, System.currentTimeMillis() - started);
                        listener.onProgress(what, progress, done, done * 1000 / millis);
                    }
                }
            }
            if (target.exists() && !target.delete()) throw new IOException("Cannot replace " + target);
            if (!temp.renameTo(target)) throw new IOException("Cannot move download to " + target);
        } catch (Exception e) {
            temp.delete();
            // Errors arrive here as the raw exception, not as NoHttp's typed errors such as
            // ServerError or NetworkError.
            listener.onDownloadError(what, e);
            return;
        }
        listener.onFinish(what, target.getAbsolutePath());
    }
}
