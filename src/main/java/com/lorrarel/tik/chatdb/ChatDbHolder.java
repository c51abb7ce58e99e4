package com.lorrarel.tik.chatdb;

import com.lorrarel.tik.core.TIKChatApp;

/**
 * db is static, so all holders share one database once it is opened.
 */
public class ChatDbHolder {

    public static com.lidroid.xutils.DbUtils db;
    /**
     * Set at class load from the user id current at that moment; ChatDbMigrator.reset sets it again
     * for the user who signed in.
     */
    public static String dbName = "ChatDB_" + TIKChatApp.getInstance().getCurrentUserId();

    public com.lidroid.xutils.DbUtils getDatabase() {
        // The database is opened only on first use; later calls return the same instance.
        if (null == db) {
            db = com.lidroid.xutils.DbUtils.create(TIKChatApp.getAppContext(), dbName, 1,
                    new ChatDbUpgradeListener(this));
            db.configAllowTransaction(true);
            db.configDebug(false);
        }
        return db;
    }

    /**
     * A plain holder that reaches an upgrade throws here.
     */
    public void onUpgrade(com.lidroid.xutils.DbUtils db, int oldVersion, int newVersion) {
        // only the subclass provides the upgrade logic
        throw new NullPointerException();
    }

}
