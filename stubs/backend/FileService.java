/*
 * Stand-in for the shop's image servers (the hosts named in the data file's "imageHosts", and any
 * image path .jpg/.jpeg/.png/.gif on any host; not part of this project): every image is one plain
 * placeholder, a small PNG of one colour (the data file's "placeholderColor"), made here in code.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import org.json.JSONArray;

final class FileService implements Handler {

	static final int SIZE = 8;

	private final State state;

	private FileService(State state) {
		this.state = state;
	}

	static void register(Backend backend) throws Exception {
		FileService service = new FileService(backend.state());
		backend.registerPath(".jpg", service);
		backend.registerPath(".jpeg", service);
		backend.registerPath(".png", service);
		backend.registerPath(".gif", service);
		JSONArray hosts = backend.state().list("imageHosts");
		for (int i = 0; i < hosts.length(); i++) {
			backend.registerHost(hosts.getString(i), service);
		}
	}

	@Override
	public Reply handle(Request req) throws Exception {
		String color = state.string("placeholderColor");
		int rgb = color.isEmpty() ? 0xDDDDDD : Integer.parseInt(color.replace("#", ""), 16);
		return Reply.bytes("image/png", png(SIZE, SIZE, rgb));
	}

	/** A w x h PNG (8-bit RGB, no filter) filled with one colour. */
	static byte[] png(int w, int h, int rgb) throws IOException {
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		DeflaterOutputStream z = new DeflaterOutputStream(raw);
		for (int y = 0; y < h; y++) {
			z.write(0);
			for (int x = 0; x < w; x++) {
				z.write((rgb >> 16) & 0xFF);
				z.write((rgb >> 8) & 0xFF);
				z.write(rgb & 0xFF);
			}
		}
		z.close();
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		DataOutputStream ihdr = new DataOutputStream(header);
		ihdr.writeInt(w);
		ihdr.writeInt(h);
		ihdr.writeByte(8); // bit depth
		ihdr.writeByte(2); // colour type RGB
		ihdr.writeByte(0);
		ihdr.writeByte(0);
		ihdr.writeByte(0);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DataOutputStream png = new DataOutputStream(out);
		png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
		chunk(png, "IHDR", header.toByteArray());
		chunk(png, "IDAT", raw.toByteArray());
		chunk(png, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(DataOutputStream png, String type, byte[] data) throws IOException {
		byte[] name = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(name);
		crc.update(data);
		png.writeInt(data.length);
		png.write(name);
		png.write(data);
		png.writeInt((int) crc.getValue());
	}
}
