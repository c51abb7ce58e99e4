/*
 * SQLite helper for a per-user database at schema version 1. onCreate defines no tables, and
 * onUpgrade just calls onCreate.
 */
package com.lorrarel.tik.logic;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorrarel.tik.core.TIKChatApp;

class UserDbHelper extends SQLiteOpenHelper {
    private static final String DBNAME_PREFIX = "udb_";

    public UserDbHelper(Context p_Context) {
        // The file name is "udb_" plus the current user id, fixed at construction, so this helper
        // keeps using the user current when it was built.
        super(p_Context,
                DBNAME_PREFIX + TIKChatApp.getInstance().getCurrentUserId(),
                null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.onCreate(db);
    }
}
