package com.obtanex.fanglue.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片的上限, and the screens that opened the picker.
 */
public class MaxSelectConfig {

	public static int maxCount = 9;

	public static List<Activity> activities = new ArrayList<Activity>();
}
