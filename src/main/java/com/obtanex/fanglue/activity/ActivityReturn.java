/*
 * Drives a return or exchange request for one ordered product. initData fills the screen from
 * intent extras and may lock one of the two choices. Up to four evidence pictures are picked,
 * cropped and saved to a single fixed file, then uploaded; the upload callbacks and the submit
 * step are passed to ReturnHandler as message codes. Submit joins the stored picture URLs, the
 * reason text, the chosen type and the quantity into one request URL. The reason text watcher
 * enables the submit button only while the reason is non-blank.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.net.ImageUploader;
import com.obtanex.fanglue.net.UploadListener;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.ImageOptionsFactory;
import com.obtanex.fanglue.common.ServiceUrls;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ActivityReturn extends BaseActivity implements TextWatcher, View.OnClickListener, UploadListener {

	private TextView returnGoodsTv;
	private TextView exchangeGoodsTv;

	private ImageView addIv;
	private ImageView reduceIv;
	EditText quantityEt;
	private ImageView productPicIv;
	private TextView introduceTv;
	private TextView numTv;
	private EditText contentEt;

	ImageView deletePic1Iv;
	ImageView pic1Iv;
	ImageView deletePic2Iv;
	ImageView pic2Iv;
	ImageView deletePic3Iv;
	ImageView pic3Iv;
	ImageView deletePic4Iv;
	ImageView pic4Iv;
	/**
	 * Set by a picture tap before the picker starts; the crop result (code 555) uses it to decide
	 * which of the four views shows the new image.
	 */
	int picIndex;// 当前选中的第几个图片
	String uploadResult;
	/**
	 * pic1Url to pic4Url are joined at submit when non-empty; each delete button resets its own
	 * URL to "".
	 */
	String pic1Url;
	String pic2Url;
	String pic3Url;
	String pic4Url;

	private Button submitBtn;
	private String caseText;

	String submitUrl;
	Dialog loadingDialog;
	private String orderId;
	private String productId;
	private String userId;
	String productNum;
	private String productName;
	private String productPic;
	private String returnFlag;
	private String exchangeFlag;

	/**
	 * Rebuilt from scratch on every submit, so URLs from an earlier attempt never build up.
	 */
	private String imageInfos = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_return);

		initViews();
		initData();
	}

	/**
	 * Given this activity so it can read picPath, picIndex, submitUrl and the other fields when a
	 * code is posted.
	 */
	Handler handler = new ReturnHandler(this);

	/**
	 * Defaults to "1"; a tap on the return-goods view sets "0" and a tap on the exchange view sets
	 * "1".
	 */
	private String returnType = "1";

	private void initViews() {
		findViewById(R.id.return_back_iv).setOnClickListener(this);

		productPicIv = (ImageView) findViewById(R.id.return_pic_iv);
		introduceTv = (TextView) findViewById(R.id.return_introduce_tv);
		numTv = (TextView) findViewById(R.id.return_num_tv);

		returnGoodsTv = (TextView) findViewById(R.id.return_return_goods_tv);
		returnGoodsTv.setOnClickListener(this);

		exchangeGoodsTv = (TextView) findViewById(R.id.return_exchange_goods_tv);
		exchangeGoodsTv.setOnClickListener(this);

		contentEt = (EditText) findViewById(R.id.return_content_et);

		deletePic1Iv = (ImageView) findViewById(R.id.return_delete_pic1_iv);
		pic1Iv = (ImageView) findViewById(R.id.return_pic1_iv);
		deletePic1Iv.setOnClickListener(this);
		pic1Iv.setOnClickListener(this);

		deletePic2Iv = (ImageView) findViewById(R.id.return_delete_pic2_iv);
		pic2Iv = (ImageView) findViewById(R.id.return_pic2_iv);
		pic2Iv.setOnClickListener(this);
		deletePic2Iv.setOnClickListener(this);

		deletePic3Iv = (ImageView) findViewById(R.id.return_delete_pic3_iv);
		pic3Iv = (ImageView) findViewById(R.id.return_pic3_iv);
		pic3Iv.setOnClickListener(this);
		deletePic3Iv.setOnClickListener(this);

		deletePic4Iv = (ImageView) findViewById(R.id.return_delete_pic4_iv);
		pic4Iv = (ImageView) findViewById(R.id.return_pic4_iv);
		pic4Iv.setOnClickListener(this);
		deletePic4Iv.setOnClickListener(this);

		submitBtn = (Button) findViewById(R.id.return_submit_btn);
		submitBtn.setOnClickListener(this);
		// Disabled after setOnClickListener, which would otherwise make it clickable; the reason
		// watcher enables it later.
		submitBtn.setClickable(false);

		reduceIv = (ImageView) findViewById(R.id.return_ivReduce);
		addIv = (ImageView) findViewById(R.id.return_ivAdd);
		quantityEt = (EditText) findViewById(R.id.return_tvNum);

		quantityEt.addTextChangedListener(new QuantityTextWatcher2(this));
		reduceIv.setOnClickListener(this);
		addIv.setOnClickListener(this);

	}

	private void initData() {
		loadingDialog = DialogUtil.createLoadingDialog(this, "加载数据中...");

		userInfo = UserDao.getInstance(this).query("table_userinfo");

		contentEt.addTextChangedListener(this);

		Intent intent = getIntent();
		orderId = intent.getStringExtra("orderId");
		productId = intent.getStringExtra("productId");

		userId = intent.getStringExtra("intent_userid");

		productName = intent.getStringExtra("product_name");
		productNum = intent.getStringExtra("product_num");
		productPic = intent.getStringExtra("product_pic");

		exchangeFlag = intent.getStringExtra("intent_huanhuo");
		returnFlag = intent.getStringExtra("intent_tuihuo");

		// An exchange flag starting with "0" locks the exchange choice and selects type "0", the
		// return-goods view.
		if (exchangeFlag != null && exchangeFlag.length() > 0) {
			if (exchangeFlag.startsWith("0")) {
				exchangeGoodsTv.setClickable(false);
				returnType = "0";
				returnGoodsTv.setBackground(getResources().getDrawable(R.drawable.textview_bolder_red));
				exchangeGoodsTv.setBackground(getResources().getDrawable(R.drawable.textview_bolder));
			}
		}

		// Runs after the exchange check, so if both flags start with "0" both views are locked and
		// type ends as "1".
		if (returnFlag != null && returnFlag.length() > 0) {
			if (returnFlag.startsWith("0")) {
				returnGoodsTv.setClickable(false);
				returnType = "1";
				exchangeGoodsTv.setBackground(getResources().getDrawable(R.drawable.textview_bolder_red));
				returnGoodsTv.setBackground(getResources().getDrawable(R.drawable.textview_bolder));
			}
		}

		if (!TextUtils.isEmpty(productPic)) {
			// Values beginning with "www" have no scheme, so a fixed base address is put in front
			// of them before loading.
			if (productPic.startsWith("www")) {
				imageLoader.displayImage("http://detail.shop.example/" + productPic, productPicIv,
						ImageOptionsFactory.createOptions(R.drawable.moren_pic, false, false));
			} else {
				imageLoader.displayImage(productPic, productPicIv, ImageOptionsFactory.createOptions(R.drawable.pic_add, false, false));
			}
		}
		introduceTv.setText("" + productName);
		// The ordered count is both the starting value in the quantity field and, through
		// productNum, the ceiling for the add button.
		quantity = productNum;
		numTv.setText("数量:" + productNum);
		quantityEt.setText(quantity);

		loginUserId = userInfo.getUserId();
	}

	private String loginUserId;

	private Bitmap picBitmap;

	private String picPath;

	/**
	 * Reads the bitmap the crop activity put under "data" because of return-data, writes it to the
	 * shared file, and shows it in the given view. Without extras it returns null and changes
	 * nothing.
	 */
	public Bitmap showCroppedImage(Intent picdata, ImageView imageView) {
		Bitmap photo = null;
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			photo = extras.getParcelable("data");
			try {
				saveBitmap(photo);
			} catch (IOException e) {
				e.printStackTrace();
			}

			Drawable drawable = new BitmapDrawable(photo);
			imageView.setImageDrawable(drawable);

		}
		return photo;
	}

	/**
	 * Sends the file at picPath as form field "pic" to an upload URL built from the stored user
	 * id, with this activity as listener. Progress, error and success then come back through the
	 * three upload callbacks below.
	 */
	final void uploadPicture() {
		loadingDialog.show();
		ImageUploader imageUploader = ImageUploader.getInstance();
		imageUploader.setUploadListener(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", "11111");

		String url = ServiceUrls.buildUploadUrl(userInfo.getUserId(), "product");
		imageUploader.uploadFile(picPath, "pic", url, params);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Unlike the camera case, this result is used whenever data is present, without checking
		// resultCode.
		case 333:
			// 是否选择，没选择就不会继续
			if (data != null) {
				data.getData().toString();
				Uri uri = data.getData();
				cropImage(uri);
			}
			break;
		case 444:

			if (resultCode == RESULT_OK) {
				// The camera result has no bitmap in its intent, so the fixed file path is rebuilt
				// and cropped through a content URI from the app's FileProvider.
				picPath = Environment.getExternalStorageDirectory() + "/myfanglue/" + "my_fanglue.jpg";
				cropImage(FileProvider.getUriForFile(this, "com.norvavo.fileprovider", new File(picPath)));
			}

			break;

		case 555:
			if (data != null) {
				// Every crop overwrites the same file, so each picture must be uploaded before
				// another is picked.
				picPath = Environment.getExternalStorageDirectory() + "/myfanglue/" + "my_fanglue.jpg";

				if (picIndex == 1) {
					picBitmap = showCroppedImage(data, pic1Iv);
				} else if (picIndex == 2) {
					picBitmap = showCroppedImage(data, pic2Iv);
				} else if (picIndex == 3) {
					picBitmap = showCroppedImage(data, pic3Iv);
				} else if (picIndex == 4) {
					picBitmap = showCroppedImage(data, pic4Iv);
				}

				// Upload starts (code 1) only if saveBitmap managed to write the file; otherwise
				// the user sees an error toast.
				if (new File(picPath).exists()) {
					handler.sendEmptyMessage(1);
				} else {
					showToast("上传文件出错!");
				}
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Requests a square crop of 300 by 300 pixels returned as a bitmap in the result extras, with
	 * result code 555 routing it back to onActivityResult.
	 */
	public void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// Lets the crop activity read a content URI, such as the FileProvider one used for camera
		// shots.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 555);
	}

	/**
	 * Writes the bitmap to the one fixed picture file that onActivityResult checks and
	 * uploadPicture sends.
	 */
	public void saveBitmap(Bitmap bm) throws IOException {
		File myCaptureFile = new File(Environment.getExternalStorageDirectory() + "/myfanglue/" + "my_fanglue.jpg");
		// 图片的文件夹可能还没有 (评价页面和头像才建它)
		myCaptureFile.getParentFile().mkdirs();
		// createNewFile does nothing when the file already exists; the stream below truncates it
		// either way.
		myCaptureFile.createNewFile();

		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(myCaptureFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// PNG is lossless, so the quality value of 100 has no effect on the output.
		bm.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
		try {
			fileOutputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fileOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUploadProgress(int total) {
		Message msg = Message.obtain();
		msg.what = 5;
		msg.arg1 = total;
		handler.sendMessage(msg);
	}

	@Override
	public void onUploadError(int index) {
		Message msg = Message.obtain();
		msg.what = 4;
		msg.arg1 = index;
		handler.sendMessage(msg);
	}

	@Override
	public void onUploadSuccess(int total, String path) {
		Message msg = Message.obtain();
		msg.what = 2;
		msg.arg1 = total;
		msg.obj = path;
		handler.sendMessage(msg);

	}

	private String quantity = "";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_back_iv:
			finish();
			break;

		case R.id.return_return_goods_tv:
			returnType = "0";
			returnGoodsTv.setBackground(getResources().getDrawable(R.drawable.textview_bolder_red));
			exchangeGoodsTv.setBackground(getResources().getDrawable(R.drawable.textview_bolder));

			break;

		case R.id.return_exchange_goods_tv:
			returnType = "1";
			exchangeGoodsTv.setBackground(getResources().getDrawable(R.drawable.textview_bolder_red));
			returnGoodsTv.setBackground(getResources().getDrawable(R.drawable.textview_bolder));

			break;

		case R.id.return_ivReduce:
			// Decrements while the value is above 1, so the field never goes below 1 through this
			// button; for example 2 becomes 1, then stays 1.
			quantity = quantityEt.getText().toString().trim();
			int total = Integer.parseInt(quantity);
			if (total > 1) {
				total = total - 1;
				quantity = total + "";
				quantityEt.setText(quantity);
			}
			break;

		case R.id.return_ivAdd:
			quantity = quantityEt.getText().toString().trim();
			int total2 = Integer.parseInt(quantity);
			int productMaxNum = Integer.parseInt(productNum);
			// Increments until the value equals the ordered count; with productNum 3 the sequence
			// is 1, 2, 3, then no change.
			if (total2 != productMaxNum) {
				total2 = total2 + 1;
				quantity = total2 + "";
				quantityEt.setText(quantity);
			}

			break;

		case R.id.return_pic1_iv:
			picIndex = 1;
			// Code 111 starts picture selection for the slot just stored in picIndex.
			handler.sendEmptyMessage(111);

			break;

		case R.id.return_delete_pic1_iv:
			pic1Iv.setImageDrawable(this.getResources().getDrawable(R.drawable.pic_add));
			pic1Url = "";
			// Slot 1 keeps its picture view visible with the add placeholder, while the delete
			// handlers for slots 2 to 4 also hide their picture views.
			deletePic1Iv.setVisibility(View.GONE);
			break;

		case R.id.return_pic2_iv:
			picIndex = 2;
			handler.sendEmptyMessage(111);
			break;

		case R.id.return_delete_pic2_iv:
			pic2Iv.setImageDrawable(this.getResources().getDrawable(R.drawable.pic_add));
			pic2Url = "";
			deletePic2Iv.setVisibility(View.GONE);
			pic2Iv.setVisibility(View.GONE);
			break;

		case R.id.return_pic3_iv:
			picIndex = 3;
			handler.sendEmptyMessage(111);
			break;

		case R.id.return_delete_pic3_iv:
			pic3Iv.setImageDrawable(this.getResources().getDrawable(R.drawable.pic_add));
			pic3Url = "";
			deletePic3Iv.setVisibility(View.GONE);
			pic3Iv.setVisibility(View.GONE);
			break;

		case R.id.return_pic4_iv:
			picIndex = 4;
			handler.sendEmptyMessage(111);
			break;

		case R.id.return_delete_pic4_iv:
			pic4Iv.setImageDrawable(this.getResources().getDrawable(R.drawable.pic_add));

			deletePic4Iv.setVisibility(View.GONE);
			pic4Iv.setVisibility(View.GONE);
			pic4Url = "";
			break;
		case R.id.return_submit_btn:
			loadingDialog.show();
			quantity = quantityEt.getText().toString().trim();
			imageInfos = "";

			// Each non-empty URL is followed by a comma; with only pic1Url "a" and pic3Url "c" the
			// list becomes "a,c,".
			if (!TextUtils.isEmpty(pic1Url)) {
				imageInfos += pic1Url + ",";
			}

			if (!TextUtils.isEmpty(pic2Url)) {
				imageInfos += pic2Url + ",";
			}

			if (!TextUtils.isEmpty(pic3Url)) {
				imageInfos += pic3Url + ",";
			}

			if (!TextUtils.isEmpty(pic4Url)) {
				imageInfos += pic4Url + ",";
			}

			// Only the reason text is percent-encoded; the other values go in as stored.
			submitUrl = ServiceUrls.ea046Url + "&callMenId=" + loginUserId + "&type=" + returnType + "&orderId=" + orderId + "&productId="
					+ productId + "&cases=" + Uri.encode(caseText) + "&imageInfos=" + imageInfos + "&productNum=" + quantity;
			// Code 112 hands the finished submitUrl to the handler, with the loading dialog
			// already showing.
			handler.sendEmptyMessage(112);

			break;
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Trimming means a reason made only of spaces counts as empty and keeps submit disabled.
		caseText = s.toString().trim();
		if (TextUtils.isEmpty(caseText)) {
			submitBtn.setClickable(false);
			submitBtn.setBackground(getResources().getDrawable(R.drawable.btn_grey_style));
		} else {
			submitBtn.setBackground(getResources().getDrawable(R.drawable.buttonstyle));
			submitBtn.setClickable(true);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Repeats the toggle from onTextChanged with the final text, so the button state matches
		// the field after each edit.
		caseText = s.toString().trim();
		if (TextUtils.isEmpty(caseText)) {
			submitBtn.setClickable(false);
			submitBtn.setBackground(getResources().getDrawable(R.drawable.btn_grey_style));
		} else {
			submitBtn.setBackground(getResources().getDrawable(R.drawable.buttonstyle));
			submitBtn.setClickable(true);
		}
	}

}
