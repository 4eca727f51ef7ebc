/*
 * Creates FL.db at version 1 with one wide table, table_userinfo, that holds a flattened user
 * record in a single row shape. The columns fall into three groups: account fields with no suffix,
 * customer fields ending in Cus, and work fields ending in Work.
 */
package com.obtanex.fanglue.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

//SQLiteOpenHelper管理数据库的创建和版本管理
public class UserInfoDbHelper extends SQLiteOpenHelper {

	/**
	 * The name and version are fixed, and the null cursor factory makes SQLite use its default
	 * cursors.
	 */
	public UserInfoDbHelper(Context context) {
		super(context, "FL.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Text columns are declared varchar(255), but SQLite does not enforce that length. Only
		// counts, ids, scores, sex and hireDateWork are integer columns. sexCus is text even
		// though sex is an integer, so reading code must use the matching getter for each column.
		// _id autoincrements, so each insert adds a new row rather than replacing an existing one.
		db.execSQL("create table table_userinfo (" + "_id integer primary key autoincrement,"
				+ "username varchar(255)," + "userId varchar(255)," + "phone varchar(255),"
				+ "nickName varchar(255), " + "workUnit varchar(255)," + "homeAddress varchar(255),"
				+ "homeAddId varchar(255), " + "workAddress varchar(255)," + "workAddId varchar(255),"
				+ "sex integer," + "birthdayCh varchar(255)," + "corpId integer,"
				+ "costAmt integer," + "credits integer," + "custId varchar(255)," + "email varchar(255),"
				+ "homeArr varchar(255)," + "homeArrInfo varchar(255)," + "lastSignTime varchar(255),"
				+ "loginIp varchar(255)," + "loginPwd varchar(255)," + "registerTimeCh varchar(255),"
				+ "remainCredits integer," + "source varchar(255)," + "userImg varchar(255),"
				+ "userStatus varchar(255)," + "addrAreaIdCus varchar(255)," + "addressInfoCus varchar(255),"
				+ "addressTypeCus varchar(255)," + "birthdayChCus varchar(255)," + "certIdCus varchar(255),"
				+ "certTypeCus varchar(255)," + "corpIdCus integer," + "creditScoreCus integer,"
				+ "custIdCus varchar(255)," + "custNameCus varchar(255)," + "custTypeCus varchar(255),"
				+ "gradeIdCus integer," + "hasCarCus varchar(255)," + "hasChildCus varchar(255),"
				+ "hasHouseCus varchar(255)," + "hasSocialCus varchar(255)," + "marryStatusCus varchar(255),"
				+ "nationCus varchar(255)," + "realLastCus varchar(255)," + "realNameCus varchar(255),"
				+ "resAddressCus varchar(255)," + "resAreaIdCus varchar(255)," + "salaryCus varchar(255),"
				+ "sexCus varchar(255)," + "socialSecurityCus varchar(255)," + "spNameCus varchar(255),"
				+ "spPhoneCus varchar(255)," + "telephoneCus varchar(255)," + "totalCreditsCus integer,"
				+ "addressInfoWork varchar(255)," + "areaIdWork varchar(255)," + "comNameWork varchar(255),"
				+ "comPhoneWork varchar(255)," + "comPropertyWork varchar(255)," + "corpIdWork integer,"
				+ "custIdWork varchar(255)," + "hireDateWork integer," + "hireDateChWork varchar(255),"
				+ "industryWork varchar(255)," + "positionWork varchar(255)," + "sourceWork varchar(255),"
				+ "staffsizeWork varchar(255)," + "inteGradeName varchar(255)" + ")");
	}

	/**
	 * SQLiteOpenHelper calls this only when the stored version is lower than the one passed to the
	 * constructor. Because that version is always 1, databases created by this class never reach
	 * it.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
