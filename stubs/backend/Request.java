/*
 * Stand-in for the shop's back-end service (not part of this project): one request as the
 * stand-in sees it. Through the JVM proxy the app sends the absolute URL, so host and path come
 * from it (the Host header otherwise). Parameters are those of the query string and, for a form
 * POST, of the body; a name given twice keeps its last value.
 */
package backend;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

public final class Request {

	private final String method;
	private final String host;
	private final String path;
	private final Map<String, String> params = new LinkedHashMap<String, String>();
	private final Map<String, List<String>> headers;
	private final byte[] body;

	Request(HttpExchange exchange, byte[] body) {
		URI uri = exchange.getRequestURI();
		this.method = exchange.getRequestMethod();
		this.headers = exchange.getRequestHeaders();
		this.body = body;
		String h = uri.getHost();
		if (h == null) {
			h = exchange.getRequestHeaders().getFirst("Host");
		}
		if (h != null && h.indexOf(':') >= 0 && !h.startsWith("[")) {
			h = h.substring(0, h.indexOf(':'));
		}
		this.host = h == null ? "" : h.toLowerCase();
		// the app's URLs put a double slash after the host ("example//bank/..."): one is enough
		String p = uri.getRawPath() == null ? "/" : uri.getRawPath();
		this.path = p.replaceAll("/{2,}", "/");
		parse(uri.getRawQuery());
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (body.length > 0 && type != null && type.toLowerCase().contains("application/x-www-form-urlencoded")) {
			parse(new String(body, StandardCharsets.ISO_8859_1));
		}
	}

	private void parse(String raw) {
		if (raw == null) {
			return;
		}
		for (String pair : raw.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(decode(name), decode(value));
		}
	}

	// The request line and body reach here as single bytes (ISO-8859-1): put the UTF-8 bytes
	// back together, then undo the %-escapes.
	private static String decode(String raw) {
		String text = new String(raw.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (IllegalArgumentException e) {
			return text;
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}

	public String method() {
		return method;
	}

	/** The host the app named, lower case, without port. */
	public String host() {
		return host;
	}

	/** The path, with runs of slashes made one. */
	public String path() {
		return path;
	}

	public String transCode() {
		return param("transCode");
	}

	/** The parameter's value, "" when absent. */
	public String param(String name) {
		String value = params.get(name);
		return value == null ? "" : value;
	}

	public boolean has(String name) {
		return params.containsKey(name);
	}

	/** The parameter as a number, or def when absent or not a number. */
	public int intParam(String name, int def) {
		try {
			return Integer.parseInt(param(name).trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	public Map<String, String> params() {
		return Collections.unmodifiableMap(params);
	}

	public String header(String name) {
		List<String> values = headers.get(name);
		return values == null || values.isEmpty() ? null : values.get(0);
	}

	/** The raw request body (for uploads). */
	public byte[] body() {
		return body;
	}
}
