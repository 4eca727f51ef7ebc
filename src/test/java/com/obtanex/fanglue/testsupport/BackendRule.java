package com.obtanex.fanglue.testsupport;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.util.Map;

import org.junit.rules.ExternalResource;

import backend.Backend;
import backend.State;

/**
 * Starts the back-end stand-in (stubs/backend) on a free port of 127.0.0.1 before each test, fresh
 * from its data file, and points the app's HttpURLConnection at it through the JVM proxy
 * properties (http.proxyHost, http.proxyPort; http.nonProxyHosts cleared so no app host is left
 * out). The app's https URLs (WeChat's api.weixin.qq.com) go the same way: a URL handler for https,
 * set once per JVM, opens them as http URLs, which the proxy properties send to the stand-in of the
 * test that runs. After the test it stops the stand-in and puts the properties back.
 *
 * <pre>
 * &#64;Rule public BackendRule backend = new BackendRule();
 * ... backend.state().find("users", "userId", "1001") ...
 * </pre>
 */
public class BackendRule extends ExternalResource {

	private static final String[] PROPERTIES = {"http.proxyHost", "http.proxyPort", "http.nonProxyHosts"};

	private static boolean httpsHandlerSet;

	private Backend backend;
	private final String[] saved = new String[PROPERTIES.length];

	@Override
	protected void before() throws Throwable {
		backend = new Backend().start(0);
		for (int i = 0; i < PROPERTIES.length; i++) {
			saved[i] = System.getProperty(PROPERTIES[i]);
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(backend.port()));
		System.clearProperty("http.nonProxyHosts");
		if (!httpsHandlerSet) {
			httpsHandlerSet = true;
			try {
				URL.setURLStreamHandlerFactory(new HttpsHandlers());
			} catch (Error setBefore) {
				// set by this class in another Robolectric sandbox (java.net is shared): that one works the same
			}
		}
	}

	@Override
	protected void after() {
		for (int i = 0; i < PROPERTIES.length; i++) {
			if (saved[i] == null) {
				System.clearProperty(PROPERTIES[i]);
			} else {
				System.setProperty(PROPERTIES[i], saved[i]);
			}
		}
		backend.stop();
		awaitRequestThreads();
	}

	/**
	 * Waits (5 s at most) for the request threads still running, so that no late answer of this
	 * test reaches the next one's main looper.
	 */
	private static void awaitRequestThreads() {
		long end = System.currentTimeMillis() + 5000;
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement frame : thread.getValue()) {
				if (frame.getClassName().startsWith("com.obtanex.fanglue.net.")) {
					try {
						thread.getKey().join(Math.max(1, end - System.currentTimeMillis()));
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						return;
					}
					break;
				}
			}
		}
	}

	/** The running stand-in. */
	public Backend backend() {
		return backend;
	}

	/** The stand-in's state, for a test to read or change (hold its lock while changing it). */
	public State state() {
		return backend.state();
	}

	public int port() {
		return backend.port();
	}

	/** Gives the https URLs the handler below; the JVM's own handlers serve the other protocols. */
	static final class HttpsHandlers implements URLStreamHandlerFactory {
		@Override
		public URLStreamHandler createURLStreamHandler(String protocol) {
			return "https".equals(protocol) ? new HttpsAsHttp() : null;
		}
	}

	/** Opens an https URL as the http URL of the same host, path and query (no TLS: the stand-in is plain HTTP). */
	static final class HttpsAsHttp extends URLStreamHandler {
		@Override
		protected URLConnection openConnection(URL url) throws IOException {
			return new URL("http", url.getHost(), url.getPort(), url.getFile()).openConnection();
		}
	}
}
