/*
 * Builds a random four-character code and draws it on a 120 by 48 white bitmap with noise lines,
 * keeping the code so getCode returns it until the next createBitmap.
 */
package com.obtanex.fanglue.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图片验证码: createBitmap makes a new 4-character code and draws it; getCode returns the code
 * last drawn.
 */
public class Captcha {

	private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ"
			.toCharArray();
	private static final int WIDTH = 120;
	private static final int HEIGHT = 48;

	private final Random random = new Random();
	private String code = "";

	public Bitmap createBitmap() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 4; i++) {
			sb.append(CHARS[random.nextInt(CHARS.length)]);
		}
		code = sb.toString();

		Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(32);
		for (int i = 0; i < code.length(); i++) {
			// Each channel stays below 160, so every character is dark against the white
			// background.
			paint.setColor(Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160)));
			// Characters sit at x 10, 36, 62 and 88, on a baseline from 34 to 41.
			canvas.drawText(String.valueOf(code.charAt(i)), 10 + i * 26, 34 + random.nextInt(8), paint);
		}
		// 干扰线
		for (int i = 0; i < 4; i++) {
			paint.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
			canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH),
					random.nextInt(HEIGHT), paint);
		}
		return bitmap;
	}

	public String getCode() {
		return code;
	}
}
