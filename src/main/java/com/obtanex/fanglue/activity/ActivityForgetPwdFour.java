/*
 * Last screen of the password-reset flow. Its title switches to the pay-password wording when the
 * intent's boolean extra is true. The home button finishes the login, reset-step and
 * product-detail screens through their static instances. For a pay-password reset it also finishes
 * security settings and calls ActivityCloser.closeActivities. It then selects MainActivity's first
 * tab and closes. The order button opens the all-orders screen for the user stored in the local
 * user table.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.common.ActivityCloser;
import com.obtanex.fanglue.common.UserDao;

public class ActivityForgetPwdFour extends BaseActivity implements View.OnClickListener {
	
	private boolean isPayPasswordReset;
	private TextView titleView;
	
	public void initViews() {
		
		titleView=(TextView) findViewById(R.id.forget4_title_iv);
			
		findViewById(R.id.forget4_back_iv).setOnClickListener(this);
		findViewById(R.id.forget4_go_home_tv).setOnClickListener(this);
		findViewById(R.id.forget4_go_myorder_tv).setOnClickListener(this);
	}
	
	public void initData(){

		Intent intent = getIntent();
		
		// Defaults to false, which keeps the title set in the layout.
		isPayPasswordReset=intent.getBooleanExtra("intent_data", false);
		
		if(isPayPasswordReset){
			titleView.setText("忘记支付密码");
		}
	}

	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
		case  R.id.forget4_back_iv:
			finish();
			break;
		case R.id.forget4_go_home_tv:
			
			// Each static instance is checked for null because any of these screens may never have
			// been opened or may already be gone.
			if (ActivityLogin.instance!=null){
				ActivityLogin.instance.finish();
			}
			if (ActivityForgetPwdOne.instance!=null){
				ActivityForgetPwdOne.instance.finish();
			}
			if (ActivityForgetPwdTwo.instance!=null){
				ActivityForgetPwdTwo.instance.finish();
			}
			if (ActivityForgetPwdThree.instance!=null){
				ActivityForgetPwdThree.instance.finish();
			}
			if (ActivityProDetail.instance!=null){
				ActivityProDetail.instance.finish();
			}
			
			if(isPayPasswordReset){
				if(ActivitySecuritySettings.instance!=null){
					ActivitySecuritySettings.instance.finish();
				}
				ActivityCloser.closeActivities(this);
			}
			
			// Same tab reset as elsewhere: the first tab gets its highlighted icon and selected
			// colour, and the other three are reset.
			MainActivity.tabHost.setCurrentTabByTag("A_TAB");
			
			MainActivity.homeIcon.setImageResource(R.drawable.f_1);
			MainActivity.classifyIcon.setImageResource(R.drawable.f_22);
			MainActivity.cartIcon.setImageResource(R.drawable.f_33);
			MainActivity.mineIcon.setImageResource(R.drawable.f_44);
			
			MainActivity.tabText1.setTextColor(MainActivity.selectedColor);
			MainActivity.tabText2.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText3.setTextColor(MainActivity.unselectedColor);
			MainActivity.tabText4.setTextColor(MainActivity.unselectedColor);
			finish();
			break;
		case R.id.forget4_go_myorder_tv:
			Intent orderIntent = new Intent(this, ActivityCheckAllOrder.class);
			// The stored user record is read again at tap time rather than kept from initData.
			orderIntent.putExtra("intent_userid", UserDao.getInstance(this).query("table_userinfo").getUserId());
			orderIntent.putExtra("intent_data1", true);
			startActivity(orderIntent);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);

        initViews();
        initData();
	}
}
