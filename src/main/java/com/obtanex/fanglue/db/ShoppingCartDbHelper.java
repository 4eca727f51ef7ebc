/*
 * Opens shopping_cart.db at version 1 with one table of cart rows, each holding a product id and a
 * count, both stored as text. The constructor reads a static context, so setContext must run
 * before any instance is created.
 */
package com.obtanex.fanglue.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** 数据库辅助类 */

//SQLiteOpenHelper管理数据库的创建和版本管理
public class ShoppingCartDbHelper extends SQLiteOpenHelper {
	
	private static Context context;
	

	protected ShoppingCartDbHelper( ) {
		super(context, "shopping_cart.db", 1, (SQLiteDatabase.OpenParams) null);
	}
	public static void setContext(Context context) {
		ShoppingCartDbHelper.context = context;
	}



	@Override
	public void onCreate(SQLiteDatabase db) {
		// 创建表
		db.execSQL("create table tb_shopping_cart(_id INTEGER PRIMARY KEY AUTOINCREMENT,product_id text,num text);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops the table and recreates it empty, so every stored cart row is lost.
		db.execSQL("DROP TABLE IF EXISTS tb_shopping_cart");
		onCreate(db);
	}
}
