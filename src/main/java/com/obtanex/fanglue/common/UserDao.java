/*
 * Persists a user profile in SQLite and rebuilds it. insert flattens a RequestResult and its
 * nested Customer, WorkUnit and User into one row of a table the caller names, and query maps the
 * columns back onto new objects. Customer columns carry the suffix Cus and work-unit columns the
 * suffix Work, so same-named fields such as custId or corpId get separate columns. The two methods
 * must keep these names in step with each other and with the table schema. Every method uses the
 * single database handle of a lazily built singleton.
 */
package com.obtanex.fanglue.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obtanex.fanglue.db.UserInfoDbHelper;
import com.obtanex.fanglue.model.Customer;
import com.obtanex.fanglue.model.RequestResult;
import com.obtanex.fanglue.model.User;
import com.obtanex.fanglue.model.WorkUnit;

public class UserDao {
    /**
     * Obtained once in the private constructor and shared by every method.
     */
    private SQLiteDatabase db;
    private static UserDao instance = null;

    private UserDao(Context context) {
        db = new UserInfoDbHelper(context).getWritableDatabase();
    }

    /**
     * The context of the first call is used to open the database; later calls return the same
     * instance and ignore their context argument.
     */
    public static UserDao getInstance(Context context) {
        if (instance != null) {
            return instance;
        } else {
            instance = new UserDao(context);
            return instance;
        }
    }

    /**
     * Reads every row of the named table into one RequestResult; the table must have every column
     * read below.
     */
    public RequestResult query(String table) {
        // Null arguments select every column of every row, in whatever order SQLite returns them.
        Cursor cursor = db.query(table, null, null,
                null, null, null, null);

        // These four objects are created once and overwritten by each row, so with several rows
        // the result holds the last row read. With no rows it comes back with no fields set, and
        // setCustomer, setUnit and setUser are never called.
        RequestResult requestResult = new RequestResult();
        Customer customer = new Customer();
        WorkUnit workUnit = new WorkUnit();
        User user = new User();
        while (cursor.moveToNext()) {
            // getColumnIndex returns -1 for a column the table lacks, so every name read here must
            // exist in the schema that insert writes to.
            requestResult.setUserName(cursor.getString(cursor.getColumnIndex("username")));
            requestResult.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
            requestResult.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
            requestResult.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
            requestResult.setWorkUnit(cursor.getString(cursor.getColumnIndex("workUnit")));
            requestResult.setHomeAddress(cursor.getString(cursor.getColumnIndex("homeAddress")));
            requestResult.setHomeAddId(cursor.getString(cursor.getColumnIndex("homeAddId")));
            requestResult.setWorkAddress(cursor.getString(cursor.getColumnIndex("workAddress")));
            requestResult.setWorkAddId(cursor.getString(cursor.getColumnIndex("workAddId")));
            requestResult.setSex(cursor.getInt(cursor.getColumnIndex("sex")));
            requestResult.setBirthdayCh(cursor.getString(cursor.getColumnIndex("birthdayCh")));
            requestResult.setCorpId(cursor.getInt(cursor.getColumnIndex("corpId")));
            requestResult.setCostAmt(cursor.getInt(cursor.getColumnIndex("costAmt")));
            requestResult.setCredits(cursor.getInt(cursor.getColumnIndex("credits")));
            requestResult.setCustId(cursor.getString(cursor.getColumnIndex("custId")));
            requestResult.setEmail(cursor.getString(cursor.getColumnIndex("email")));
            requestResult.setHomeArr(cursor.getString(cursor.getColumnIndex("homeArr")));
            requestResult.setHomeArrInfo(cursor.getString(cursor.getColumnIndex("homeArrInfo")));
            requestResult.setLastSignTime(cursor.getString(cursor.getColumnIndex("lastSignTime")));
            requestResult.setLoginIp(cursor.getString(cursor.getColumnIndex("loginIp")));
            requestResult.setLoginPwd(cursor.getString(cursor.getColumnIndex("loginPwd")));
            requestResult.setRegisterTimeCh(cursor.getString(cursor.getColumnIndex("registerTimeCh")));
            requestResult.setRemainCredits(cursor.getInt(cursor.getColumnIndex("remainCredits")));
            requestResult.setSource(cursor.getString(cursor.getColumnIndex("source")));
            requestResult.setUserImg(cursor.getString(cursor.getColumnIndex("userImg")));
            requestResult.setUserStatus(cursor.getString(cursor.getColumnIndex("userStatus")));

            // Customer fields come from Cus-suffixed columns such as custIdCus, so they do not
            // collide with the top-level custId, corpId and birthdayCh columns.
            customer.setAddrAreaId(cursor.getString(cursor.getColumnIndex("addrAreaIdCus")));
            customer.setAddressInfo(cursor.getString(cursor.getColumnIndex("addressInfoCus")));
            customer.setAddressType(cursor.getString(cursor.getColumnIndex("addressTypeCus")));
            customer.setBirthdayCh(cursor.getString(cursor.getColumnIndex("birthdayChCus")));
            customer.setCertId(cursor.getString(cursor.getColumnIndex("certIdCus")));
            customer.setCertType(cursor.getString(cursor.getColumnIndex("certTypeCus")));
            customer.setCorpId(cursor.getInt(cursor.getColumnIndex("corpIdCus")));
            customer.setCreditScore(cursor.getInt(cursor.getColumnIndex("creditScoreCus")));
            customer.setCustId(cursor.getString(cursor.getColumnIndex("custIdCus")));
            customer.setCustName(cursor.getString(cursor.getColumnIndex("custNameCus")));
            customer.setCustType(cursor.getString(cursor.getColumnIndex("custTypeCus")));
            customer.setGradeId(cursor.getInt(cursor.getColumnIndex("gradeIdCus")));
            customer.setHasCar(cursor.getString(cursor.getColumnIndex("hasCarCus")));
            customer.setHasChild(cursor.getString(cursor.getColumnIndex("hasChildCus")));
            customer.setHasHouse(cursor.getString(cursor.getColumnIndex("hasHouseCus")));
            customer.setHasSocial(cursor.getString(cursor.getColumnIndex("hasSocialCus")));
            customer.setMarryStatus(cursor.getString(cursor.getColumnIndex("marryStatusCus")));
            customer.setNation(cursor.getString(cursor.getColumnIndex("nationCus")));
            customer.setRealLast(cursor.getString(cursor.getColumnIndex("realLastCus")));
            customer.setRealName(cursor.getString(cursor.getColumnIndex("realNameCus")));
            customer.setResAddress(cursor.getString(cursor.getColumnIndex("resAddressCus")));
            customer.setResAreaId(cursor.getString(cursor.getColumnIndex("resAreaIdCus")));
            customer.setSalary(cursor.getString(cursor.getColumnIndex("salaryCus")));
            customer.setSex(cursor.getString(cursor.getColumnIndex("sexCus")));
            customer.setSocialSecurity(cursor.getString(cursor.getColumnIndex("socialSecurityCus")));
            customer.setSpName(cursor.getString(cursor.getColumnIndex("spNameCus")));
            customer.setSpPhone(cursor.getString(cursor.getColumnIndex("spPhoneCus")));
            customer.setTelephone(cursor.getString(cursor.getColumnIndex("telephoneCus")));
            customer.setTotalCredits(cursor.getInt(cursor.getColumnIndex("totalCreditsCus")));

            // Attached on every row, so any non-empty table yields a non-null customer, even when
            // insert stored none and these columns hold NULL.
            requestResult.setCustomer(customer);

            // The Work suffix keeps addressInfo, corpId, custId and source apart from their
            // top-level and Cus counterparts.
            workUnit.setAddressInfo(cursor.getString(cursor.getColumnIndex("addressInfoWork")));
            workUnit.setAreaId(cursor.getString(cursor.getColumnIndex("areaIdWork")));
            workUnit.setComName(cursor.getString(cursor.getColumnIndex("comNameWork")));
            workUnit.setComPhone(cursor.getString(cursor.getColumnIndex("comPhoneWork")));
            workUnit.setComProperty(cursor.getString(cursor.getColumnIndex("comPropertyWork")));
            workUnit.setCorpId(cursor.getInt(cursor.getColumnIndex("corpIdWork")));
            workUnit.setCustId(cursor.getString(cursor.getColumnIndex("custIdWork")));
            workUnit.setHireDate(cursor.getInt(cursor.getColumnIndex("hireDateWork")));
            workUnit.setHireDateCh(cursor.getString(cursor.getColumnIndex("hireDateChWork")));
            workUnit.setIndustry(cursor.getString(cursor.getColumnIndex("industryWork")));
            workUnit.setPosition(cursor.getString(cursor.getColumnIndex("positionWork")));
            workUnit.setSource(cursor.getString(cursor.getColumnIndex("sourceWork")));
            workUnit.setStaffsize(cursor.getString(cursor.getColumnIndex("staffsizeWork")));

            requestResult.setUnit(workUnit);

            // User keeps only inteGradeName, in a column with no suffix.
            user.setInteGradeName(cursor.getString(cursor.getColumnIndex("inteGradeName")));
            requestResult.setUser(user);

        }
        // Closed before returning, because the result holds the values read, not the cursor.
        cursor.close();
        return requestResult;
    }

    /**
     * Deletes one user's rows through a parameterized where clause, so the id is bound as a value
     * and not spliced into the SQL text.
     */
    public void deleteByUserId(String table, String userId) {
        // userId + "" turns a null id into the text "null", so a null argument deletes rows whose
        // userId is that text instead of failing.
        db.delete(table, "userId=?", new String[]{userId + ""});
    }

    public void deleteAll(String table) {
        // A null where clause deletes every row of the table.
        db.delete(table, null, null);
    }

    /**
     * Returns true when a row was added. It does not clear earlier rows, so without deleteAll or
     * deleteByUserId first the table can hold several profiles, and query returns whichever row it
     * reads last.
     */
    public boolean insert(String table, RequestResult requestResult) {
        // Any of the three nested objects may be null. Their columns are then left out of the row
        // and take the table's defaults, while query still returns non-null objects for them.
        Customer customer = requestResult.getCustomer();
        WorkUnit workUnit = requestResult.getUnit();
        User user = requestResult.getUser();

        ContentValues values = new ContentValues();
        // Top-level fields are always written, and ContentValues stores a null getter result as
        // SQL NULL.
        values.put("username", requestResult.getUserName());
        values.put("userId", requestResult.getUserId());
        values.put("phone", requestResult.getPhone());
        values.put("nickName", requestResult.getNickName());
        values.put("workUnit", requestResult.getWorkUnit());
        values.put("homeAddress", requestResult.getHomeAddress());
        values.put("homeAddId", requestResult.getHomeAddId());
        values.put("workAddress", requestResult.getWorkAddress());
        values.put("workAddId", requestResult.getWorkAddId());
        values.put("sex", requestResult.getSex());
        values.put("birthdayCh", requestResult.getBirthdayCh());
        values.put("corpId", requestResult.getCorpId());
        values.put("costAmt", requestResult.getCostAmt());
        values.put("credits", requestResult.getCredits());
        values.put("custId", requestResult.getCustId());
        values.put("email", requestResult.getEmail());
        values.put("homeArr", requestResult.getHomeArr());
        values.put("homeArrInfo", requestResult.getHomeArrInfo());

        values.put("lastSignTime", requestResult.getLastSignTime());
        values.put("loginIp", requestResult.getLoginIp());
        values.put("loginPwd", requestResult.getLoginPwd());
        values.put("registerTimeCh", requestResult.getRegisterTimeCh());
        values.put("remainCredits", requestResult.getRemainCredits());
        values.put("source", requestResult.getSource());
        values.put("userImg", requestResult.getUserImg());
        values.put("userStatus", requestResult.getUserStatus());

        // User contributes only inteGradeName, which is the one field query reads back for it.
        if (user != null) {
            values.put("inteGradeName", user.getInteGradeName());
        }

        if (customer != null) {

            // These column names must mirror the ones query reads; a name changed in only one
            // place breaks the round trip.
            values.put("addrAreaIdCus", customer.getAddrAreaId());
            values.put("addressInfoCus", customer.getAddressInfo());
            values.put("addressTypeCus", customer.getAddressType());
            values.put("birthdayChCus", customer.getBirthdayCh());
            values.put("certIdCus", customer.getCertId());
            values.put("certTypeCus", customer.getCertType());
            values.put("corpIdCus", customer.getCorpId());
            values.put("creditScoreCus", customer.getCreditScore());
            values.put("custIdCus", customer.getCustId());
            values.put("custNameCus", customer.getCustName());
            values.put("custTypeCus", customer.getCustType());
            values.put("gradeIdCus", customer.getGradeId());
            values.put("hasCarCus", customer.getHasCar());
            values.put("hasChildCus", customer.getHasChild());
            values.put("hasHouseCus", customer.getHasHouse());
            values.put("hasSocialCus", customer.getHasSocial());
            values.put("marryStatusCus", customer.getMarryStatus());
            values.put("nationCus", customer.getNation());
            values.put("realLastCus", customer.getRealLast());
            values.put("realNameCus", customer.getRealName());
            values.put("resAddressCus", customer.getResAddress());
            values.put("resAreaIdCus", customer.getResAreaId());
            values.put("salaryCus", customer.getSalary());
            values.put("sexCus", customer.getSex());
            values.put("socialSecurityCus", customer.getSocialSecurity());
            values.put("spNameCus", customer.getSpName());
            values.put("spPhoneCus", customer.getSpPhone());
            values.put("telephoneCus", customer.getTelephone());
            values.put("totalCreditsCus", customer.getTotalCredits());
        }

        if (workUnit != null) {
            // Follows the same pairing rule as the customer block, using the Work suffix.
            values.put("addressInfoWork", workUnit.getAddressInfo());
            values.put("areaIdWork", workUnit.getAreaId());
            values.put("comNameWork", workUnit.getComName());
            values.put("comPhoneWork", workUnit.getComPhone());
            values.put("comPropertyWork", workUnit.getComProperty());
            values.put("corpIdWork", workUnit.getCorpId());
            values.put("custIdWork", workUnit.getCustId());
            values.put("hireDateWork", workUnit.getHireDate());
            values.put("hireDateChWork", workUnit.getHireDateCh());
            values.put("industryWork", workUnit.getIndustry());
            values.put("positionWork", workUnit.getPosition());
            values.put("sourceWork", workUnit.getSource());
            values.put("staffsizeWork", workUnit.getStaffsize());
        }

        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, because it
        // reports errors through its return value instead of throwing. Each call adds a row and
        // does not replace one, unless a table constraint rejects it.
        long rowId = db.insert(table, null, values);
        return (-1 == rowId) ? false : true;
    }
}
