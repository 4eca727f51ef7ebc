/*
 * Drives a three-step change of the login password inside one screen. Step one checks an SMS
 * verification code, step two sends the old and new password, and step three shows a finish page.
 * The step field and the visibility of the three step layouts and header images must agree, and
 * back navigation from step two restores step one's layout and images. Network work is either
 * started directly through HttpRequester with callback objects, or handed to LoginPwdHandler as a
 * message code with the URL stored in a field beforehand. The countdown timer is created in
 * initData and cancelled in onDestroy.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.model.RequestResult;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.net.NetworkChecker;

/**
 * 登录密码修改界面
 */
public class ActivityLoginPwd extends BaseActivity implements View.OnClickListener {
    /**
     * Current step, 1 to 3. Back leaves the screen only on steps 1 and 3; on step 2 it returns to
     * step 1.
     */
    int step = 1;
    private String phone;
    TextView verifyCodeTv;
    private TextView phoneTv;
    Button secondStepBtn;
    private EditText verifyCodeEt;
    private EditText oldPwdEt;
    private EditText newPwdEt;
    private EditText newPwdAgainEt;

    private String firstStepUrl;
    String changePwdUrl;
    String verifyCodeUrl;
    Button firstStepBtn;

    /**
     * These package-private inputs are read at click time instead of from the EditTexts, so
     * whatever fills them must have run before a button is pressed.
     */
    String phoneCode;
    String oldPwd;
    String newPwd;
    String newPwdAgain;
    String verifyCode;
    CountDownTimer countDownTimer;
    ImageView firstStepIv;
    ImageView secondStepIv;
    ImageView thirdStepIv;
    String messageText;
    LinearLayout firstStepLayout;
    LinearLayout secondStepLayout;
    LinearLayout thirdStepLayout;
    Dialog loadingDialog;
    RequestResult changePwdResult;

    /**
     * Created as a field initializer, so it exists before onCreate and before any click can post
     * to it.
     */
    Handler handler = new LoginPwdHandler(this);

    /**
     * Mirrors the back-icon case in onClick. If one copy changes, the other must change too, or
     * the system back key and the icon will behave differently.
     */
    @Override
    public void onBackPressed() {
        if (step == 1 || step == 3) {
            super.onBackPressed();
        } else if (step == 2) {
            // Setting step back to 1 here means the next back press takes the first branch and
            // leaves the screen.
            step = 1;
            firstStepLayout.setVisibility(View.VISIBLE);
            secondStepLayout.setVisibility(View.GONE);
            thirdStepLayout.setVisibility(View.GONE);
            // Step one's image is highlighted and the other two revert, matching the layout
            // visibility set just above.
            firstStepIv.setImageDrawable(getResources().getDrawable(R.drawable.changepwd1));
            secondStepIv.setImageDrawable(getResources().getDrawable(R.drawable.changepwd22));
            thirdStepIv.setImageDrawable(getResources().getDrawable(R.drawable.changepwd33));
        }
    }

    public void initViews() {
        findViewById(R.id.login_pwd_back_iv).setOnClickListener(this);
        firstStepIv = (ImageView) findViewById(R.id.login_pwd_first_step_iv);
        secondStepIv = (ImageView) findViewById(R.id.login_pwd_second_step_iv);
        thirdStepIv = (ImageView) findViewById(R.id.login_pwd_third_step_iv);

        firstStepLayout = (LinearLayout) findViewById(R.id.login_pwd_first_step);
        phoneTv = (TextView) findViewById(R.id.login_pwd_phonenum_tv);
        verifyCodeTv = (TextView) findViewById(R.id.login_pwd_get_verifycode_tv);
        verifyCodeTv.setOnClickListener(this);
        verifyCodeEt = (EditText) findViewById(R.id.login_pwd_message_verify_et);
        // Each watcher is given this activity, so it can reach the package-private fields and
        // buttons.
        verifyCodeEt.addTextChangedListener(new VerifyCodeTextWatcher2(this));
        firstStepBtn = (Button) findViewById(R.id.login_pwd_first_step_btn);
        firstStepBtn.setOnClickListener(this);
        // Both step buttons start unclickable, so their onClick cases cannot run until something
        // sets them clickable again.
        firstStepBtn.setClickable(false);

        secondStepLayout = (LinearLayout) findViewById(R.id.login_pwd_second_step);
        oldPwdEt = (EditText) findViewById(R.id.login_pwd_old_pwd_et);
        oldPwdEt.addTextChangedListener(new OldPwdTextWatcher(this));
        newPwdEt = (EditText) findViewById(R.id.login_pwd_new_pwd_et);
        newPwdEt.addTextChangedListener(new NewPwdTextWatcher2(this));
        newPwdAgainEt = (EditText) findViewById(R.id.login_pwd_new_pwd_again_et);
        newPwdAgainEt.addTextChangedListener(new ConfirmPwdTextWatcher(this));
        secondStepBtn = (Button) findViewById(R.id.login_pwd_second_step_btn);
        secondStepBtn.setOnClickListener(this);
        secondStepBtn.setClickable(false);

        thirdStepLayout = (LinearLayout) findViewById(R.id.login_pwd_third_step);
        findViewById(R.id.login_pwd_determine_btn).setOnClickListener(this);
    }

    public void initData() {
        // initViews must run first, because this method writes into phoneTv.
        loadingDialog = DialogUtil.createLoadingDialog(ActivityLoginPwd.this, "正在加载中");
        userInfo = UserDao.getInstance(ActivityLoginPwd.this).query("table_userinfo");
        Intent intent = getIntent();
        phone = intent.getStringExtra("intent_phone");
        // The phone comes from the launching intent's intent_phone extra and is only shown masked.
        // The requests in onClick use userInfo.getPhone() instead.
        phoneTv.setText(CommonUtils.maskPhone(phone));
        // 60000 ms in total with a 1000 ms interval gives roughly 60 ticks.
        countDownTimer = new VerifyCodeCountDownTimer2(ActivityLoginPwd.this, 60000L, 1000L);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_pwd_back_iv:
                if (step == 1 || step == 3) {
                    finish();
                } else if (step == 2) {
                    step = 1;
                    firstStepLayout.setVisibility(View.VISIBLE);
                    secondStepLayout.setVisibility(View.GONE);
                    thirdStepLayout.setVisibility(View.GONE);
                    firstStepIv.setImageDrawable(getResources().getDrawable(R.drawable.changepwd1));
                    secondStepIv.setImageDrawable(getResources().getDrawable(R.drawable.changepwd22));
                    thirdStepIv.setImageDrawable(getResources().getDrawable(R.drawable.changepwd33));
                }
                break;
            case R.id.login_pwd_get_verifycode_tv://获取验证码
                // Disabled right away so that repeated taps cannot queue several code requests.
                verifyCodeTv.setClickable(false);
                // The URL is kept in a field rather than in the message, so it must be assigned
                // before the message is sent.
                verifyCodeUrl = ServiceUrls.sendMobileCodeUrl + userInfo.getPhone();
                loadingDialog.show();
                Message msgCode = handler.obtainMessage();
                msgCode.what = 134;
                handler.sendMessage(msgCode);
                break;
            case R.id.login_pwd_first_step_btn: //下一步
                if (NetworkChecker.isNetworkAvailable(ActivityLoginPwd.this)) {
                    // The code is appended directly after the service prefix, then the phone as a
                    // second parameter, e.g. prefix + "123456" + "&phone=" + phone.
                    firstStepUrl = ServiceUrls.chkPhoneCodeUrl + verifyCode +
                            "&phone=" + userInfo.getPhone();
                    loadingDialog.show();
                    // Success and failure go to the two callback objects, which are both given
                    // this activity.
                    HttpRequester.request(ActivityLoginPwd.this, firstStepUrl, new VerifyCodeSuccessCallback(this), new VerifyCodeErrorCallback(this));
                } else {
                    showToast("网络连接异常，请检查网络!");
                }
                break;
            case R.id.login_pwd_second_step_btn: //提交
                if (NetworkChecker.isNetworkAvailable(ActivityLoginPwd.this)) {
                    // Checks run in a fixed order: network first, then all three passwords against
                    // isValidPasswordLoose, then equality of the two new ones. The dialog is shown
                    // and the message sent only when every check passes; the length toast appears
                    // if any of the three fails the loose check.
                    if (CommonUtils.isValidPasswordLoose(oldPwd) && CommonUtils.isValidPasswordLoose(newPwd) && CommonUtils.isValidPasswordLoose(newPwdAgain)) {
                        if (newPwd.equals(newPwdAgain)) {
                            loadingDialog.show();
                            // Device id, user id, old password and new password are joined into
                            // one query string and stored in changePwdUrl before the message is
                            // posted.
                            changePwdUrl = ServiceUrls.updatePwdUrl + CommonUtils.getDeviceId(this) +
                                    "&userId=" + userInfo.getUserId() + "&loginOldPwd=" + oldPwd + "&loginNewPwd=" + newPwd;
                            Message msgModify = handler.obtainMessage();
                            msgModify.what = 111;
                            msgModify.arg1 = 1;
                            handler.sendMessage(msgModify);
                        } else {
                            showToast("两次输入密码不一致!");
                        }
                    } else {
                        showToast("密码长度应6-16位!");
                    }
                } else {
                    showToast("网络连接异常，请检查网络!");
                }
                break;
            case R.id.login_pwd_determine_btn: //完成
                // The finish button does not close the screen itself; it only posts code 139 to
                // the handler.
                Message msgSet = handler.obtainMessage();
                msgSet.what = 139;
                handler.sendMessage(msgSet);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because a window feature cannot be requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_pwd);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Null-checked in case initData never ran. Cancelling stops further ticks once the screen
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
