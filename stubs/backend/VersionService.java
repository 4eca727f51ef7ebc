/*
 * Stand-in for the shop back end's app version service and its APK download (not part of this
 * project):
 *   M0019  (type=findEntityByParam) the newest app version: {"code","message","versions":{...}},
 *          the shape JsonParser.parseVersion reads, from the data file's "version"
 *   *.apk  the APK file: the system property backend.apk, else the app's package as the build made
 *          it (android_resource_apk of com/android/tools/test_config.properties on the class path),
 *          else the data file's "apkFile" under the working directory
 */
package backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.json.JSONObject;

final class VersionService implements Handler {

	private final State state;

	private VersionService(State state) {
		this.state = state;
	}

	static void register(Backend backend) {
		VersionService service = new VersionService(backend.state());
		backend.register("M0019", service);
		backend.registerPath(".apk", service);
	}

	@Override
	public Reply handle(Request req) throws Exception {
		if (req.transCode().isEmpty()) {
			return apk();
		}
		JSONObject v = state.object("version");
		JSONObject versions = new JSONObject();
		versions.put("versionId", v.getInt("versionId"));
		versions.put("curVersion", v.getString("curVersion"));
		versions.put("httpUrl", v.getString("httpUrl"));
		// isSeal: "1" 强制更新, "0" 可稍后更新
		versions.put("isSeal", v.getString("isSeal"));
		versions.put("optUserId", v.getInt("optUserId"));
		versions.put("optUserName", v.getString("optUserName"));
		versions.put("description", v.optString("description"));
		JSONObject answer = Reply.ok();
		answer.put("versions", versions);
		return Reply.json(answer);
	}

	private Reply apk() throws Exception {
		File file = apkFile();
		if (file == null || !file.isFile()) {
			return Reply.notFound("no APK file");
		}
		InputStream in = new FileInputStream(file);
		try {
			return Reply.bytes("application/vnd.android.package-archive", State.readAll(in));
		} finally {
			in.close();
		}
	}

	private File apkFile() throws Exception {
		String path = System.getProperty("backend.apk");
		if (path != null) {
			return new File(path);
		}
		InputStream in = VersionService.class.getClassLoader()
				.getResourceAsStream("com/android/tools/test_config.properties");
		if (in != null) {
			Properties config = new Properties();
			try {
				config.load(in);
			} finally {
				in.close();
			}
			path = config.getProperty("android_resource_apk");
			if (path != null && new File(path).isFile()) {
				return new File(path);
			}
		}
		path = state.string("apkFile");
		return path.isEmpty() ? null : new File(System.getProperty("user.dir"), path);
	}
}
