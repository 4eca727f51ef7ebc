/*
 * Replaces the device's media store with a provider that serves a fixed cursor of photos written
 * by the test, then walks through the album screens. Three PNGs go into two folders, two in Camera
 * and one in Screenshots. The album grid must show all three, and folderList must group them by
 * folder. Picks made in ShowAllPhoto land in the static BitmapLoader.bitmapList, which the
 * GalleryActivity preview also reads, so deleting in the preview shrinks that same list. Deleting
 * the last photo closes the preview.
 */
package com.obtanex.fanglue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.common.BitmapLoader;
import com.obtanex.fanglue.common.ImageItem;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The album lists the device's photos (MediaStore) by folder; photos picked in a folder
 * are previewed, and removed one by one from the preview.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {

	/** The device's media store: the photos the test put on the device. */
	public static class Photos extends ContentProvider {
		/**
		 * A static field lets photo() append rows that query() later returns; every query gets
		 * these rows whatever its uri, projection, selection or order.
		 */
		static final MatrixCursor rows = new MatrixCursor(new String[] {MediaStore.Images.Media._ID,
				MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Rewinds before returning, so each caller reads from the first row; a reused cursor
			// left at its end would otherwise look empty.
			rows.moveToPosition(-1);
			return rows;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Writes a 64x48 PNG filled with one colour into the app's external files folder, then adds a
	 * row whose DATA is the real file path and whose folder name is the folder argument.
	 */
	private static void photo(int id, String folder, int color) throws Exception {
		File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), folder);
		// The folder may not exist yet, and without it FileOutputStream would fail.
		dir.mkdirs();
		File file = new File(dir, id + ".png");
		Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		Photos.rows.addRow(new Object[] {id, file.getPath(), folder});
	}

	/** The cell of the grid at position, as its adapter makes it. */
	private static View cell(View grid, int position) {
		GridView gridView = (GridView) grid;
		// Builds the cell through the adapter with no view to reuse; the cell is not attached to
		// the grid, but its click listeners work.
		return gridView.getAdapter().getView(position, null, gridView);
	}

	@Test
	public void listPickPreviewAndRemove() throws Exception {
		// The provider is registered under the "media" authority used by MediaStore URIs, so the
		// album's queries reach Photos.
		Robolectric.setupContentProvider(Photos.class, "media");
		photo(1, "Camera", 0xff3366cc);
		photo(2, "Screenshots", 0xff999999);
		photo(3, "Camera", 0xffcc6633);
		// bitmapList is static, so picks left over from an earlier test would otherwise throw off
		// the counts.
		BitmapLoader.bitmapList.clear();

		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
		assertEquals(3, ((GridView) album.findViewById(R.id.album_grid)).getAdapter().getCount());
		// Three rows in two folders give two entries; Camera comes first and holds photos 1 and 3.
		assertEquals(2, AlbumActivity.folderList.size());
		assertEquals("Camera", AlbumActivity.folderList.get(0).folderName);
		assertEquals(2, AlbumActivity.folderList.get(0).imageList.size());

		// 文件夹列表, 打开Camera
		album.findViewById(R.id.album_back).performClick();
		ImageFile folders = MineTests.next(album, ImageFile.class);
		View camera = cell(folders.findViewById(R.id.image_file_grid), 0);
		assertEquals("Camera", ((TextView) camera.findViewById(R.id.folder_name)).getText().toString());
		assertEquals("2", ((TextView) camera.findViewById(R.id.folder_count)).getText().toString());
		camera.performClick();
		ShowAllPhoto photos = MineTests.next(folders, ShowAllPhoto.class);
		assertEquals("Camera", ((TextView) photos.findViewById(R.id.show_all_title)).getText().toString());

		// 选两张, 预览
		View grid = photos.findViewById(R.id.show_all_grid);
		cell(grid, 0).findViewById(R.id.select_toggle_button).performClick();
		cell(grid, 1).findViewById(R.id.select_toggle_button).performClick();
		assertEquals(2, BitmapLoader.bitmapList.size());
		// The button shows the number picked so far over 9, here 2.
		assertEquals("完成(2/9)", ((Button) photos.findViewById(R.id.show_all_finish)).getText().toString());
		photos.findViewById(R.id.show_all_preview).performClick();
		GalleryActivity gallery = MineTests.next(photos, GalleryActivity.class);
		assertEquals(2, gallery.adapter.getCount());
		assertNotNull(((ImageView) gallery.imageViews.get(0)).getDrawable());

		// 删除第一张: 留下第二张
		ImageItem second = (ImageItem) BitmapLoader.bitmapList.get(1);
		// The preview starts on the first picture, so this removes photo 1.
		gallery.findViewById(R.id.gallery_del).performClick();
		assertEquals(1, gallery.adapter.getCount());
		assertEquals(1, BitmapLoader.bitmapList.size());
		assertSame(second, BitmapLoader.bitmapList.get(0));
		assertEquals("完成(1/9)", gallery.finishButton.getText().toString());

		// 删除最后一张: 选择清空, 预览关闭
		gallery.findViewById(R.id.gallery_del).performClick();
		// Runs anything the last delete posted to the main looper before the list and finishing
		// state are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, BitmapLoader.bitmapList.size());
		assertTrue(gallery.isFinishing());
	}
}
