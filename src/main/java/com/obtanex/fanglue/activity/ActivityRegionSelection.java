/*
 * Lets the user pick a province, city and district on three linked wheels, optionally with a typed
 * detail address, then either returns the choice to the caller or sends it to the server as an
 * address edit. The region tree is the static UILApplication.districts; onCreate fetches and
 * parses it through HttpRequester, with this activity as the success callback, when it is still
 * null, and otherwise fills the wheels at once. A province change rebuilds the city wheel and
 * cascades into onCityChanged, which rebuilds the district wheel, while a district change only
 * updates districtName and areaId. The "intent_edit_acy" extra selects what the confirm button
 * does.
 */
package com.obtanex.fanglue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.norvavo.R;
import com.nostra13.example.universalimageloader.UILApplication;
import com.obtanex.fanglue.adapter.wheel.WheelAdapter;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.DialogUtil;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.model.District;
import com.obtanex.fanglue.model.DistrictParser;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.net.SuccessCallback;
import com.obtanex.fanglue.widget.wheel.OnWheelChangedListener;
import com.obtanex.fanglue.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级地区级联选择框
 *
 */
public class ActivityRegionSelection extends BaseActivity implements OnClickListener, OnWheelChangedListener, SuccessCallback {

	/**
	 * Message code queued to handler when mode 3 or 4 confirms; requestUrl holds the request built
	 * just before.
	 */
	static final int UPDATE_ADDRESS = 111;
	private View detailView;//详细地址
	protected String provinceName;//省
	protected String cityName;//市
	/**
	 * Starts empty so the joined region text does not read "null" before any district has been
	 * set.
	 */
	protected String districtName = "";//区
	/**
	 * provinceIndex indexes UILApplication.districts, and cityIndex indexes that province's child
	 * list.
	 */
	private int provinceIndex,cityIndex,districtIndex;
	private TextView titleTv;
	private EditText inputBox;//输入框
	private List districtList;//地区列表
	private List cityList;//城市列表
	private WheelView provinceWheel,cityWheel,districtWheel;
	String inputText;
	Dialog loadingDialog;
	private Intent intent;
	private String intentData;
	/**
	 * Set by loadIntentParams; onClick tests them in the order regionInput, regionOnly, custom,
	 * noInput, so the first true flag wins.
	 */
	private boolean regionOnlyMode,regionInputMode,customMode,noInputMode;
	/**
	 * -1 when the intent has no "intent_edit_acy" extra.
	 */
	int editMode;
	String requestUrl;
	/**
	 * Sort code of the chosen district, returned as "intent_areaId" or sent as the area parameter
	 * of the edit request.
	 */
	String areaId;
	private Object regionId;
	/**
	 * Returned only by region-only mode, as "intent_district_id".
	 */
	private int provinceId;
	private void initData() { 
		((District)UILApplication.districts.get(0)).getDistrict();
		// Seeds the names from the first province, its first city and that city's first district;
		// these reads call get(0) on the first province's city list without a size check, so that
		// list must not be empty.
		provinceName = ((District)UILApplication.districts.get(0)).getDistrict();
		cityName =	 ((District)((District)UILApplication.districts.get(0)).getChildDistricts().get(0)).getDistrict();
		List firstProvinceCities = ((District)UILApplication.districts.get(0)).getChildDistricts();
		if(firstProvinceCities==null||firstProvinceCities.size()==0){
			cityWheel.setVisibility(View.GONE);
		}
		List firstCityDistricts = ( ((District)  ((District)UILApplication.districts.get(0)).getChildDistricts().get(0)).getChildDistricts());
		if(firstCityDistricts==null||firstCityDistricts.size()==0){
			districtWheel.setVisibility(View.GONE);
		}else{
			// The first district also supplies the initial areaId.
			districtName =
					((District)  ((District)((District)UILApplication.districts.get(0)).getChildDistricts().get(0)).getChildDistricts().get(0)).getDistrict() ;
			areaId = (((District)  ((District)((District)UILApplication.districts.get(0)).getChildDistricts().get(0)).getChildDistricts().get(0)).getSortCode());
		}
        // Only the province wheel gets an adapter here; onProvinceChanged builds the city adapter
        // and, through onCityChanged, the district adapter.
        provinceWheel.setViewAdapter(new WheelAdapter(this,UILApplication.districts));
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);
        onProvinceChanged();
        onCityChanged();
    }
	private void onProvinceChanged() {
		provinceIndex = provinceWheel.getCurrentItem();
		provinceName = ((District)UILApplication.districts.get(provinceIndex)).getDistrict();
		provinceId = ((District)UILApplication.districts.get(provinceIndex)).getDistrictId();
		cityList = ((District)UILApplication.districts.get(provinceIndex)).getChildDistricts();
		// areaId moves to the new province's first city's first district only when both lists
		// exist and are non-empty.
		if (cityList != null && !cityList.isEmpty() && ((District) cityList.get(0)).getChildDistricts() != null && !((District) cityList.get(0)).getChildDistricts().isEmpty()) {
			areaId = (((District)  ((District)((District)UILApplication.districts.get(provinceIndex)).getChildDistricts().get(0)).getChildDistricts().get(0)).getSortCode());
		}
		// A null city list is replaced by an empty one so the adapter always receives a list.
		if (cityList == null) {
			cityList = new ArrayList();
		} 
		cityWheel.setViewAdapter(new WheelAdapter(this,cityList));
		// Resets the city wheel to item 0 before the cascade, so onCityChanged reads index 0 for
		// the new province instead of a position from the previous province.
		cityWheel.setCurrentItem(0);

		onCityChanged();
	}
	private void onCityChanged() {
		cityIndex = cityWheel.getCurrentItem();
		districtIndex = districtWheel.getCurrentItem();
		List childDistricts = ((District)UILApplication.districts.get(provinceIndex)).getChildDistricts();
		// For example, if the chosen city's districts are [X, Y], areaId becomes X's sort code
		// and, below, districtName becomes X's name, matching the district wheel being reset to
		// item 0.
		if (childDistricts != null && !childDistricts.isEmpty() && ((District) childDistricts.get(cityIndex)).getChildDistricts() != null && !((District) childDistricts.get(cityIndex)).getChildDistricts().isEmpty()) {
			areaId = (((District)  ((District)((District)UILApplication.districts.get(provinceIndex)).getChildDistricts().get(cityIndex)).getChildDistricts().get(0)).getSortCode());
		}
		if ((childDistricts != null) && !childDistricts.isEmpty()) {  
			District district = ((District) childDistricts.get(cityIndex));
			if (district != null) {
				cityName = district.getDistrict();
				regionId = district.getDistrictId();
				districtList = ( ((District)((District)UILApplication.districts.get(provinceIndex)).getChildDistricts().get(cityIndex)).getChildDistricts());
				if (districtList != null && !districtList.isEmpty()) {
					districtName =  ((District) districtList.get(0)).getDistrict();
				}
			 
			}
		} 
		// A null district list is replaced by an empty one for the adapter.
		if (districtList == null) {
			districtList = new ArrayList();
		} 
		districtWheel.setViewAdapter(new WheelAdapter(this,districtList)); 
		districtWheel.setCurrentItem(0);

	}

	public void initViews() {
		findViewById(R.id.select_back_iv).setOnClickListener(this);
		findViewById(R.id.select_determine_tv).setOnClickListener(this);
		detailView = findViewById(R.id.select_id_detail);
		titleTv = (TextView) findViewById(R.id.select_title_tv);
		inputBox = (EditText) findViewById(R.id.select_input_box_et);
		findViewById(R.id.select_delete_iv).setOnClickListener(this);
        
		//地区
		provinceWheel = (WheelView) findViewById(R.id.select_id_province);
		cityWheel = (WheelView) findViewById(R.id.select_id_city);
		districtWheel = (WheelView) findViewById(R.id.select_id_district);
		// All three wheels report to onChanged, which compares identities to find which level
		// moved.
		provinceWheel.addChangingListener(this);
		cityWheel.addChangingListener(this);
		districtWheel.addChangingListener(this);
	}  
	 

	 
	@Override
	public void onChanged(WheelView wheelSelector, int oldValue, int newValue) { 
		if (wheelSelector == provinceWheel) {
			onProvinceChanged();
		} else if (wheelSelector == cityWheel) {
			onCityChanged();
		}else if (wheelSelector == districtWheel) {
			// The district wheel's position indexes the district list of the city stored by the
			// last province or city change, using provinceIndex and cityIndex.
			districtName = ((District) ((District)((District) UILApplication.districts.get(provinceIndex)).getChildDistricts().get(cityIndex)).getChildDistricts().get(wheelSelector.getCurrentItem())).getDistrict();
			areaId = (((District)  ((District)((District)UILApplication.districts.get(provinceIndex)).getChildDistricts().get(cityIndex)).getChildDistricts().get(wheelSelector.getCurrentItem())).getSortCode());
			CommonUtils.log(districtName+"---------"+areaId);
		}
	} 

	public void loadIntentParams(){
		// Created here but shown only by the area fetch in onCreate and by the mode 3 and 4
		// updates.
		loadingDialog = DialogUtil.createLoadingDialog(this, "加载数据中...");
		// The stored user record supplies the userId used in the mode 3 and 4 requests.
		userInfo = UserDao.getInstance(this).query("table_userinfo");
		intent = getIntent();
		editMode = intent.getIntExtra("intent_edit_acy", -1);
		intentData = intent.getStringExtra("intent_data");
		// Modes 3 and 4 only set a title and continue to the text handling below; modes 10086, 5
		// and 6 set their flag and return early, so the input box is not pre-filled and the detail
		// view keeps its layout visibility.
		if(editMode !=-1&&editMode==3){
			titleTv.setText("修改家庭住址");
		}else if(editMode !=-1&&editMode==4){
			titleTv.setText("修改工作地址");
		}else if(editMode !=-1&&editMode==10086){
			customMode=true;
			return;
		}else if(editMode !=-1&&editMode==5){
			titleTv.setText("选择地区");
			regionOnlyMode=true;
			return;
		}else if(editMode !=-1&&editMode==6){
			titleTv.setText("选择地区");
			regionInputMode=true;
			return;
		}
		// Passed text pre-fills the box; with no text, the region-only-result mode is chosen and
		// the detail input is hidden.
		if(!TextUtils.isEmpty(intentData)){
			inputBox.setText(intentData);
		}else{
			noInputMode=true;
			detailView.setVisibility(View.GONE);
		}
		// Mode 3 always shows the detail input and clears noInputMode, even when no text was
		// passed.
		if(editMode ==3||editMode ==6){
			noInputMode=false;
			detailView.setVisibility(View.VISIBLE);
		}
	} 
	/**
	 * Built with this activity; it receives UPDATE_ADDRESS messages and is also handed to the fail
	 * callback of the area fetch.
	 */
	Handler handler = new RegionSelectionHandler(this);
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.select_back_iv://返回
			finish();
			break; 
		case R.id.select_determine_tv://确定
			if(regionInputMode){
				inputText = inputBox.getText().toString().trim();
				if(!TextUtils.isEmpty(inputText)){
					Intent resultIntent = new Intent();
					// "intent_up" is the three names joined without a separator, e.g. "A", "B" and
					// "C" give "ABC".
					resultIntent.putExtra("intent_up", provinceName+cityName+districtName);
					resultIntent.putExtra("intent_down", inputText);
					resultIntent.putExtra("intent_areaId", areaId);
					setResult(RESULT_OK, resultIntent);
					finish();
				}else{
					showToast("输入不能为空!");
				}
				break;
			}else if(regionOnlyMode){
				inputText = inputBox.getText().toString().trim();
				if(!TextUtils.isEmpty(inputText)){
					Intent intent12 = new Intent();
					intent12.putExtra("intent_up", provinceName+cityName+districtName);
					intent12.putExtra("intent_down", inputText);
					intent12.putExtra("intent_areaId", areaId);
					// Only this mode also returns provinceId.
					intent12.putExtra("intent_district_id", provinceId);
					setResult(RESULT_OK, intent12);
					finish();
				}else{
					showToast("输入不能为空!");
				}
				break;
			} else if(customMode){
				inputText = inputBox.getText().toString().trim();
				if(!TextUtils.isEmpty(inputText)){
					Intent intent12 = new Intent();
					intent12.putExtra("intent_up", provinceName+cityName+districtName);
					intent12.putExtra("intent_down", inputText);
					intent12.putExtra("intent_areaId", areaId);
					setResult(RESULT_OK, intent12);
					finish();
				}else{
					showToast("输入不能为空!");
				}
				break;
			}else if(noInputMode){
				// No-input mode skips the text check and returns the region under
				// "intent_html_callback" instead of "intent_up".
				Intent intent12 = new Intent();
				intent12.putExtra("intent_html_callback", provinceName+cityName+districtName);
				intent12.putExtra("intent_areaId", areaId);
				setResult(RESULT_OK, intent12);
				finish();
				break;
			}
			// From here on, only modes 3 and 4 take an action; any other editMode with text passes
			// through without a result.
			inputText = inputBox.getText().toString().trim();
			if(!TextUtils.isEmpty(inputText)){//修改家庭住址 
				if(editMode == 3){
					// The text is URL-encoded with Uri.encode; mode 3 sends the area as
					// addrAreaId, while mode 4 sends it as areaId.
					requestUrl = ServiceUrls.editUserInfoUrl+"&bindingIp="+ CommonUtils.getDeviceId(this)+"&userId="+userInfo.getUserId()+"&addressInfo="+Uri.encode(inputText)+"&addrAreaId="+areaId;
					InputMethodManager imm=(InputMethodManager)getSystemService(this.INPUT_METHOD_SERVICE);
					if(imm.isActive()){
						imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					}
					loadingDialog.show();
					// The request is not sent here: the message is queued to handler, and the URL
					// is left in requestUrl.
					Message msg = handler.obtainMessage();
					msg.what = UPDATE_ADDRESS;
					handler.sendMessage(msg);
				}else if(editMode == 4){
					InputMethodManager imm=(InputMethodManager)getSystemService(this.INPUT_METHOD_SERVICE);
					if(imm.isActive()){
						imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					}
					requestUrl = ServiceUrls.editUserInfoUrl+"&bindingIp="+ CommonUtils.getDeviceId(this)+"&userId="+userInfo.getUserId()+"&addressInfo="+Uri.encode(inputText)+"&areaId="+areaId;
					InputMethodManager imm1=(InputMethodManager)getSystemService(this.INPUT_METHOD_SERVICE);
					if(imm1.isActive()){
						imm1.hideSoftInputFromWindow(v.getWindowToken(), 0);
					}
					loadingDialog.show();
					Message msg = handler.obtainMessage();
					msg.what = UPDATE_ADDRESS;
					handler.sendMessage(msg);
				} 
			}else{
				showToast("输入不能为空!");
			}
			break; 
		case R.id.select_delete_iv://删除
			// Clears both the stored text and the box.
			inputText ="";
			inputBox.setText(inputText);
			break; 
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_region_selection);
		// initViews must come first because loadIntentParams and initData use the views it
		// assigns.
		initViews();
		loadIntentParams();
		// 地区列表未取过时先取 (个人信息页的同一请求), 取到后再填滚轮
		if (UILApplication.districts == null) {
			loadingDialog.show();
			// The fail callback receives the handler, cast to its concrete type.
			HttpRequester.request(this, ServiceUrls.areaAllInitUrl, this, new RegionSelectionFailCallback((RegionSelectionHandler) handler));
		} else {
			initData();
		}
	}

	@Override
	public void onSuccess(Object result) {
		// The parsed tree is stored in the shared static field, so later opens of this screen skip
		// the fetch; the result is assumed to be a String.
		UILApplication.districts = DistrictParser.parseDistrictListJson((String) result);
		loadingDialog.dismiss();
		initData();
	}
 

}
