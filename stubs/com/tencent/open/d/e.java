/*
 * Stand-in for the QQ open SDK's internal HTTP helper com.tencent.open.d.e (called by the SDK's
 * own class m in src/main/java): a plain request whose answer text is the field a.
 */
package com.tencent.open.d;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class e {

	static final class Answer {
		final String a;

		Answer(String text) {
			a = text;
		}
	}

	static Answer a(Context context, String url, String method, Bundle params) throws Exception {
		Uri.Builder builder = Uri.parse(url).buildUpon();
		for (String key : params.keySet()) {
			builder.appendQueryParameter(key, String.valueOf(params.get(key)));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(builder.build().toString()).openConnection();
		conn.setRequestMethod(method);
		try {
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
			return new Answer(out.toString("UTF-8"));
		} finally {
			conn.disconnect();
		}
	}
}
