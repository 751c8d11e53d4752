/*
 * Stores name and password pairs in table user of user.db, reads back the row inserted last, or
 * deletes every row. Each public method closes the helper before it returns.
 */
package com.example.sxzd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the last signed-in user (phone and password, as LoginController encrypts them) in the app's
 * SQLite database.
 */
public class DbDao {
    private final SQLiteOpenHelper helper;

    public static class UserInfo {
        public String name;
        public String pwd;
    }

    public DbDao(Context context) {
        helper = new SQLiteOpenHelper(context, "user.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs only when user.db does not exist yet; onUpgrade is empty, so a version
                // above 1 would leave this table unchanged.
                db.execSQL("create table user (name text, pwd text)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public boolean saveUser(String name, String pwd) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("pwd", pwd);
        // insert gives -1 on failure, which becomes false; nothing is replaced, so saving the same
        // name twice keeps two rows.
        boolean saved = helper.getWritableDatabase().insert("user", null, values) != -1;
        helper.close();
        return saved;
    }

    public UserInfo aquireLastUser() {
        // rowid desc with limit 1 picks the most recent insert; an empty table gives null.
        Cursor cursor = helper.getReadableDatabase().query("user", new String[]{"name", "pwd"}, null, null, null, null, "rowid desc", "1");
        UserInfo user = null;
        if (cursor.moveToFirst()) {
            user = new UserInfo();
            user.name = cursor.getString(0);
            user.pwd = cursor.getString(1);
        }
        cursor.close();
        helper.close();
        return user;
    }

    public void clearnUsers() {
        helper.getWritableDatabase().delete("user", null, null);
        helper.close();
    }
}
