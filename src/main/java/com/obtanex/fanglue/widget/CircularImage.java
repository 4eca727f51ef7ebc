/*
 * Image view built on ShapeImageView that supplies an oval mask bitmap and can take a photo from a
 * result Intent, show it and write it to a fixed file under external storage. createAppDirectory
 * makes the folder that saveBitmap writes into, so it needs to run before saving.
 */
package com.obtanex.fanglue.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.AttributeSet;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CircularImage extends ShapeImageView {

	public CircularImage(Context context) {
		super(context);
	}

	
	public CircularImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircularImage(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/*
	 * 创建圆形图像
	 */
	@Override
	public Bitmap createCircularBitmap() {
		// Sized from the laid-out view; before layout the width or height is 0, and
		// Bitmap.createBitmap throws for that.
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// 绘制
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Draws an opaque black oval on a transparent background over the whole view bounds, e.g.
		// a 100 by 60 view gets a 100 by 60 ellipse.
		paint.setColor(0xff000000);
		float width = getWidth();
		float height = getHeight();
		RectF rect = new RectF(0, 0, width, height);
		canvas.drawOval(rect, paint);
		return bitmap;
	}

	/**
	 * Reads the bitmap under the "data" extra, saves it and shows it on the given view, which need
	 * not be this one; with no extras nothing is shown and null is returned.
	 */
	public Bitmap loadImageFromIntent(Intent data, CircularImage imageView) {
		Bundle extras = data.getExtras();
		Bitmap photo = null;
		if (extras != null) {
			photo = extras.getParcelable("data");
			try {
				saveBitmap(photo);
			} catch (IOException e) {
				e.printStackTrace();
			}
			//将图片应用到图片
			imageView.setImageDrawable(new BitmapDrawable(photo));
		}
		return photo;
	}

	public void saveBitmap(Bitmap bitmap) throws IOException{
		File imageFile = new File(Environment.getExternalStorageDirectory()+"/myfanglue"+"/my_fanglue.jpg");
		// createNewFile throws IOException when the folder is missing, and loadImageFromIntent
		// only prints that.
		imageFile.createNewFile();
		FileOutputStream os = null;
		try {
			os = new FileOutputStream(imageFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		bitmap.compress(Bitmap.CompressFormat.PNG,100,os);
		try {
			os.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			os.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void createAppDirectory(){
		File dirFile = new File(Environment.getExternalStorageDirectory()+"/myfanglue");
		if(!dirFile.exists()){
			dirFile.mkdirs();
		}
	}
}
