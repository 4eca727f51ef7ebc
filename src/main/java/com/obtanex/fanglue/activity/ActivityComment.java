/*
 * Screen for writing a review of an ordered product: a star rating, a text body and up to four
 * cropped photos. Order and product ids come from the launching intent, while the user id and name
 * come from the stored user record. onCreate binds the views before initData, because initData
 * attaches listeners to those views and draws into them. A photo goes from a tap on a slot, which
 * records picIndex, through a pick or camera result and a 1:1 crop, into one shared file that is
 * then uploaded. Upload callbacks, data loading and the final submit are each posted to
 * CommentHandler as numbered messages.
 */
package com.obtanex.fanglue.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import com.norvavo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.obtanex.fanglue.model.Appraisal;
import com.obtanex.fanglue.net.ImageUploader;
import com.obtanex.fanglue.net.UploadListener;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.ImageOptionsFactory;
import com.obtanex.fanglue.common.MaxSelectConfig;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.common.StringResources;
import com.obtanex.fanglue.common.UserDao;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as its own text watcher for the review box, click listener for the back button, the four
 * slots, their delete icons and submit, and upload listener for ImageUploader.
 */
public class ActivityComment extends BaseActivity implements TextWatcher, View.OnClickListener, UploadListener
{
    private View rootView;

    /**
     * Created as the activity is constructed, so it already exists when onCreate and initData
     * first post to it.
     */
    Handler handler = new CommentHandler(this);
    Dialog loadingDialog;
    private String userId;
    private String userName;
    private Intent launchIntent;
    String orderId;
    private String productId;
    private String goodsPicUrl;
    /**
     * Holds -1 when the intent lacks the extra. initData skips the detail request only when the
     * value is exactly 1.
     */
    int initValue;
    /**
     * When true, submit sends orderId as appraisalId and leaves out the oId parameter.
     */
    private boolean isChange;
    String detailUrl;
    String url;

    Appraisal appraisal;
    
    // 关闭下单流程中仍然打开的页面, 最后关闭调用者
    public static final void finishRelatedActivities(Activity invokeActivity)
    {
        // Each static instance is checked for null before finish(). finish() only requests
        // closing, and ActivityConfirmReceipt, for one, clears its instance in onDestroy, so a
        // screen that was just finished can still be non-null until then. The caller is finished
        // after all the others.
        if (null != ActivitySubmitOrder.instance)
        {
            ActivitySubmitOrder.instance.finish();
        }
        if (null != ActivityOrderDetails.instance)
        {
            ActivityOrderDetails.instance.finish();
        }
        if(ActivityCategoryDetail.instance!=null){
        	ActivityCategoryDetail.instance.finish();
        }
        if(ActivityFillOrder.instance!=null){
        	ActivityFillOrder.instance.finish();
        }
        if(ActivitySearchRecord.instance!=null){
        	ActivitySearchRecord.instance.finish();
        }
        if(ActivityTradeSuccess.instance!=null){
        	ActivityTradeSuccess.instance.finish();
        }
        if(ActivityMyStage.instance!=null){
        	ActivityMyStage.instance.finish();
        }
        if(ActivityMyStore.instance!=null){
        	ActivityMyStore.instance.finish();
        }
        if(ActivityConfirmReceipt.instance!=null){
        	ActivityConfirmReceipt.instance.finish();
        }
        if(ActivityOrderDetail.instance!=null){
        	ActivityOrderDetail.instance.finish();
        }

        invokeActivity.finish();
    }
    /**
     * Must run after initView, because it registers on evaluateEdit and displays into
     * goodsPicView, which initView assigns.
     */
    private void initData()
    {
        evaluateEdit.addTextChangedListener(this);
        loadingDialog = DialogUtil.createLoadingDialog(this,"加载数据中...");
        // The stored user record supplies userInfo, and uploadPic later reads the user id from it
        // again.
        userInfo = UserDao.getInstance(ActivityComment.this).query("table_userinfo");
        launchIntent = getIntent();
        orderId = launchIntent.getStringExtra("orderId");
        productId = launchIntent.getStringExtra("productId");
        userId = launchIntent.getStringExtra("intent_userid");
        goodsPicUrl = launchIntent.getStringExtra("intent_data");
        // Becomes -1 when the extra is absent, which counts as "not 1" in the branch below.
        initValue = launchIntent.getIntExtra("intent_chushihua", -1);
        isChange = launchIntent.getBooleanExtra("intent_is_change", false);

        // The stored record takes priority, so the intent_userid value read a few lines up is
        // replaced here.
        userId = userInfo.getUserId();
        userName = userInfo.getUserName();
        imageLoader.displayImage(goodsPicUrl, goodsPicView, ImageOptionsFactory.createOptions(R.drawable.moren_pic,false, false));
        // With no picture URL, the order URL is built first, then message 117 is posted and the
        // loading dialog is shown.
        if (TextUtils.isEmpty(goodsPicUrl))
        {
            url = ServiceUrls.ea056OrderUrl + orderId + "&productId=" + productId;
            handler.sendEmptyMessage(117);
            loadingDialog.show();
        }
        else if (initValue != 1)
        {
            // Reached only when a picture URL is present and initValue is not 1. With initValue 1,
            // neither request is made.
            detailUrl = ServiceUrls.appraisalDetailUrl + orderId;
            handler.sendEmptyMessage(114);
        }
    }
    
    final void uploadPic()
    {
        // The dialog is shown here and stays up while the upload runs.
        loadingDialog.show();
        ImageUploader uploader = ImageUploader.getInstance();
        uploader.setUploadListener(this);
        Map<String,String> parameters = new HashMap<String,String>();
        parameters.put("orderId", orderId);
        // Uses the id from userInfo, not the userId field, with "product" as the upload category.
        String url = ServiceUrls.buildUploadUrl(userInfo.getUserId(), "product");
        // picPath must already hold the saved crop file set in onActivityResult; the file is sent
        // as form field "pic" together with orderId.
        uploader.uploadFile(picPath, "pic", url, parameters);
    }

    /**
     * Reads the crop returned inline under "data", which cropImage requests with return-data. It
     * saves the bitmap to the shared file, shows it in the given slot and returns it, or returns
     * null when there are no extras. A failed save is only logged, so the bitmap is still shown
     * and returned.
     */
    public Bitmap getCropBitmap(Intent intent, ImageView image)
    {
        Bundle extras = intent.getExtras();
        if (extras != null)
        {
            // 直接从返回数据中取出裁剪后的图片
            Bitmap bitmap = (Bitmap)extras.getParcelable("data");
            try
            {
                saveBitmap(bitmap);
            } catch (IOException e)
            {
                e.printStackTrace();
            }

            image.setImageDrawable(new BitmapDrawable(bitmap));
            return bitmap;
        }

        return null;
    }

    // ------------------------------------------------------------------------

    public void initView()
    {
        findViewById(R.id.comment_goods_back_iv).setOnClickListener(this);
        goodsPicView = (ImageView)findViewById(R.id.comment_goods_pic_iv);

        evaluateEdit = (EditText)findViewById(R.id.comment_evaluate_et);

        deletePic1View = (ImageView)findViewById(R.id.comment_delete_pic1_iv);
        pic1View = (ImageView)findViewById(R.id.comment_pic1_iv);

        deletePic1View.setOnClickListener(this);
        pic1View.setOnClickListener(this);

        deletePic2View = (ImageView)findViewById(R.id.comment_delete_pic2_iv);
        pic2View = (ImageView)findViewById(R.id.comment_pic2_iv);
        pic2View.setOnClickListener(this);
        deletePic2View.setOnClickListener(this);

        deletePic3View = (ImageView)findViewById(R.id.comment_delete_pic3_iv);
        pic3View = (ImageView)findViewById(R.id.comment_pic3_iv);
        pic3View.setOnClickListener(this);
        deletePic3View.setOnClickListener(this);

        deletePic4View = (ImageView)findViewById(R.id.comment_delete_pic4_iv);
        pic4View = (ImageView)findViewById(R.id.comment_pic4_iv);
        pic4View.setOnClickListener(this);
        deletePic4View.setOnClickListener(this);

        ratingBar = (RatingBar)findViewById(R.id.ratingbar);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));

        submitButton = (Button)findViewById(R.id.comment_submit_btn);
        submitButton.setOnClickListener(this);
        // Submit starts out disabled, and the text watcher enables it once the review text is
        // non-blank.
        submitButton.setClickable(false);
    }
    /**
     * Posts message 5 with the code in arg1, so CommentHandler does the work instead of the
     * uploader's calling thread.
     */
    @Override
    public void onUploadProgress(int errorCode)
    {
        Message message = Message.obtain();
        message.what = 5;
        message.arg1 = errorCode;
        handler.sendMessage(message);
    }
    /**
     * Posts message 2, with the code in arg1 and the server response text in obj.
     */
    @Override
    public void onUploadSuccess(int errorCode, String respnse)
    {
        Message message = Message.obtain();
        message.what = 2;
        message.arg1 = errorCode;
        message.obj = respnse;
        handler.sendMessage(message);
    }
    /**
     * Every slot writes to the same fixed file, so each crop overwrites the one before it.
     * createNewFile depends on the folder that ensureAppDir creates.
     */
    public void saveBitmap(Bitmap bitmap) throws IOException
    {
        File file = new File(Environment.getExternalStorageDirectory() + "/myfanglue/my_fanglue.jpg");
        file.createNewFile();
        FileOutputStream fOut = null;
        try
        {
            fOut = new FileOutputStream(file);
        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        // The data is written as PNG even though the file name ends in .jpg. PNG is lossless, so
        // the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try
        {
            fOut.flush();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        try
        {
            fOut.close();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Asks the system crop activity for a square crop. The result comes back to onActivityResult
     * under request code 555.
     */
    public void cropImage(Uri uri)
    {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // The read grant lets the cropper open a FileProvider content URI, as case 444 passes.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // Returns the bitmap inside the result intent instead of as a file, which getCropBitmap
        // relies on.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 555);
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }
    
    /**
     * Both this method and afterTextChanged store the trimmed text in input, which submit sends.
     * Blank text such as three spaces trims to empty, which disables the button and turns it grey.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        input = s.toString().trim();
        CommonUtils.log("--onTextChanged--mInput:" + input);
        if (TextUtils.isEmpty(input))
        {
            submitButton.setClickable(false);
            submitButton.setBackgroundColor(getResources().getColor(R.color.greywanmei));
        }
        else
        {
            submitButton.setClickable(true);
            submitButton.setBackgroundColor(getResources().getColor(R.color.red_fanglue));
        }
    }
    /**
     * Repeats the same check once the edit has been applied, so input matches the final text.
     */
    @Override
    public void afterTextChanged(Editable s)
    {
        input = s.toString().trim();
        CommonUtils.log("--afterTextChanged--mInput:" + input);
        if (TextUtils.isEmpty(input))
        {
            submitButton.setClickable(false);
            submitButton.setBackgroundColor(getResources().getColor(R.color.greywanmei));
        }
        else
        {
            submitButton.setClickable(true);
            submitButton.setBackgroundColor(getResources().getColor(R.color.red_fanglue));
        }
    }
    /** 创建生成图片的文件夹 */
    public void ensureAppDir()
    {
        // Called from onCreate before any save, because createNewFile fails when the folder is
        // missing.
        File appDir = new File(Environment.getExternalStorageDirectory() + "/myfanglue");
        if (!appDir.exists())
        {
            appDir.mkdirs();
        }
    }
    /**
     * Posts message 4 with the error code in arg1.
     */
    @Override
    public void onUploadError(int errorCode)
    {
        Message message = Message.obtain();
        message.what = 4;
        message.arg1 = errorCode;
        handler.sendMessage(message);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // 333 carries a chosen image's URI in data, 444 relies on a photo already at the shared
        // path, and 555 is the crop started by cropImage. The first two both lead to a crop, so
        // each photo reaches case 555.
        switch (requestCode)
        {
            case 333:
                if (data != null)
                {// 判断是否有选择图片
                    // The URI string is used only for the log line below.
                    String uriString = data.getData().toString();
                    Uri uri = data.getData(); 
                    cropImage(uri);
                    CommonUtils.log("333----------" + uriString);
                }
                break;
            case 444:
                if (resultCode != RESULT_OK)
                {
                    break;
                }
                // The camera result carries no usable URI, so the file is reached by its fixed
                // path through the app's FileProvider authority.
                picPath = Environment.getExternalStorageDirectory() + "/myfanglue/my_fanglue.jpg";
                Uri uri = FileProvider.getUriForFile(this, "com.norvavo.fileprovider", new File(picPath));
                cropImage(uri);
                CommonUtils.log("444----------");
                break;
            case 555:
                if (data != null)
                {
                    picPath = Environment.getExternalStorageDirectory() + "/myfanglue/my_fanglue.jpg";
                    // picIndex, set when a slot is tapped, chooses the target view. A value
                    // outside 1 to 4 shows nothing, but the existence check below still runs.
                    if (picIndex == 1)
                    {
                        bitmap = getCropBitmap(data, pic1View);
                    }
                    else if (picIndex == 2)
                    {
                        bitmap = getCropBitmap(data, pic2View);
                    }
                    else if (picIndex == 3)
                    {
                        bitmap = getCropBitmap(data, pic3View);
                    }
                    else if (picIndex == 4)
                    {
                        bitmap = getCropBitmap(data, pic4View);
                    }
                    CommonUtils.log("555----------" + picPath);
                    // Message 1 is posted only when the shared file exists, for example after
                    // saveBitmap succeeded. Otherwise an upload error toast is shown.
                    File picFile = new File(picPath);
                    if (picFile.exists())
                    {
                        handler.sendEmptyMessage(1);
                    }
                    else
                    {
                        showToast("上传文件出错!");
                    }
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.comment_goods_back_iv:
                finish();
                break;
            // Each slot records picIndex 1 to 4 before posting message 111, so the later crop
            // result knows which view to fill.
            case R.id.comment_pic1_iv:
                picIndex = 1;
                handler.sendEmptyMessage(111);
                break;
            case R.id.comment_pic2_iv:
                picIndex = 2;
                handler.sendEmptyMessage(111);
                break;
            case R.id.comment_pic3_iv:
                picIndex = 3;
                handler.sendEmptyMessage(111);
                break;
            case R.id.comment_pic4_iv:
                picIndex = 4;
                handler.sendEmptyMessage(111);
                break;
            // A delete resets its slot to the add icon, clears its path and hides the next slot.
            // For example, deleting slot 1 hides slot 2. Slot 4 has no next slot to hide.
            case R.id.comment_delete_pic1_iv:
                pic1View.setImageDrawable(getResources().getDrawable(R.drawable.pic_add));
                pic1Path = "";
                deletePic1View.setVisibility(View.GONE);
                pic2View.setVisibility(View.GONE);
                break;
            case R.id.comment_delete_pic2_iv:
                pic2View.setImageDrawable(getResources().getDrawable(R.drawable.pic_add));
                pic2Path = "";
                deletePic2View.setVisibility(View.GONE);
                pic3View.setVisibility(View.GONE);
                break;
            case R.id.comment_delete_pic3_iv:
                pic3View.setImageDrawable(getResources().getDrawable(R.drawable.pic_add));
                pic3Path = "";
                deletePic3View.setVisibility(View.GONE);
                pic4View.setVisibility(View.GONE);
                break;
            case R.id.comment_delete_pic4_iv:
                pic4View.setImageDrawable(getResources().getDrawable(R.drawable.pic_add));
                deletePic4View.setVisibility(View.GONE);
                pic4Path = "";
                break;
            case R.id.comment_submit_btn:
                loadingDialog.show();
                // Cleared on every submit, then each non-empty slot path is appended in slot order
                // with a trailing comma. For example, paths a and c give "a,c,".
                imgUrlsBuffer = "";
                if (!TextUtils.isEmpty(pic1Path))
                {
                    imgUrlsBuffer = imgUrlsBuffer + pic1Path + ",";
                }
                if (!TextUtils.isEmpty(pic2Path))
                {
                    imgUrlsBuffer = imgUrlsBuffer + pic2Path + ",";
                }
                if (!TextUtils.isEmpty(pic3Path))
                {
                    imgUrlsBuffer = imgUrlsBuffer + pic3Path + ",";
                }
                if (!TextUtils.isEmpty(pic4Path))
                {
                    imgUrlsBuffer = imgUrlsBuffer + pic4Path + ",";
                }
                if (isChange)
                {
                    // Only the review text is URL-encoded. userName and the joined image paths go
                    // in unchanged.
                    submitUrl = ServiceUrls.addEvaluationUrl + "&userId=" + userId + "&productId=" + productId
                            + "&score=" + score + "&content=" + Uri.encode(input) + "&userName=" + userName + "&imgUrls="
                            + imgUrlsBuffer + "&appraisalId=" + orderId;
                }
                else
                {
                    submitUrl = ServiceUrls.addEvaluationUrl + "&userId=" + userId + "&oId=" + orderId + "&productId="
                            + productId + "&score=" + score + "&content=" + Uri.encode(input) + "&userName=" + userName
                            + "&imgUrls=" + imgUrlsBuffer;
                }
                // Posted only after submitUrl is set, because the message carries no URL of its
                // own.
                handler.sendEmptyMessage(112);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.homeClass = this.getClass();

        StringResources.init(this);
        
        placeholderBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_addpic_unfocused);
        
        // Adds this screen to the shared MaxSelectConfig.activities list.
        MaxSelectConfig.activities.add(this);

        rootView = getLayoutInflater().inflate(R.layout.activity_comment, null);
        setContentView(rootView);
        // Order matters: the folder exists before any save, and the views are bound before
        // initData uses them.
        ensureAppDir();
        initView();
        initData();
    }
    /**
     * Stays 0 until a slot is tapped.
     */
    int picIndex;
    String uploadedPicPath;
    String pic1Path;
    String pic2Path;
    String pic3Path;
    String pic4Path;

    RatingBar ratingBar;
    /**
     * Starts at 5 and is sent as is unless it is changed. The rating listener receives this
     * activity.
     */
    int score = 5;
    DisplayImageOptions displayOptions;
    String submitUrl;
    private Button submitButton;
    ImageView goodsPicView;
    EditText evaluateEdit;

    ImageView deletePic1View;
    ImageView pic1View;
    ImageView deletePic2View;
    ImageView pic2View;
    ImageView deletePic3View;
    ImageView pic3View;
    ImageView deletePic4View;
    ImageView pic4View;
    /**
     * Always set to the same shared file path in onActivityResult before uploadPic reads it.
     */
    private String picPath;
    private Bitmap bitmap;

    private PopupWindow popupWindow = null;
    private String input;

    /**
     * Rebuilt from scratch on each submit tap.
     */
    private String imgUrlsBuffer = "";
}
