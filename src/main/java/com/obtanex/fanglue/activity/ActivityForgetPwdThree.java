/*
 * Final step of the forgot-password flow, where the user enters a new password twice and submits
 * it. On submit the screen checks the network, validates both entries, builds a request URL into
 * requestUrl and posts a message to its handler. initViews must run before initData, because
 * initData writes to the title views that initViews looks up. The boolean extra intent_data
 * switches to pay-password mode, which changes the labels, the validation rule and the endpoint.
 * onClick reads newPwd and surePwd, which this class never assigns, while the two text watchers
 * built with this activity receive every edit of the two fields.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.net.NetworkChecker;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.ServiceUrls;

/**
 * 忘记密码第三步界面,输入新密码和确认新密码页面
 */

public class ActivityForgetPwdThree extends BaseActivity implements View.OnClickListener{
    /**
     * Set to the live screen in initData and cleared in onDestroy only if it still points to this
     * object, so destroying an older instance does not wipe a newer one.
     */
    public static ActivityForgetPwdThree instance = null;
    private EditText newPwdEt, surePwdEt;
    private TextView titleTv, newPayPwdTv, surePayPwdTv;
    Dialog loadingDialog;
    String requestUrl;
    String newPwd, surePwd;
    /**
     * True only when the extra intent_data is true; it defaults to false when the extra is absent.
     */
    boolean isPayPwdMode;
    private String userId;
    Button submitBtn;

    /**
     * Built around this activity; onClick posts messages to it after filling requestUrl.
     */
    Handler handler = new ForgetPwdThreeHandler(this);

    public void initViews() {
        findViewById(R.id.forget3_back_iv).setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.forget3_title_iv);
        newPayPwdTv = (TextView) findViewById(R.id.forget3_new_pay_pwd_iv);
        surePayPwdTv = (TextView) findViewById(R.id.forget3_sure_pay_pwd_iv);
        submitBtn = (Button) findViewById(R.id.forget3_submit_btn);
        submitBtn.setOnClickListener(this);
        // Must come after setOnClickListener, because setting a click listener makes a view
        // clickable again; this class never re-enables the button.
        submitBtn.setClickable(false);
        newPwdEt = (EditText) findViewById(R.id.forget3_new_pwd_et);
        newPwdEt.addTextChangedListener(new NewPwdTextWatcher(ActivityForgetPwdThree.this));
        surePwdEt = (EditText) findViewById(R.id.forget3_sure_pwd_et);
        surePwdEt.addTextChangedListener(new SurePwdTextWatcher(ActivityForgetPwdThree.this));
    }

    public void initData() {
        instance = this;
        userId = getIntent().getStringExtra("intent_userid");
        isPayPwdMode = getIntent().getBooleanExtra("intent_data",false);
        loadingDialog = DialogUtil.createLoadingDialog(this,"数据加载中...");
        // Pay mode only relabels the title and both field captions; login mode keeps the layout's
        // own text.
        if (isPayPwdMode) {
            titleTv.setText("忘记支付密码");
            newPayPwdTv.setText("新支付密码");
            surePayPwdTv.setText("确认新支付密码");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget3_back_iv:
                finish();
                break;

            case R.id.forget3_submit_btn:
                // Every other check waits on the network check; without a network only a toast is
                // shown and nothing is sent.
                if (NetworkChecker.isNetworkAvailable(this)) {
                    if (isPayPwdMode) {
                        // Pay mode checks the length of both entries, then that they match, then
                        // that the password is alphanumeric; each failure shows one toast and
                        // stops.
                        if (CommonUtils.isValidPasswordLength(newPwd) && CommonUtils.isValidPasswordLength(surePwd)) {
                            if (newPwd.equals(surePwd)) {
                                if (CommonUtils.isAlphanumeric(newPwd)) {
                                    loadingDialog.show();
                                    // Device id comes first, then the new password and the user
                                    // id, e.g. password abc123 and userId 42 give a tail of
                                    // &loginNewPwd=abc123&userId=42.
                                    requestUrl = ServiceUrls.changePwdUrl + CommonUtils.getDeviceId(ActivityForgetPwdThree.this)
                                            + "&loginNewPwd=" + surePwd + "&userId=" + userId;
                                    // requestUrl is assigned before the message is sent, so it is
                                    // in place whenever the handler runs.
                                    Message message = handler.obtainMessage();
                                    message.what = 111;
                                    handler.sendMessage(message);
                                } else {
                                    showToast("密码长度应6-16位!");
                                }
                            } else {
                                showToast("两次输入密码不一致!");
                            }
                        } else {
                            showToast("密码长度应6-16位!");
                        }
                    } else {
                        if (CommonUtils.isValidPasswordLength(newPwd) && CommonUtils.isValidPasswordLength(surePwd)) {
                            if (newPwd.equals(surePwd)) {
                                // Login mode uses the strict password check instead of the
                                // alphanumeric one used in pay mode.
                                if (CommonUtils.isValidPasswordStrict(surePwd)) {
                                    // Here the user id comes before the password, e.g.
                                    // ...&userId=42&loginPwd=abc123.
                                    requestUrl = ServiceUrls.updatePwdUrl + CommonUtils.getDeviceId(ActivityForgetPwdThree.this)
                                            + "&userId=" + userId + "&loginPwd=" + surePwd;

                                    loadingDialog.show();
                                    Message message = handler.obtainMessage();
                                    message.what = 111;
                                    handler.sendMessage(message);

                                } else {
                                    showToast("格式不对!");
                                }

                            } else {
                                showToast("两次输入密码不一致!");
                            }
                        } else {
                            showToast("密码长度应6-16位!");
                        }
                    }


                }else {
                    showToast("网络连接异常，请检查网络!");
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_three);
        initViews();
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only clears the static reference if no newer screen has replaced it.
        if (instance == this) {
            instance = null;
        }
    }

}
