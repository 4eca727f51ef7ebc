/*
 * First step of password reset: the user enters a phone number and answers an image captcha before
 * a lookup request starts. This class watches the phone box itself, and the captcha box has a
 * separate watcher built with this activity. afterTextChanged enables the submit button only when
 * both phone and captchaAnswer are non-empty. On submit the phone format and the captcha answer
 * are checked, url is set to the find-by-phone address, the loading dialog is shown and message
 * 111 is sent to the handler. The static instance lets the final reset screen finish this one.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.model.RequestResult;
import com.obtanex.fanglue.common.CaptchaManager;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.ServiceUrls;

public class ActivityForgetPwdOne extends BaseActivity implements TextWatcher, View.OnClickListener {

    private EditText usernameInput;
    private EditText verifyCodeInput;
    private ImageView captchaView;
    Button submitButton;
    String phone;
    String captchaAnswer;
    private CaptchaManager captchaHelper;
    Dialog loadingDialog;
    String url;
    RequestResult requestData;
    private TextView titleView;
    /**
     * Static handle cleared in onDestroy. ActivityForgetPwdFour finishes this screen through it.
     */
    public static ActivityForgetPwdOne instance = null;
    boolean isPayPasswordReset;
    /**
     * Receives what 111 only after url has been set and the loading dialog shown.
     */
    Handler handler = new ForgetPwdOneHandler(this);

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        phone = "search".toString().trim();
        CommonUtils.log("--afterTextChanged--mUserInput:" + phone);
        if (phone == null || captchaAnswer == null
                || phone.length() == 0 || captchaAnswer.length() == 0) {
            submitButton.setBackground(getResources().getDrawable(
                    R.drawable.btn_grey_style));
            submitButton.setClickable(false);
        } else {
            submitButton
                    .setBackground(getResources().getDrawable(R.drawable.buttonstyle));
            submitButton.setClickable(true);
        }
    }

    public void initViews() {
        findViewById(R.id.forget_back_iv).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.forget_title_iv);
        // 填写手机号
        usernameInput = (EditText) findViewById(R.id.for_username_et);
        // 输入图形验证码
        verifyCodeInput = (EditText) findViewById(R.id.forget_verifate_code_et);

        usernameInput.addTextChangedListener(this);
        verifyCodeInput
                .addTextChangedListener(new ForgetPwdOneTextWatcher(this));
        captchaView = (ImageView) findViewById(R.id.forget_pic_code_iv);
        captchaView.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.forget_submit_btn);
        submitButton.setOnClickListener(this);
        // Disabled from the start, so the button stays unusable until the watchers see text in
        // both fields.
        submitButton.setClickable(false);
    }

    public void initData() {
        instance = this;
        captchaHelper = new CaptchaManager();
        // Each getCaptcha().createBitmap() call draws the helper's current captcha. The same
        // helper later supplies the code that the answer is compared against.
        captchaView.setImageBitmap(captchaHelper.getCaptcha().createBitmap());
        loadingDialog = DialogUtil.createLoadingDialog(this, "加载数据中...");
        Intent intent = getIntent();
        isPayPasswordReset = intent.getBooleanExtra("intent_data", false);
        if (isPayPasswordReset) {
            titleView.setText("忘记支付密码");
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The phone text is trimmed, so a box holding only spaces counts as empty and keeps the
        // button grey and unclickable.
        phone = s.toString().trim();
        CommonUtils.log("--afterTextChanged--mUserInput:" + phone);
        // Example: with a phone typed but captchaAnswer still null, the first branch runs and the
        // button stays disabled.
        if (phone == null || captchaAnswer == null
                || phone.length() == 0 || captchaAnswer.length() == 0) {
            submitButton.setBackground(getResources().getDrawable(
                    R.drawable.btn_grey_style));
            submitButton.setClickable(false);
        } else {
            submitButton
                    .setBackground(getResources().getDrawable(R.drawable.buttonstyle));
            submitButton.setClickable(true);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_back_iv:
                finish();
                break;
            case R.id.forget_pic_code_iv:
                // Tapping the image redraws it from the helper. Submit compares the answer with
                // whatever code the helper holds at that moment.
                captchaView.setImageBitmap(captchaHelper.getCaptcha().createBitmap());
                break;
            case R.id.forget_submit_btn:
                // The comparison below ignores case, so an answer of "ab3d" matches a code of
                // "AB3D".
                String captchaCode = captchaHelper.getCaptcha().getCode();
                // The phone format is checked first, so a bad phone shows its toast even when the
                // captcha answer is also wrong.
                if (CommonUtils.isValidPhone(phone)) {
                    if (captchaAnswer.equalsIgnoreCase(captchaCode)) {
                        // The phone is appended as typed, after it has passed isValidPhone.
                        url = ServiceUrls.findUserByPhoneUrl + "&phone="
                                + phone;
                        loadingDialog.show();
                        handler.sendEmptyMessage(111);
                    } else {
                        showToast("图片验证码输入错误!");
                    }
                } else {
                    showToast("手机格式不正确");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);

        initViews();
        initData();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    protected void onDestroy() {
        // The handle is cleared only while it still points at this screen, so a newer copy keeps
        // its own.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
