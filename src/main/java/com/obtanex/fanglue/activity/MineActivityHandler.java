/*
 * Drives the personal page's network results on its handler. Message 111 requests the station
 * messages and 112 stores the parsed list; 999 requests order counts; 222 and 555 show or hide
 * three count badges, either from the orderCounts list or from a JSON body; 223 only closes the
 * loading dialog. A request starts only when NetworkChecker reports a connection, and a toast is
 * shown otherwise. Every result case calls loadingDialog.dismiss() without a null check, so the
 * dialog must exist before any result arrives.
 */
package com.obtanex.fanglue.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.model.Hot;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.net.NetworkChecker;

class MineActivityHandler extends Handler {
	
	final MineActivity activity;

	MineActivityHandler(MineActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 111:
			// Without a connection, no request is made and no result message follows, so nothing
			// in this case closes the loading dialog.
			if (NetworkChecker.isNetworkAvailable(activity)) {
				HttpRequester.request(activity, activity.messagesUrl,
						new MineDataSuccessCallback(this), new MineDataErrorCallback(this));
			} else {
				activity.showToast("网络连接异常，请检查网络!");
			}
			
			break;

		case 112:
			String result = (String) msg.obj;
			CommonUtils.log(result.toString());
			// A body without 000000 yields an empty list rather than null, so code that reads
			// stationMessages can iterate without a null check.
			if (result.contains("000000")) {
				activity.stationMessages = JsonParser
						.parseLetter(result);
			} else {
				activity.stationMessages = new ArrayList<>();
			}
			activity.loadingDialog.dismiss();
			break;

		case 999:
			if (NetworkChecker.isNetworkAvailable(activity)) {
				HttpRequester.request(activity, activity.orderUrl,
						new MineOrderSuccessCallback(this), new MineOrderErrorCallback(this));
			} else {
				activity.showToast("网络连接异常，请检查网络!");
			}
			
			break;

		case 222:
			activity.loadingDialog.dismiss();
			// Entries are matched by name: 1 drives the paid badge, 2 the received badge and 4 the
			// evaluated badge, each taking its count from getId; any other name is skipped.
			if (activity.orderCounts !=null &&activity.orderCounts.size()!=0) {
				for (int i = 0; i < activity.orderCounts.size(); i++) {
					Hot order = activity.orderCounts.get(i);
					if (order.getName().equals("1")) {
						int orderCount = order.getId();
						if (orderCount > 0) {
							activity.pointPaidText.setVisibility(View.VISIBLE);
							// Counts below 10 are padded with a space on each side, so 7 shows as
							// " 7 " and 12 shows as "12"; zero or a negative count hides the
							// badge.
							if (orderCount < 10) {
								activity.pointPaidText.setText(" " + orderCount
										+ " ");
							} else {
								activity.pointPaidText.setText(orderCount + "");
							}

						} else {
							activity.pointPaidText.setVisibility(View.GONE);
						}
					} else if (order.getName().equals("2")) {
						int status = order.getId();
						if (status > 0) {
							activity.pointReceivedText
									.setVisibility(View.VISIBLE);
							if (status < 10) {
								activity.pointReceivedText.setText(" " + status
										+ " ");
							} else {
								activity.pointReceivedText.setText(status + "");
							}

						} else {
							activity.pointReceivedText.setVisibility(View.GONE);
						}

					} else if (order.getName().equals("4")) {
						int status = order.getId();
						if (status > 0) {
							activity.pointEvaluatedText
									.setVisibility(View.VISIBLE);
							if (status < 10) {
								activity.pointEvaluatedText.setText(" "
										+ status + " ");
							} else {
								activity.pointEvaluatedText.setText(status + "");
							}

						} else {
							activity.pointEvaluatedText.setVisibility(View.GONE);
						}

					}
				}
			} else {
				// A null or empty list hides all three badges.
				activity.pointReceivedText.setVisibility(View.GONE);
				activity.pointEvaluatedText.setVisibility(View.GONE);
				activity.pointPaidText.setVisibility(View.GONE);

			}
			break;
		// Posted by UserInfoLoadRunnable when its fetch returned no data.
		case 223:
			activity.loadingDialog.dismiss();
			break;
		case 555:
			// Fills the same badges from the body posted by UserInfoLoadRunnable:
			// result.stayEvaluate, stayPayment and stayTake map to the evaluated, paid and
			// received badges, with the same padding rule.
			String jsonStr = (String) msg.obj;
			if (jsonStr.contains("000000")) {
				try {
					JSONObject json = new JSONObject(jsonStr);
					JSONObject result11 = json.getJSONObject("result");
					int stayComment = result11.getInt("stayEvaluate");
					if (stayComment > 0) {
						activity.pointEvaluatedText.setVisibility(View.VISIBLE);
						if (stayComment < 10) {
							activity.pointEvaluatedText.setText(" "
									+ stayComment + " ");
						} else {
							activity.pointEvaluatedText.setText(stayComment + "");
						}
					} else {
						activity.pointEvaluatedText.setVisibility(View.GONE);
					}

					int stayPay = result11.getInt("stayPayment");
					if (stayPay > 0) {
						activity.pointPaidText.setVisibility(View.VISIBLE);
						if (stayPay < 10) {
							activity.pointPaidText.setText(" " + stayPay + " ");
						} else {
							activity.pointPaidText.setText(stayPay + "");
						}
					} else {
						activity.pointPaidText.setVisibility(View.GONE);
					}
					int stayTake = result11.getInt("stayTake");
					if (stayTake > 0) {
						activity.pointReceivedText.setVisibility(View.VISIBLE);
						if (stayTake < 10) {
							activity.pointReceivedText.setText(" " + stayTake
									+ " ");
						} else {
							activity.pointReceivedText.setText(stayTake + "");
						}
					} else {
						activity.pointReceivedText.setVisibility(View.GONE);
					}
				} catch (JSONException e) {
					// A missing key stops the remaining badges from updating, but the dialog is
					// still dismissed below.
					e.printStackTrace();
				}

				activity.loadingDialog.dismiss();
			} else {
				// A body without 000000 hides all three badges.
				activity.pointEvaluatedText.setVisibility(View.GONE);
				activity.pointReceivedText.setVisibility(View.GONE);
				activity.pointPaidText.setVisibility(View.GONE);
				activity.loadingDialog.dismiss();
			}
			break;
		default:
			break;
		}
	}

}
