package com.nostra13.example.universalimageloader;

import java.util.List;

import android.app.Activity;
import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 应用入口：初始化图片加载器，并保存各页面共用的静态数据
 */
public class UILApplication extends Application {

	/** 微信接口 */
	public static IWXAPI a;
	/** 微信 appid */
	public static String b;
	/** 微信 appsecret */
	public static String c_3;
	/** 微信支付密钥 */
	public static String d;
	/** 微信授权返回的 code */
	public static String wxCode;
	/** 第三方登录来源：1 QQ，2 微信，3 微博 */
	public static int thirdLoginSource;
	/** 第三方昵称 */
	public static String thirdNickName;
	/** 微信 unionid 或微博 uid */
	public static String thirdUid;
	/** QQ openid */
	public static String qqOpenId;
	/** 支付宝 seller */
	public static String k;
	/** 支付宝 partner */
	public static String l;
	/** 支付宝私钥 */
	public static String m;
	/** 支付宝公钥 */
	public static String n;
	/** 当前页面 */
	public static Activity currentActivity;
	/** 刚登录成功，我的页面需要刷新 */
	public static boolean mineNeedsRefresh;
	/** 省市区列表 */
	public static List districts;

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		a = WXAPIFactory.createWXAPI(this, b, false);
	}
}
