/*
 * Stores user accounts in a single SQLite table named users. onCreate builds that table with an
 * autoincrement id followed by eight text columns. addUser writes one UserModel through
 * ContentValues, and getAllUsers reads every row back into UserModel objects by column position,
 * parsing the stored user_info text into a JSONObject. getUserCount counts the rows, and
 * deleteUser removes rows matched against an id argument.
 */
package com.IxneRex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class BoxBRMUDBHelper extends SQLiteOpenHelper {

    /**
     * Every query and insert in this class uses this table name, so it must match the name in the
     * CREATE TABLE statement.
     */
    private static String TABLE_USERS = "users";
    private static String KEY_USERS_ID = "";
    /**
     * addUser uses these keys as ContentValues column names, so each one must match a column
     * declared in onCreate.
     */
    private static String KEY_USERS_ACCOUNT_NAME = "account_name";
    private static String KEY_USERS_USERNAME = "username";
    private static String KEY_USERS_PASSWORD = "password";
    private static String KEY_USERS_URL = "url";
    private static String KEY_USERS_USER_INFO = "user_info";
    private static String KEY_USERS_USER_ACCOUNT_TYPE = "account_type";
    private static String KEY_USERS_USER_M3U_URL = "m3u_url";
    private static String KEY_USERS_USER_M3U_EPG_URL = "";


    /**
     * Version 1 is passed to the helper. onUpgrade runs only when a later version number is passed
     * here than the one already stored on the device.
     */
    public BoxBRMUDBHelper(Context context) {
        super(context, "", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // getAllUsers reads columns by index 0 to 8 in this order. Adding a column anywhere but
        // the end would shift every later read.
        String CREATE_TABLE = "CREATE TABLE users(id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, username TEXT, password TEXT, url TEXT, user_info TEXT, account_type TEXT, m3u_url TEXT, m3u_epg_url TEXT)";
        db.execSQL(CREATE_TABLE);
    }

    /**
     * The body is empty, so raising the version number would leave the existing schema and data
     * untouched.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<UserModel> getAllUsers() {
        ArrayList<UserModel> result = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_USERS;

        SQLiteDatabase db = this.getReadableDatabase();
        // The query has no WHERE clause, so it returns every stored row in one cursor.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.moveToFirst()) {
            do {
                UserModel userModel = new UserModel();
                // Indexes follow the CREATE TABLE order: 0 is id, 1 is account_name, and so on up
                // to 8, m3u_epg_url.
                userModel.setId(cursor.getLong(0));
                userModel.setAccountName(cursor.getString(1));
                userModel.setUsername(cursor.getString(2));
                userModel.setPassword(cursor.getString(3));
                userModel.setUrl(cursor.getString(4));
                try {
                    // The column is parsed only when it is non-null and non-empty. Malformed JSON
                    // throws inside the try, is printed and leaves userInfo null, and the row is
                    // still added.
                    if (cursor.getString(5) != null && !cursor.getString(5).isEmpty()) {
                        userModel.setUserInfo(new JSONObject(cursor.getString(5)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                userModel.setAccountType(cursor.getString(6));
                userModel.setm3uUrl(cursor.getString(7));
                userModel.setM3uEpgUrl(cursor.getString(8));
                result.add(userModel);
            } while (cursor.moveToNext());
            cursor.close();
        }
        // When the table has no rows, moveToFirst fails and the returned list is empty.
        return result;
    }

    public boolean deleteUser(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        int success = db.delete(TABLE_USERS, KEY_USERS_ID + " = ?",
                new String[]{String.valueOf(id)});
        // delete returns the number of rows removed, so true means at least one row matched.
        return success > 0;
    }

    public boolean addUser(UserModel userModel) {
        ContentValues values = new ContentValues();
        values.put(KEY_USERS_ACCOUNT_NAME, userModel.getAccountName());
        values.put(KEY_USERS_USERNAME, userModel.getUsername());
        values.put(KEY_USERS_PASSWORD, userModel.getPassword());
        values.put(KEY_USERS_URL, userModel.getUrl());
        try {
            // When userInfo is null, toString throws and is caught, so the key is simply left out
            // and the column is stored as NULL. getAllUsers then skips parsing that row.
            values.put(KEY_USERS_USER_INFO, userModel.getUserInfo().toString());
        } catch (Exception e) {
        }
        values.put(KEY_USERS_USER_ACCOUNT_TYPE, userModel.getAccountType());
        values.put(KEY_USERS_USER_M3U_URL, userModel.getm3uUrl());
        values.put(KEY_USERS_USER_M3U_EPG_URL, userModel.getM3uEpgUrl());

        SQLiteDatabase db = this.getWritableDatabase();

        // Inserting Row
        long res = db.insert(TABLE_USERS, null, values);

        // insert returns the new row id, or -1 on failure. AUTOINCREMENT ids start at 1, so any
        // positive value means the row was written.
        return res > 0;
    }

    // Returns the number of stored users, or -1 if it could not be read.
    public int getUserCount() {
        // The count comes from selecting every row and asking the cursor how many rows it holds.
        String countQuery = "SELECT  * FROM " + TABLE_USERS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = -1;
        try {
            count = cursor.getCount();
        } catch (Exception e) {
        }
        cursor.close();

        return count;

    }

    /**
     * Holds one row in memory. user_info is kept as a parsed JSONObject, while the table stores it
     * as text.
     */
    public static class UserModel {

        long id;
        String accountName;
        String username;
        String password;
        String url;
        JSONObject userInfo;
        String accountType;
        String m3uUrl;
        String m3uEpgUrl;

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getm3uUrl() {
            return m3uUrl;
        }

        public void setm3uUrl(String m3uUrl) {
            this.m3uUrl = m3uUrl;
        }

        public String getM3uEpgUrl() {
            return m3uEpgUrl;
        }

        public void setM3uEpgUrl(String m3uEpgUrl) {
            this.m3uEpgUrl = m3uEpgUrl;
        }

        public JSONObject getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(JSONObject userInfo) {
            this.userInfo = userInfo;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }

}
