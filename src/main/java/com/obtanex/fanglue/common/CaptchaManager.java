package com.obtanex.fanglue.common;

/**
 * 图片验证码: one captcha per screen, whose code the screen compares with the user's input.
 */
public class CaptchaManager {

	private final Captcha captcha = new Captcha();

	public Captcha getCaptcha() {
		return captcha;
	}
}
