/*
 * Second step of the forgot-password flow, which shows the user name and a masked phone number
 * taken from the intent, sends an SMS code on request and checks the code the user types.
 * Requesting a code fills phoneRequestUrl and posts a message to the handler. Submitting calls
 * HttpRequester directly, with success and failure callbacks built around this activity. The three
 * TextWatcher methods keep verifyInput trimmed and recolour the next button, and onClick reads
 * that field. A 60-second countdown timer is created in initData and cancelled in onDestroy.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.ServiceUrls;

/**
 * 忘记密码第二步界面,输入手机验证码页面
 */

public class ActivityForgetPwdTwo extends BaseActivity implements View.OnClickListener, TextWatcher {
    /**
     * Set in initData and cleared in onDestroy only while it still points to this screen.
     */
    public static ActivityForgetPwdTwo instance = null;

    private TextView usernameTv, phoneTv, titleTv;
    TextView getCodeTv;
    private EditText verifyCodeEt;
    private Button nextBtn;
    private String username;
    String userId;
    private String phone;
    boolean isPayPwdMode;
    String tokenValue;
    CountDownTimer countDownTimer;
    /**
     * Trimmed code from the input field, refreshed on every edit; it is null until the first edit,
     * and TextUtils.isEmpty treats that as empty in onClick.
     */
    private String verifyInput;
    /**
     * Filled just before the code-request message is posted, so it is set whenever the handler
     * handles that message.
     */
    String phoneRequestUrl;
    String pendingInput;
    String message;
    String phoneCode;
    private String requestUrl;

    /**
     * Built around this activity; onClick posts the code-request message to it.
     */
    Handler handler = new ForgetPwdTwoHandler(this);

    Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_two);
        initViews();
        initData();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from reaching this screen after it is destroyed; the null
        // check covers a timer that was never created.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void initViews() {
        findViewById(R.id.forget2_back_iv).setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.forget2_title_iv);
        // Kept in a field so the text watcher can swap its background; its click listener is set
        // through a second lookup of the same id.
        nextBtn = (Button) findViewById(R. id.forget2_submit_btn);
        findViewById(R.id.forget2_submit_btn).setOnClickListener(this);
        phoneTv = (TextView) findViewById(R.id.forget2_phonenum_tv);
        usernameTv = (TextView) findViewById(R.id.forget2_username_tv);
        verifyCodeEt = (EditText) findViewById(R.id.forget2_verificate_code_et);
        verifyCodeEt.addTextChangedListener(this);
        getCodeTv = (TextView) findViewById(R.id.forget2_get_verificate_tv);
        getCodeTv.setOnClickListener(ActivityForgetPwdTwo.this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming makes input of only spaces count as empty, so the button turns grey; e.g. " 12
        // " is stored as "12".
        verifyInput = s.toString().trim();
        CommonUtils.log("--onTextChanged--mVerifyInput:" + verifyInput);
        if (verifyInput == null || verifyInput.length() == 0) {
            nextBtn.setBackground(getResources().getDrawable(R.drawable.btn_grey_style));
        } else {
            nextBtn.setBackground(getResources().getDrawable(R.drawable.buttonstyle));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs the same update after each edit, so verifyInput and the button colour always follow
        // the final text.
        verifyInput = s.toString().trim();
        CommonUtils.log("--afterTextChanged--mVerifyInput:" + verifyInput);
        if (verifyInput == null || verifyInput.length() == 0) {
            nextBtn.setBackground(getResources().getDrawable(R.drawable.btn_grey_style));
        } else {
            nextBtn.setBackground(getResources().getDrawable(R.drawable.buttonstyle));
        }
    }

    public void initData() {
        loadingDialog = DialogUtil.createLoadingDialog(this,"正在加载中");
        Intent intent = getIntent();
        phone = intent.getStringExtra("intent_phone");
        userId = intent.getStringExtra("intent_userid");
        username = intent.getStringExtra("intent_username");
        isPayPwdMode = intent.getBooleanExtra("intent_data",false);
        usernameTv.setText(username);
        // The full number is kept in phone for the request URLs; only the displayed copy is
        // masked.
        phoneTv.setText(CommonUtils.maskPhone(phone));
        instance = this;

        // 60000 ms in total with a tick every 1000 ms, so 60 ticks; it is created here but not
        // started in this class.
        countDownTimer = new SmsCountDownTimer(this, 60000L, 1000L);

        if (isPayPwdMode) {
            titleTv.setText("忘记支付密码");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget2_back_iv:
                finish();
                break;

            case R.id.forget2_get_verificate_tv:
                // The loading dialog is shown and the code link is disabled before the message is
                // posted, so further taps have no effect while the request is pending.
                loadingDialog.show();
                getCodeTv.setClickable(false);
                Message message = handler.obtainMessage();
                phoneRequestUrl = ServiceUrls.sendMobileCodeUrl + phone;
                Log.i("------phone",phoneRequestUrl);
                // The code-request message is what 222 with arg1 set to 1; it carries no URL and
                // relies on phoneRequestUrl being set just above.
                message.what = 222; message.arg1 = 1;
                handler.sendMessage(message);
                break;

            case R.id.forget2_submit_btn:
                // An empty or all-space code shows the error toast and sends nothing.
                if (!TextUtils.isEmpty(verifyInput)) {
                    // The code is appended first and the phone after it, e.g. code 1234 gives
                    // ...1234&phone= followed by the stored number.
                    requestUrl = ServiceUrls.chkPhoneCodeUrl + verifyInput + "&phone=" + phone;
                    loadingDialog.show();
                    HttpRequester.request(ActivityForgetPwdTwo.this, requestUrl, new SmsSuccessCallback(this),
                            new SmsFailCallback(this));
                } else {
                    showToast("短信验证码输入错误!");
                }
                break;
        }
    }

}
