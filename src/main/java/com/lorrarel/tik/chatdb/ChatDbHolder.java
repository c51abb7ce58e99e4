package com.lorrarel.tik.chatdb;

import com.lorrarel.tik.core.TIKChatApp;

/**
 * db is static, so all holders share one database once it is opened.
 */
public class ChatDbHolder {

    public static c.e.a.b_2 db;
    /**
     * The name is fixed at class load from the user id current at that moment. It is never
     * recomputed afterwards.
     */
    public static String dbName = "ChatDB_" + TIKChatApp.getInstance().getCurrentUserId();

    public c.e.a.b_2 getDatabase() {
        // The database is opened only on first use; later calls return the same instance.
        if (null == db) {
            db = c.e.a.b_2.a(TIKChatApp.getAppContext(), dbName, 1,
                    new ChatDbUpgradeListener(this));
            db.a(true);
            db.b(false);
        }
        return db;
    }

    /**
     * A plain holder that reaches an upgrade throws here.
     */
    public void onUpgrade(c.e.a.b_2 db, int oldVersion, int newVersion) {
        // only the subclass provides the upgrade logic
        throw new NullPointerException();
    }

}
