/*
 * Turns a JSON payload that holds a districtList array into a tree of District objects.
 * parseDistrictListJson unwraps the payload and passes the array to parseDistrictArray, which
 * calls parseDistrict on each element and recurses into its childDistricts.
 */
package com.obtanex.fanglue.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistrictParser {

	/**
	 * Every listed key must be present, or a JSONException is thrown. childDistricts is left for
	 * the caller to set.
	 */
	public static District parseDistrict(JSONObject json) throws JSONException{
		District district = new District();
		district.setAreaCode(json.getString("areaCode"));
		district.setAreaType(json.getString("areaType"));
		district.setChildSK(json.getString("childSK"));
		district.setCreateTime(json.getString("createTime"));
		district.setCreatorId(json.getString("creatorId"));
		district.setDistrict(json.getString("district"));
		district.setDistrictId(json.getInt("districtId"));
		district.setParentId(json.getString("parentId"));
		district.setPinCode(json.getString("pinCode"));
		district.setPriority(json.getString("priority"));
		
		district.setSortCode(json.getString("sortCode"));
	
		return district;
	}
	public static List parseDistrictListJson(String json){
		List districtList = new ArrayList();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("districtList");
            districtList = parseDistrictArray(jsonArray);
        } catch (JSONException e) {
            // Any parse failure anywhere in the tree, even in one nested child, discards the whole
            // result and returns an empty list.
            e.printStackTrace();
            return new ArrayList();
        }
        return districtList;
	}
	public static List parseDistrictArray(JSONArray jsonArrary) throws JSONException{
		List mList = new ArrayList();
		District district ;
		JSONObject json;
		for(int i = 0 ; i<jsonArrary.length();i++ ){
			json = jsonArrary.getJSONObject(i);
			district = parseDistrict(json);
			// Every element must carry the childDistricts key, even as an empty array, or
			// getJSONArray throws. For example, a child array of two elements that each hold []
			// gives two Districts whose own childDistricts stay null.
			if(json.getJSONArray("childDistricts").length()>0){
				district.setChildDistricts(parseDistrictArray(json.getJSONArray("childDistricts")));
			}
			mList.add(district);
		}
		return mList;
	}
}
