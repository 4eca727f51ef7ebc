/*
 * Runs the comment screen's flow as messages, one stage per message code, reading and writing the
 * activity's fields directly. Code 117 fetches the product picture, and its success callback posts
 * 118. Case 118 shows the picture and, unless initValue is 1, chains to 114 to load a saved
 * appraisal, which returns as 115. Code 112 submits the comment, which returns as 113. Code 2
 * takes an uploaded picture path, code 1 starts an upload, and code 111 opens the photo-source
 * sheet. All error callbacks only close a showing dialog with a toast.
 */
package com.obtanex.fanglue.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.norvavo.R;
import com.obtanex.fanglue.model.ImgModel;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.net.NetworkChecker;
import com.obtanex.fanglue.common.ActionSheetBuilder;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.ImageOptionsFactory;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.common.ThemeColor;
import com.obtanex.fanglue.widget.AlertDialogBuilder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论handler
 */
class CommentHandler  extends Handler {

    /**
     * The activity whose views, paths and loading dialog every case reads and changes.
     */
    final ActivityComment activity;

    CommentHandler(ActivityComment activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg){
        switch(msg.what){
            case 1:
                //判断当前网络是否正常
                if(NetworkChecker.isNetworkAvailable(activity)){
                    activity.uploadPic();
                }else{
                    activity.showToast("网络连接异常，请检查网络!");
                }
                break;

            case 2:
                // msg.obj must be a String. A path beginning with www counts as a successful
                // upload; any other value counts as a failure.
                activity.uploadedPicPath = (String)msg.obj;
                if(activity.uploadedPicPath.startsWith("www")){
                    // picIndex picks the slot from 1 to 4. On success the slot stores the path and
                    // shows its delete button, and slots 1 to 3 also reveal the next slot. For
                    // example, success in slot 2 sets pic2Path and shows deletePic2View and
                    // pic3View. Any other picIndex changes no slot.
                    if(activity.picIndex == 1){
                        activity.pic2View.setVisibility(View.VISIBLE);
                        activity.deletePic1View.setVisibility(View.VISIBLE);
                        activity.pic1Path = activity.uploadedPicPath;
                    }else if(activity.picIndex == 2){
                        activity.pic3View.setVisibility(View.VISIBLE);
                        activity.deletePic2View.setVisibility(View.VISIBLE);
                        activity.pic2Path = activity.uploadedPicPath;
                    }else if(activity.picIndex == 3){
                        activity.pic4View.setVisibility(View.VISIBLE);
                        activity.deletePic3View.setVisibility(View.VISIBLE);
                        activity.pic3Path = activity.uploadedPicPath;
                    }else if(activity.picIndex == 4){
                        activity.deletePic4View.setVisibility(View.VISIBLE);
                        activity.pic4Path = activity.uploadedPicPath;
                    }
                    CommonUtils.log("---------" + activity.uploadedPicPath + "---------");
                    activity.showToast("上传文件成功!");
                }else{
                    // On failure the same slot shows the add placeholder again and its path is
                    // reset to an empty string.
                    if(activity.picIndex == 1){
                        activity.pic1View.setImageDrawable(activity.getResources().getDrawable(R.drawable.pic_add));
                        activity.pic1Path = "";
                    }else if(activity.picIndex == 2){
                        activity.pic2View.setImageDrawable(activity.getResources().getDrawable(R.drawable.pic_add));
                        activity.pic2Path = "";
                    }else if(activity.picIndex == 3){
                        activity.pic3View.setImageDrawable(activity.getResources().getDrawable(R.drawable.pic_add));
                        activity.pic3Path = "";
                    }else if(activity.picIndex == 4){
                        activity.pic4View.setImageDrawable(activity.getResources().getDrawable(R.drawable.pic_add));
                        activity.pic4Path = "";
                    }
                    activity.showToast("上传文件失败!");
                    CommonUtils.log("----UPLOAD_FILE_DONE----" + activity.uploadedPicPath);
                }

                // The dialog is dismissed after both outcomes. loadingDialog must be non-null
                // here, unlike in the error callbacks, which check for null.
                activity.loadingDialog.dismiss();

                break;

            case 117:
                // A success posts the response body as code 118. A failure only closes a showing
                // dialog with a toast.
                HttpRequester.request(activity, activity.url,
                        new SearchPicSuccessCallback(this),
                        new SearchPicErrorCallback(this));
                break;
            case 118:
                String json2 = (String)msg.obj;
                // The body is parsed only if it contains the marker string. The picture path comes
                // from result.product.searchPic, and an empty path leaves goodsPicView unchanged.
                if(json2.contains("000000")){
                    try {
                        JSONObject object = new JSONObject(json2);
                        JSONObject object1 = object.getJSONObject("result");
                        JSONObject product = object1.getJSONObject("product");
                        String searchPic = product.getString("searchPic");

                        if(!TextUtils.isEmpty(searchPic)){
                            activity.imageLoader.displayImage("http://detail.shop.example/" + searchPic, activity.goodsPicView,
                                    ImageOptionsFactory.createOptions(R.drawable.pic_add,false, false));
                        }
                    } catch (JSONException e) {
                        // A parse error is only logged; the flow still reaches the initValue check
                        // below.
                        CommonUtils.logWarning("ActivityComment:解析出错!");
                    }

                }

                // Whatever the parse outcome, an initValue other than 1 builds detailUrl from the
                // appraisal base URL plus orderId and sends code 114. With initValue 1 the chain
                // stops here, and this case closes no dialog.
                if(activity.initValue != 1){
                    activity.detailUrl = ServiceUrls.appraisalDetailUrl + activity.orderId;
                    activity.handler.sendEmptyMessage(114);
                }
                break;

            case 114:
                // A success posts the body as code 115. A failure only closes a showing dialog
                // with a toast.
                HttpRequester.request(activity, activity.detailUrl,
                        new ProductDetailSuccessCallback(this),
                        new ProductDetailErrorCallback(this));

                break;
            case 115:
                String json3 = (String)msg.obj;
                // Only a body containing the marker is parsed into activity.appraisal; otherwise
                // the form is left unchanged and only the dialog is closed.
                if(json3.contains("000000")){
                    activity.appraisal = JsonParser.parseAppraisal(json3);
                    if(TextUtils.isEmpty(activity.appraisal.getContent())){
                        activity.evaluateEdit.setText("");
                    }else{
                        activity.evaluateEdit.setText(activity.appraisal.getContent());
                    }
                    // setRating also triggers RatingChangeListener, with fromUser false. That
                    // listener copies the value into activity.score and raises a 0 to 1.
                    activity.ratingBar.setRating(activity.appraisal.getScore());
                    activity.displayOptions = ImageOptionsFactory.createOptions(R.drawable.pic_add,false, false);

                    List<ImgModel> imgList = activity.appraisal.getImages();

                    activity.imageLoader.displayImage("http://detail.shop.example/"
                            + activity.appraisal.getProduct().getSearchPic(),
                            activity.goodsPicView,activity.displayOptions);

                        // Images fill slots 1 to 4 in list order. Each one shows its delete button
                        // and the next slot, and stores its path in the matching picNPath. Images
                        // after the fourth are ignored. For example, two images fill slots 1 and 2
                        // and leave slot 3 visible but empty.
                        for(int i = 0; i < imgList.size(); i++){
                            if(i == 0){
                                activity.imageLoader.displayImage("http://detail.shop.example/" + imgList.get(i).getImgPath(), activity.pic1View,activity.displayOptions);
                                activity.deletePic1View.setVisibility(View.VISIBLE);
                                activity.pic2View.setVisibility(View.VISIBLE);
                                activity.pic1Path = imgList.get(i).getImgPath();
                            }else if(i == 1){
                                activity.imageLoader.displayImage("http://detail.shop.example/" + imgList.get(i).getImgPath(), activity.pic2View,activity.displayOptions);
                                activity.deletePic2View.setVisibility(View.VISIBLE);
                                activity.pic3View.setVisibility(View.VISIBLE);
                                activity.pic2Path = imgList.get(i).getImgPath();
                            }else if(i == 2){
                                activity.imageLoader.displayImage("http://detail.shop.example/" + imgList.get(i).getImgPath(), activity.pic3View,activity.displayOptions);
                                activity.deletePic3View.setVisibility(View.VISIBLE);
                                activity.pic4View.setVisibility(View.VISIBLE);
                                activity.pic3Path = imgList.get(i).getImgPath();
                            }else if(i == 3){
                                activity.imageLoader.displayImage("http://detail.shop.example/" + imgList.get(i).getImgPath(), activity.pic4View,activity.displayOptions);
                                activity.deletePic4View.setVisibility(View.VISIBLE);
                                activity.pic4Path = imgList.get(i).getImgPath();
                            }
                        }
                }

                activity.loadingDialog.dismiss();
                break;

            case 113:
                String json4 = (String)msg.obj;
                CommonUtils.log(json4);
                // A body containing the marker counts as success: the result is set to RESULT_OK
                // and the activity is passed to ActivityComment.finishRelatedActivities. Any other
                // body opens a failure dialog whose button listener does nothing.
                if(json4.contains("000000")){
                    CommonUtils.log("评价成功!");
                    activity.setResult(Activity.RESULT_OK);
                    ActivityComment.finishRelatedActivities(activity);
                }else{
                    new AlertDialogBuilder(activity)
                            .create()
                            .setMessage("评价失败!")
                            .setPositiveButton("确定", new NoopDialogClickListener(this))
                            .show();
                    CommonUtils.logWarning("评价失败!");
                }

                activity.loadingDialog.dismiss();
                break;
            case 112:
                // A success posts the response body as code 113. A failure only closes a showing
                // dialog with a toast.
                HttpRequester.request(activity, activity.submitUrl,
                        new CommentSuccessCallback(this),
                        new CommentErrorCallback(this));
                break;

            case 111:
                // Offers album and camera as photo sources. Their listeners receive the activity,
                // not this handler.
                ActionSheetBuilder builder = new ActionSheetBuilder(activity);
                builder.builder().setTitle("请选择照片").setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("相册", ThemeColor.Blue, new AlbumPickListener(activity))
                        .addSheetItem("拍照", ThemeColor.Blue, new CameraPickListener(activity))
                        .show();
                break;
            default:
                break;
        }
    }

}
