/*
 * Stand-in for the shop's back-end service (service.mall.example, service.shop.example,
 * service.example, the message server 203.0.113.10:4444, the image hosts and the APK download;
 * not part of this project), and in WeChatService for WeChat's sign-in service (api.weixin.qq.com).
 * A plain HTTP server on 127.0.0.1: the app's HttpURLConnection
 * reaches it through the JVM proxy properties (http.proxyHost/http.proxyPort; https URLs too, sent
 * as http by the test support's URL handler, see BackendRule), so it receives the
 * absolute URL and answers
 *   - a request with a transCode parameter (query string or form body) by the handler registered
 *     for that transCode,
 *   - else by the handler registered for the host or for the end of the path (images, the APK,
 *     the message poll),
 *   - else 404.
 * Each area (HomeService, UserService, ...) registers its transCodes and paths in its register
 * method; a new area adds one line to the constructor. Answers are computed from
 * the State, which the handlers read and change under its lock, one request at a time.
 */
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public final class Backend {

	private final State state;
	private final Map<String, Handler> transCodes = new LinkedHashMap<String, Handler>();
	private final Map<String, Handler> paths = new LinkedHashMap<String, Handler>();
	private final Map<String, Handler> hosts = new LinkedHashMap<String, Handler>();
	private HttpServer server;
	private ExecutorService executor;

	/** A stand-in seeded from the data file. */
	public Backend() throws Exception {
		this(State.load());
	}

	public Backend(State state) throws Exception {
		this.state = state;
		// 各业务区登记自己的交易码
		FileService.register(this);
		HomeService.register(this);
		VersionService.register(this);
		MessageService.register(this);
		UserService.register(this);
		ProductService.register(this);
		MineService.register(this);
		AccountService.register(this);
		OrderService.register(this);
		CartService.register(this);
		AfterSaleService.register(this);
		WeChatService.register(this);
	}

	public State state() {
		return state;
	}

	/** Answers requests carrying this transCode. */
	public void register(String transCode, Handler handler) {
		transCodes.put(transCode, handler);
	}

	/** Answers requests without transCode whose path ends with the suffix (compared in lower case). */
	public void registerPath(String suffix, Handler handler) {
		paths.put(suffix.toLowerCase(), handler);
	}

	/** Answers requests without transCode to this host (any path). */
	public void registerHost(String host, Handler handler) {
		hosts.put(host.toLowerCase(), handler);
	}

	/** Listens on 127.0.0.1 at the port (0: a free one, see port()). */
	public Backend start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/", new Exchanges());
		executor = Executors.newCachedThreadPool();
		server.setExecutor(executor);
		server.start();
		return this;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		if (server != null) {
			server.stop(0);
			executor.shutdownNow();
			server = null;
		}
	}

	/** Finds the handler for the request and lets it answer under the state's lock. */
	Reply dispatch(Request req) throws Exception {
		Handler handler = null;
		String transCode = req.transCode();
		if (!transCode.isEmpty()) {
			handler = transCodes.get(transCode);
			if (handler == null) {
				return Reply.notFound("no handler for transCode " + transCode);
			}
		}
		if (handler == null) {
			handler = hosts.get(req.host());
		}
		if (handler == null) {
			String path = req.path().toLowerCase();
			for (Map.Entry<String, Handler> entry : paths.entrySet()) {
				if (path.endsWith(entry.getKey())) {
					handler = entry.getValue();
					break;
				}
			}
		}
		if (handler == null) {
			return Reply.notFound("nothing at " + req.host() + req.path());
		}
		synchronized (state) {
			return handler.handle(req);
		}
	}

	final class Exchanges implements HttpHandler {

		@Override
		public void handle(HttpExchange exchange) throws IOException {
			Reply reply;
			try {
				InputStream in = exchange.getRequestBody();
				byte[] body = State.readAll(in);
				in.close();
				reply = dispatch(new Request(exchange, body));
			} catch (Exception e) {
				e.printStackTrace();
				reply = new Reply(500, "text/plain;charset=UTF-8",
						String.valueOf(e).getBytes("UTF-8"));
			}
			exchange.getResponseHeaders().set("Content-Type", reply.contentType);
			boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
			exchange.sendResponseHeaders(reply.status, head ? -1 : reply.body.length == 0 ? -1 : reply.body.length);
			OutputStream out = exchange.getResponseBody();
			if (!head) {
				out.write(reply.body);
			}
			out.close();
		}
	}

	/**
	 * Runs the stand-in until the JVM ends: args [port] (default 0, a free one). Prints the port,
	 * for the start command to set http.proxyHost=127.0.0.1 and http.proxyPort.
	 */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
		Backend backend = new Backend().start(port);
		System.out.println("backend listening on 127.0.0.1:" + backend.port());
		Thread.currentThread().join();
	}
}
