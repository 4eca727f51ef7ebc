/*
 * Shows and edits the signed-in user's profile. It fills the rows from the stored user record,
 * opens editor screens or pickers for single fields, and runs a pick, crop and upload flow for the
 * head portrait. Results come back in onActivityResult: one switch handles the image request codes
 * 333, 444 and 555, and a second applies text returned under request codes 1 to 4. Upload
 * progress, success and failure are forwarded to MyInfoHandler as messages 5, 2 and 4, and both
 * back paths post message 144 instead of finishing directly. Listeners built with this activity
 * can use sendMessage and the package-private fields.
 */
package com.obtanex.fanglue.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norvavo.R;
import com.nostra13.example.universalimageloader.UILApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.obtanex.fanglue.common.ActionSheetBuilder;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.ImageOptionsFactory;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.common.ThemeColor;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.model.Customer;
import com.obtanex.fanglue.net.ImageUploader;
import com.obtanex.fanglue.net.UploadListener;
import com.obtanex.fanglue.widget.CircularImage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息界面
 */
public class ActivityMyInfo extends BaseActivity implements View.OnClickListener, UploadListener {

    CircularImage headPortraitIv;
    private TextView usernameTv;
    private TextView nickNameTv;
    private TextView realNameTv;
    private TextView idNumTv;
    TextView birthdayTv;
    TextView sexTv;
    private TextView homeAddUpTv;
    private TextView homeAddDownTv;
    private TextView workUnitTv;
    private TextView workAddUpTv;
    private TextView workAddDownTv;

    private String today;
    String birthdayText;

    int selectedSex;

    private String birthday;
    String birthdayEditUrl;

    /**
     * Local path of the head image file. It is set in onActivityResult for codes 444 and 555 and
     * read by uploadHeadPortrait.
     */
    private String imagePath;
    Bitmap headBitmap;
    private DisplayImageOptions displayOptions;
    Dialog loadingDialog;

    String sexEditUrl;
    String userImgPath;

    /**
     * Shows the loading dialog, registers this activity as listener on the shared ImageUploader,
     * and uploads imagePath as form field pic to a URL built from the user id and the "user" type.
     * imagePath must already be set; the 555 result path sets it before posting message 1.
     */
    final void uploadHeadPortrait() {
        loadingDialog.show();
        ImageUploader uploader = ImageUploader.getInstance();
        // Because the uploader is a shared instance, this replaces any listener set earlier, so
        // callbacks go to the latest caller.
        uploader.setUploadListener(this);
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderId", "11111");
        String uploadUrl = ServiceUrls.buildUploadUrl(userInfo.getUserId(), "user");
        uploader.uploadFile(imagePath, "pic", uploadUrl, params);
    }

    public void initViews() {
        findViewById(R.id.my_info_back_iv).setOnClickListener(this);
        headPortraitIv = (CircularImage) findViewById(R.id.my_info_head_portrait1_iv);
        headPortraitIv.createAppDirectory();
        headPortraitIv.setOnClickListener(this);

        usernameTv = (TextView) findViewById(R.id.my_info_username_tv);

        findViewById(R.id.my_info_head_portrait2_iv).setOnClickListener(this);

        findViewById(R.id.my_info_nick_name).setOnClickListener(this);
        nickNameTv = (TextView) findViewById(R.id.my_info_nick_name_tv);

        findViewById(R.id.my_info_real_name).setOnClickListener(this);
        realNameTv = (TextView) findViewById(R.id.my_info_real_name_tv);

        findViewById(R.id.my_info_id_num).setOnClickListener(this);
        idNumTv = (TextView) findViewById(R.id.my_info_id_num_tv);

        findViewById(R.id.my_info_birthday).setOnClickListener(this);
        birthdayTv = (TextView) findViewById(R.id.my_info_birthday_tv);
        findViewById(R.id.my_info_sex).setOnClickListener(this);
        sexTv = (TextView) findViewById(R.id.my_info_sex_tv);

        findViewById(R.id.my_info_home_add).setOnClickListener(this);
        homeAddUpTv = (TextView) findViewById(R.id.my_info_home_add_up_tv);
        homeAddDownTv = (TextView) findViewById(R.id.my_info_home_add_down_tv);

        workUnitTv = (TextView) findViewById(R.id.my_info_work_unit_tv);
        workAddUpTv = (TextView) findViewById(R.id.my_info_work_add_up_tv);
        workAddDownTv = (TextView) findViewById(R.id.my_info_work_add_down_tv);

        findViewById(R.id.my_info_security_settings).setOnClickListener(this);
    }

    @Override
    public void onUploadProgress(int progress) {
        Message msg = Message.obtain();
        msg.what = 5;
        msg.arg1 = progress;
        handler.sendMessage(msg);
    }

    @Override
    public void onUploadSuccess(int statusCode, String responseString) {
        Message msg = Message.obtain();
        msg.what = 2;
        msg.arg1 = statusCode;
        msg.obj = responseString;
        handler.sendMessage(msg);
    }

    /**
     * Initialized when the activity is constructed, before any callback or click can post to it,
     * even though it is declared after methods that use it.
     */
    Handler handler = new MyInfoHandler(this);

    /**
     * Asks the system crop activity for a 1:1 crop scaled to 150 by 150 pixels, with the bitmap
     * returned in the result intent. The answer arrives in onActivityResult under request code
     * 555. Read permission is granted so the crop activity can open a content URI.
     */
    public void cropImage(Uri uri) {
        // 调用系统中自带的图片剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 555);
    }

    /**
     * Each text row is filled only when the stored value is non-empty, so empty values keep the
     * layout's default text. Must run after initViews, because every TextView written here is
     * found there.
     */
    public void initData() {
        loadingDialog = DialogUtil.createLoadingDialog(ActivityMyInfo.this, "加载数据中...");
        userInfo = UserDao.getInstance(ActivityMyInfo.this).query("table_userinfo");
        if (!TextUtils.isEmpty(userInfo.getNickName()))
            nickNameTv.setText(userInfo.getNickName());
        if (!TextUtils.isEmpty(userInfo.getWorkUnit()))
            workUnitTv.setText(userInfo.getWorkUnit());
        if (!TextUtils.isEmpty(userInfo.getHomeArrInfo()))
            homeAddDownTv.setText(userInfo.getHomeArrInfo());
        if (!TextUtils.isEmpty(userInfo.getHomeArr()))
            homeAddUpTv.setText(userInfo.getHomeArr());
        Customer customer = userInfo.getCustomer();
        // The customer part may be absent. Real name, ID number, birthday and sex are shown only
        // when it exists.
        if (customer != null) {
            realNameTv.setText(customer.getRealName());
            idNumTv.setText(customer.getCertId());
        }
        usernameTv.setText(userInfo.getUserName());
        // Without a customer the birthday is null, so the else branch below runs.
        birthday = customer != null ? customer.getBirthdayCh() : null;
        if (!TextUtils.isEmpty(birthday)) {
            birthdayTv.setText(birthday);
        } else {
            // With no stored birthday, today's date is kept in yyyy-MM-dd form and the birthday
            // row is cleared.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
            today = formatter.format(curDate);
            birthdayTv.setText("");
        }
        if (customer != null) {
            // Concatenating with "" turns the sex value into its text form before the lookup.
            sexTv.setText(CommonUtils.getSexText("" + userInfo.getCustomer().getSex()));
        }

        displayOptions = ImageOptionsFactory.createOptions(R.drawable.myinfo_head_portrait, true, true);
        // The stored image name is appended to a fixed image-host prefix.
        String headUrl = "http://detail.images.example/" + userInfo.getUserImg();
        imageLoader.displayImage(headUrl, headPortraitIv, displayOptions);

        // The district list is held on the application class. If it has not been loaded yet, the
        // dialog is shown and message 111 is posted.
        if (UILApplication.districts == null) {
            loadingDialog.show();
            handler.sendEmptyMessage(111);
        }
    }

    @Override
    public void onUploadError(int statusCode) {
        Message msg = Message.obtain();
        msg.what = 4;
        msg.arg1 = statusCode;
        handler.sendMessage(msg);
    }

    /**
     * Lets collaborators post a message with a code and a string payload without holding the
     * handler.
     */
    public void sendMessage(int what, String obj) {
        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Image requests are handled first. This switch and the one on resultCode below both run
        // for every result, but the second acts only on request codes 1 to 4.
        switch (requestCode) {
            case 333:
                // Only the presence of data is checked here, not resultCode.
                if (data != null) {
                    String imagePath = data.getData().toString();
                    Uri uri = data.getData();
                    cropImage(uri);
                    CommonUtils.log("333----------" + imagePath);
                }
                break;
            case 444:
                if (resultCode == RESULT_OK) {
                    // The photo is read from this fixed path under external storage and handed to
                    // the crop activity as a FileProvider content URI.
                    imagePath = Environment.getExternalStorageDirectory() + "/myfanglue/my_fanglue.jpg";
                    File file = new File(imagePath);
                    cropImage(FileProvider.getUriForFile(this, "com.norvavo.fileprovider", file));
                    CommonUtils.log("444----------");
                }
                break;
            case 555:
                if (data != null) {
                    // Same fixed path as in the camera case. The crop result is loaded into the
                    // head view, message 1 is posted only when the file exists, and otherwise a
                    // toast reports the error.
                    imagePath = Environment.getExternalStorageDirectory() + "/myfanglue/my_fanglue.jpg";
                    headBitmap = headPortraitIv.loadImageFromIntent(data, headPortraitIv);
                    CommonUtils.log("555----------" + imagePath);
                    File headFile = new File(imagePath);
                    if (headFile.exists()) {
                        handler.sendEmptyMessage(1);
                    } else {
                        showToast("上传文件出错!");
                    }
                }
                break;
            default:
                break;
        }
        switch (resultCode) {
            case RESULT_OK:
                if (data != null) {
                    String text;
                    String newText;
                    String address;
                    // Request codes 1 and 3 are started in onClick. Each code picks which row
                    // receives the text from intent_edit_return_acy; codes 3 and 4 also take a
                    // region from intent_html_callback. For example, code 3 puts the region in
                    // homeAddUpTv and the detail in homeAddDownTv.
                    if (requestCode == 1) {//修改昵称
                        text = data.getStringExtra("intent_edit_return_acy");
                        nickNameTv.setText(text);
                        CommonUtils.log("------修改昵称----------" + text);
                    } else if (requestCode == 2) { //修改工作单位
                        text = data.getStringExtra("intent_edit_return_acy");
                        workUnitTv.setText(text);
                        CommonUtils.log("------修改工作单位----------" + text);
                    } else if (requestCode == 3) { //修改家庭住址
                        address = data.getStringExtra("intent_html_callback");
                        homeAddUpTv.setText(address);
                        newText = data.getStringExtra("intent_edit_return_acy");
                        homeAddDownTv.setText(newText);
                        CommonUtils.log("------修改家庭地址----------" + newText);
                    } else if (requestCode == 4) { //修改工作地址
                        address = data.getStringExtra("intent_html_callback");
                        workAddUpTv.setText(address);
                        newText = data.getStringExtra("intent_edit_return_acy");
                        workAddDownTv.setText(newText);
                        CommonUtils.log("------修改工作地址----------" + newText);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish here. It posts message 144, the same as the back icon does.
        handler.sendEmptyMessage(144);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_info_back_iv:
                handler.sendEmptyMessage(144);
                break;
            case R.id.my_info_nick_name:
                Intent nick = new Intent();
                nick.setClass(ActivityMyInfo.this, ActivityEditModify.class);
                nick.putExtra("intent_edit_acy", 1);
                // The current nickname is passed trimmed. Both intent_edit_acy 1 and request code
                // 1 identify the nickname field.
                nick.putExtra("intent_data", nickNameTv.getText().toString().trim());
                startActivityForResult(nick, 1);
                break;
            case R.id.my_info_birthday:
                Calendar calendar = Calendar.getInstance();
                // The picker opens on today's date; Calendar.MONTH is zero-based, as
                // DatePickerDialog expects. The chosen date goes to BirthdayDateSetListener.
                new DatePickerDialog(ActivityMyInfo.this, new BirthdayDateSetListener(ActivityMyInfo.this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.my_info_sex:
                // Each sheet item's listener is given this activity; nothing in this method reacts
                // to the choice itself.
                new ActionSheetBuilder(ActivityMyInfo.this).builder().setTitle("请选择").setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("男", ThemeColor.Blue, new MaleSelectListener(ActivityMyInfo.this)).addSheetItem("女", ThemeColor.Blue, new FemaleSelectListener(ActivityMyInfo.this)).show();
                break;
            case R.id.my_info_home_add:
                Intent homeAdd = new Intent(ActivityMyInfo.this, ActivityRegionSelection.class);
                homeAdd.putExtra("intent_edit_acy", 3);
                homeAdd.putExtra("intent_data", homeAddDownTv.getText().toString().trim());
                startActivityForResult(homeAdd, 3);
                break;
            case R.id.my_info_head_portrait1_iv:
            case R.id.my_info_head_portrait2_iv:
                // Both head-portrait views open the same album-or-camera sheet.
                new ActionSheetBuilder(ActivityMyInfo.this).builder().setTitle("请选择照片").setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("相册", ThemeColor.Blue, new AlbumPickListener(ActivityMyInfo.this)).addSheetItem("拍照", ThemeColor.Blue, new CameraPickListener(ActivityMyInfo.this)).show();
                break;
            case R.id.my_info_security_settings://安全设置
                Intent setting = new Intent(ActivityMyInfo.this, ActivitySecuritySettings.class);
                // Passes the user id and phone taken from the stored user record.
                setting.putExtra("intent_security", userInfo.getUserId());
                setting.putExtra("intent_phone", userInfo.getPhone());
                startActivity(setting);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView. initViews runs before initData because initData writes
        // into the views it finds.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        initViews();
        initData();
    }
}
