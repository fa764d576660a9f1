/*
 * Runs one measurement at a time: start aborts any earlier run and hands a fresh Run, bound to the
 * test point set by then, to a new thread. Run does the IP lookup, download, upload and ping in
 * that order over one OkHttp client. It stores each in-flight call so that abort from another
 * thread can cancel it. Handler callbacks arrive on that worker thread, not the UI thread.
 */
package com.calrilin.speedtest.core;

import com.calrilin.speedtest.core.serverSelector.TestPoint;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Measures the network against the selected test point on a worker thread: the client's address
 * and ISP, then the download and upload speed in Mbit/s, then ping and jitter in ms. Each step
 * reports to the handler as it goes; onEnd follows the last one, onCriticalFailure a failed request.
 * An aborted run reports nothing more.
 */
public class Speedtest {
    /** The download fetches this many 1 MiB chunks of random bytes; the upload sends half as many. */
    private static final int DOWNLOAD_CHUNKS = 8;
    private static final int UPLOAD_CHUNKS = 4;
    private static final int CHUNK = 1024 * 1024;
    private static final int PINGS = 10;
    /** A slow network ends each transfer after this long and is measured on what arrived. */
    private static final long MAX_STEP_NANOS = TimeUnit.SECONDS.toNanos(15);

    /**
     * A read or write that stalls for 30 seconds fails with an IOException, which ends the whole
     * run through onCriticalFailure.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS).build();
    /**
     * This is read only when start creates a Run, so a change after start affects only the next
     * run. It must be set before start, because Run dereferences it on the worker thread.
     */
    private TestPoint server;
    /**
     * This is volatile so that abort, called from any thread, sees the Run that start stored most
     * recently.
     */
    private volatile Run run;

    public void setSelectedServer(TestPoint server) {
        this.server = server;
    }

    public void start(SpeedtestHandler handler) {
        abort();
        run = new Run(server, handler);
        new Thread(run, "speedtest").start();
    }

    public void abort() {
        Run current = run;
        if (current != null) {
            current.abort();
        }
    }

    public abstract static class SpeedtestHandler {
        public abstract void onDownloadUpdate(double dl, double progress);

        public abstract void onUploadUpdate(double ul, double progress);

        public abstract void onPingJitterUpdate(double ping, double jitter, double progress);

        public abstract void onIPInfoUpdate(String ipInfo);

        public abstract void onTestIDReceived(String id, String shareURL);

        public abstract void onEnd();

        public abstract void onCriticalFailure(String err);
    }

    /**
     * For example, 8,388,608 bytes in 2 s is 67,108,864 bits / 2 / 1e6 ≈ 33.55 Mbit/s. The elapsed
     * time is floored at 1 ns so that a reading taken right after start can't divide by zero.
     */
    private static double mbps(long bytes, long startNanos) {
        double seconds = Math.max(System.nanoTime() - startNanos, 1) / 1e9;
        return bytes * 8 / seconds / 1e6;
    }

    private class Run implements Runnable {
        private final TestPoint point;
        private final SpeedtestHandler handler;
        private volatile boolean aborted;
        private volatile Call call;

        Run(TestPoint point, SpeedtestHandler handler) {
            this.point = point;
            this.handler = handler;
        }

        /**
         * The flag is set first so the loops stop at their next check. Cancelling the stored call
         * makes a blocked execute or read throw IOException, for which run then reports nothing.
         */
        void abort() {
            aborted = true;
            Call c = call;
            if (c != null) {
                c.cancel();
            }
        }

        private Response execute(Request.Builder request) throws IOException {
            // Each request replaces the stored call, so abort cancels the latest one started.
            call = client.newCall(request.build());
            Response response = call.execute();
            // Any non-2xx answer is closed and turned into an IOException naming the code and URL,
            // which ends the run as a critical failure.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code() + " from " + response.request().url());
            }
            return response;
        }

        private Request.Builder get(String path) {
            // The path is appended to the server base as it is, with no separator added, so the
            // two must join into a valid URL.
            return new Request.Builder().url(point.getServer() + path).header("Cache-Control", "no-cache");
        }

        @Override
        public void run() {
            try {
                try (Response ip = execute(get(point.getGetIpURL()))) {
                    handler.onIPInfoUpdate(ip.body().string().trim());
                }
                download();
                upload();
                ping();
                if (!aborted) {
                    handler.onEnd();
                }
            } catch (IOException e) {
                if (!aborted) {
                    handler.onCriticalFailure(e.toString());
                }
            }
        }

        private void download() throws IOException {
            long total = (long) DOWNLOAD_CHUNKS * CHUNK, bytes = 0, start = System.nanoTime();
            try (Response response = execute(get(point.getDlURL() + "?ckSize=" + DOWNLOAD_CHUNKS))) {
                InputStream in = response.body().byteStream();
                byte[] buffer = new byte[64 * 1024];
                // The loop stops on abort, after MAX_STEP_NANOS, or at the end of the body.
                // Progress is the bytes received over 8,388,608.
                for (int n; !aborted && System.nanoTime() - start < MAX_STEP_NANOS && (n = in.read(buffer)) > 0; ) {
                    bytes += n;
                    handler.onDownloadUpdate(mbps(bytes, start), (double) bytes / total);
                }
            }
        }

        private void upload() throws IOException {
            final byte[] chunk = new byte[CHUNK];
            // One random 1 MiB buffer is reused for every chunk, and contentLength declares the
            // full 4 MiB.
            new Random().nextBytes(chunk);
            final long total = (long) UPLOAD_CHUNKS * CHUNK, start = System.nanoTime();
            RequestBody body = new RequestBody() {
                @Override
                public MediaType contentType() {
                    return MediaType.parse("application/octet-stream");
                }

                @Override
                public long contentLength() {
                    return total;
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    for (int i = 0; i < UPLOAD_CHUNKS && !aborted; i++) {
                        sink.write(chunk);
                        sink.flush();
                        // Progress counts the chunks handed to the sink. After the second of four
                        // it is 0.5, with the speed measured over 2 MiB so far.
                        handler.onUploadUpdate(mbps((long) (i + 1) * CHUNK, start), (double) (i + 1) / UPLOAD_CHUNKS);
                    }
                }
            };
            execute(get(point.getUlURL()).post(body)).close();
            if (!aborted) {
                handler.onUploadUpdate(mbps(total, start), 1);
            }
        }

        /** Ping is the fastest round trip, jitter the mean change between successive ones. */
        private void ping() throws IOException {
            double best = Double.MAX_VALUE, previous = -1, jitter = 0;
            for (int i = 0; i < PINGS && !aborted; i++) {
                long start = System.nanoTime();
                execute(get(point.getPingURL())).close();
                double ms = (System.nanoTime() - start) / 1e6;
                best = Math.min(best, ms);
                if (previous >= 0) {
                    // This keeps a running mean of the deltas. Deltas of 4 and 2 ms give 4 at i=1,
                    // then 4 + (2 - 4) / 2 = 3 at i=2.
                    jitter += (Math.abs(ms - previous) - jitter) / i;
                }
                previous = ms;
                handler.onPingJitterUpdate(best, jitter, (double) (i + 1) / PINGS);
            }
        }
    }
}
