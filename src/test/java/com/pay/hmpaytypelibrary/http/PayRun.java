/*
 * Serves one canned reply from a local HttpServer and runs PostRequestTask against it on a worker
 * thread. The task gets a DefaultPayCallback whose listener is this run, and afterwards the main
 * looper is drained. That way, whatever the task posted has landed in success or error before the
 * run is returned.
 */
package com.pay.hmpaytypelibrary.http;

import android.app.Activity;

import com.pay.hmpaytypelibrary.base.DefaultPayCallback;
import com.pay.hmpaytypelibrary.base.PayListener;
import com.pay.hmpaytypelibrary.base.PayResult;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Posts an order as the app's module does and keeps what the listener got. */
final class PayRun implements PayListener {
    /**
     * Each run builds its own activity, which serves both as the context the request uses and as
     * the place tests read started intents from.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    PayResult success;
    String error;

    static PayRun post(String payType, int status, String reply) throws Exception {
        // Port 0 makes the system pick a free port, which is read back from getAddress, so
        // separate runs don't clash.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 reply, not its char count, so replies with
            // non-ASCII text are sent whole.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            return post(payType, "http://127.0.0.1:" + server.getAddress().getPort() + "/pay", "{\"amount\":1}");
        } finally {
            // Stopping in finally frees the port even when the post throws.
            server.stop(0);
        }
    }

    static PayRun post(String payType, String url, String body) throws Exception {
        PayRun run = new PayRun();
        Thread thread = new Thread(new PostRequestTask(url, body, run.activity,
                new DefaultPayCallback(run.activity, payType, run)));
        thread.start();
        // join waits until the task ends on its own thread, and only then is the main looper
        // idled, so listener calls posted there run before the return. Idling first would return a
        // run with both fields null.
        thread.join();
        ShadowLooper.idleMainLooper();
        return run;
    }

    @Override
    public void onSuccess(PayResult payResult) {
        success = payResult;
    }

    @Override
    public void onError(String msg) {
        error = msg;
    }
}
