/*
 * Tests HttpRequester.request against a local JDK HttpServer that acts as the HTTP proxy. Setting
 * http.proxyHost and http.proxyPort sends requests for any host to it, and it answers with the
 * request URI it saw. Recorder takes both callbacks and notes the looper each ran on. await idles
 * the main looper until a callback arrives, for up to ten seconds. The tests check that a 200
 * reaches onSuccess with the body, and a 500 reaches onError with an IOException, each on the main
 * looper. The properties are cleared after each test.
 */
package com.obtanex.fanglue.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** HttpRequester: a GET through the JVM proxy, answered on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest {

    /**
     * Started before each test on a free port and stopped after it.
     */
    HttpServer server;

    /** Answers 500 for a path holding "fail", else 200 with the URL the proxy was asked for. */
    static class EchoHandler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            // Through a proxy the request URI is the full absolute URL, so the echo includes
            // scheme and host.
            String uri = exchange.getRequestURI().toString();
            byte[] body = ("GET " + uri).getBytes("UTF-8");
            // The length is sent up front, then the body is written and the stream closed to
            // complete the exchange.
            exchange.sendResponseHeaders(uri.contains("fail") ? 500 : 200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    /** Records what arrives and on which looper. */
    static class Recorder implements SuccessCallback, ErrorCallback {
        /**
         * volatile, so values written by whichever thread runs a callback are seen by the polling
         * test thread.
         */
        volatile Object success;
        volatile Object error;
        volatile Looper looper;

        @Override
        public void onSuccess(Object result) {
            // On a thread without a looper this stays null, so await runs to its timeout and
            // assertSame fails.
            looper = Looper.myLooper();
            success = result;
        }

        @Override
        public void onError(Object error) {
            looper = Looper.myLooper();
            this.error = error;
        }
    }

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which is read back for the proxy setting.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new EchoHandler());
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        // Cleared so that later tests do not send requests to the stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    static void await(Recorder recorder) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (recorder.looper == null && System.currentTimeMillis() < end) {
            // Idling runs the tasks posted to the main looper, where callbacks are expected; the
            // sleep gives the network thread time.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void answerReachesSuccessOnMainThread() throws Exception {
        Recorder recorder = new Recorder();
        // The doubled slash must come back unchanged in the echo, so the URL must not be
        // rewritten.
        String url = "http://service.mall.example//bank/dis/prepose.action?transCode=EA010";
        HttpRequester.request(RuntimeEnvironment.getApplication(), url, recorder, recorder);
        await(recorder);
        assertEquals("GET " + url, recorder.success);
        assertNull(recorder.error);
        assertSame(Looper.getMainLooper(), recorder.looper);
    }

    @Test
    public void http500ReachesError() throws Exception {
        Recorder recorder = new Recorder();
        HttpRequester.request(RuntimeEnvironment.getApplication(),
                "http://service.mall.example/fail?transCode=EA010", recorder, recorder);
        await(recorder);
        assertNull(recorder.success);
        assertTrue(recorder.error instanceof IOException);
        assertSame(Looper.getMainLooper(), recorder.looper);
    }
}
