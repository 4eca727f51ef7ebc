/*
 * Static helpers for screens: window settings, a single shared loading dialog, JSON for a user
 * result, time strings, device and version lookups, and checks for names, phones and passwords.
 * The dialog lives in one static field, so showing a new one first dismisses the old one. The time
 * helpers slice the same "yyyy/MM/dd-HH:mm:ss" string at fixed positions.
 */
package com.obtanex.fanglue.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvavo.R;
import com.obtanex.fanglue.model.RequestResult;
import com.obtanex.fanglue.model.User;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

	private static Dialog progressDialog;
	public static final Boolean DEBUG = true;

	public static final int getScreenWidth(Activity activity) {

		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		return dm.widthPixels;
	}

	/**
	 * Keys are sent as spelled here. A null user gets a default grade name, and a JSONException
	 * yields an empty string.
	 */
	public static String buildUserJson(RequestResult requestResult) {
		JSONObject json = new JSONObject();
		String userJson = "";
		User user = requestResult.getUser();
		try {
			json.put("source", requestResult.getSource());
			if (user != null) {
				json.put("inteGradeName", user.getInteGradeName());
			} else {
				json.put("inteGradeName", "普通会员");
			}
			json.put("credits", requestResult.getCredits());
			json.put("homeAdress", requestResult.getHomeAddress());
			json.put("costAmt", requestResult.getCostAmt());
			json.put("userId", requestResult.getUserId());
			json.put("corpId", requestResult.getCorpId());
			json.put("homeArrInfo", requestResult.getHomeArrInfo());
			json.put("email", requestResult.getEmail());
			json.put("remainCredits", requestResult.getRemainCredits());
			json.put("homeArr", requestResult.getHomeArr());
			json.put("userName", requestResult.getUserName());
			json.put("phone", requestResult.getPhone());
			json.put("userStatus", requestResult.getUserStatus());
			json.put("nickName", requestResult.getNickName());
			json.put("custId", requestResult.getCustId());
			json.put("userImg", requestResult.getUserImg());
			json.put("lastSignTime", requestResult.getLastSignTime());
			userJson = json.toString();
		} catch (JSONException e) {
		}
		return userJson;
	}

	public static void dismissProgressDialog() {
		// Only a dialog that is showing is dismissed and forgotten.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	public static void showProgressDialog(Context context) {
		dismissProgressDialog();
		// Clearing the field means the check below always builds a new dialog.
		progressDialog = null;
		if (progressDialog == null) {
			progressDialog = createProgressDialog(context);
		}

		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	/**
	 * The context must be an Activity, because it is cast to reach its window.
	 */
	public static void setWindowBrightness(Context context, float brightness) {
		WindowManager.LayoutParams lp = ((Activity) context).getWindow()
				.getAttributes();
		lp.screenBrightness = brightness;
		((Activity) context).getWindow().setAttributes(lp);
	}

	public static void setViewVisible(ImageView imageView, int which) {
		if (imageView != null) {
			// 0 shows the view; any other value makes it INVISIBLE, which keeps its layout space.
			// A null view is ignored.
			if (which == 0) {

				imageView.setVisibility(View.VISIBLE);

			} else {

				imageView.setVisibility(View.INVISIBLE);
			}
		}
	}

	public static final void log(String print) {

	}

	public static final void logWarning(String print) {

	}

	/**
	 * Besides returning the new dialog, this stores it in the shared static field. The back key
	 * can cancel it, but a touch outside it can't.
	 */
	public static Dialog createProgressDialog(Context context) {
		LayoutInflater layoutinflater = LayoutInflater.from(context);
		View vLayout = layoutinflater.inflate(R.layout.progressdialog_no_deal,
				null);

		LinearLayout layout = (LinearLayout) vLayout
				.findViewById(R.id.dialog_view);

		ImageView img = (ImageView) vLayout.findViewById(R.id.img);

		TextView tipTextView = (TextView) vLayout
				.findViewById(R.id.tipTextView);

		Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim);

		img.startAnimation(animation);
		tipTextView.setText("正在加载...");
		progressDialog = new Dialog(context, R.style.loading_dialog);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(true);
		progressDialog.setContentView(layout,
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));
		return progressDialog;
	}

	public static String getCurrentTime() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());
		return formatter.format(curDate);
	}

	public static String getCurrentDate() {
		// The first 10 characters are the "yyyy/MM/dd" part.
		return getCurrentTime().substring(0, 10);
	}

	public static String getDeviceId(Context context) {

		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		String tmDevice = tm.getDeviceId();
		return tmDevice;

	}

	// 终端参数: 终端类型与设备号
	public static String getQueryParams(Context context) {
		return "&terminalType=2&terminalId=" + getDeviceId(context);
	}

	/**
	 * Wide characters, as judged by CharUtils.isWideChar, count as two, and a weighted length of 6
	 * to 16 passes. For example, three letters plus two wide characters weigh 3 + 4 = 7 and pass.
	 * A null name throws.
	 */
	public static boolean isValidNameLength(String name) {

		int weightedLength = 0;

		// wide characters count as two
		int charCount = name.length();
		for (int i = 0; i < charCount; i++) {
			char charAt = name.charAt(i);
			if (CharUtils.isWideChar(charAt + "")) {
				weightedLength += 2;
			} else {
				weightedLength++;
			}
		}

		if (weightedLength < 17 && weightedLength > 5) {
			return true;
		} else {
			return false;
		}
	}

	public static String getTimeOfDay() {

		String currentTime = getCurrentTime();
		// Index 11 skips "yyyy/MM/dd-", leaving "HH:mm:ss".
		return currentTime.substring(11, currentTime.length());
	}

	public static String getAppVersionName(Context context) {
		String versionName = null;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		// Null when the package info can't be found.
		return versionName;
	}

	public static boolean isValidUsername(String string) {
		boolean result = false;
		if (TextUtils.isEmpty(string)) {
			result = false;
		} else {
			result = string.matches("^[A-Za-z0-9_\\-\\u4e00-\\u9fa5]{6,20}$");
		}
		return result;
	}

	public static boolean isValidPhone(String phoneNum) {
		boolean result = false;
		if (TextUtils.isEmpty(phoneNum)) {
			result = false;
		} else {
			// Needs exactly 11 digits: a 1, then a digit from 3 to 8, then nine more.
			result = phoneNum.matches("[1][345678]\\d{9}");
		}
		return result;

	}

	public static boolean isValidPasswordLength(String pass) {

		int length = pass.length();
		// Accepts 6 to 20 characters; a null string throws.
		if (length > 5 && length < 21) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Only "1", "2" and "0" map to labels; null or any other code gives an empty string.
	 */
	public static String getSexText(String sex) {
		if (sex == null) {
			return "";
		} else if (sex.equals("1")) {
			return "男";
		} else if (sex.equals("2")) {
			return "女";
		} else if (sex.equals("0")) {
			return "保密";
		} else {
			return "";
		}
	}

	public static String maskPhone(String phone) {
		// Keeps the first three and last four characters, so "12345678901" becomes "123****8901";
		// a string shorter than 11 throws.
		return phone.substring(0, 3) + "****" + phone.substring(7, 11);
	}

	public static boolean isAlphanumeric(String string) {

		return Pattern.compile("^[A-Za-z0-9]+$").matcher(string).matches();
	}

	public static boolean isValidPasswordLoose(String pass) {

		// Accepts 6 to 16 characters, unless they are all digits, all in the A-z range, or all
		// outside A-z and 0-9.
		return pass
				.matches("^(?!^[0-9]+$)(?!^[A-z]+$)(?!^[^A-z0-9]+$)^.{6,16}$");

	}
	public static boolean isValidPasswordStrict(String pass) {


		// Uses the same pattern as isValidPasswordLoose; matches() requires the whole string to
		// match.
		return Pattern.compile("(?!^[0-9]+$)(?!^[A-z]+$)(?!^[^A-z0-9]+$)^.{6,16}$").matcher(pass).matches();

	}

}
