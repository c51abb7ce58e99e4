/*
 * Singleton ChatDbHolder that supplies the upgrade step for the chat database and can reopen that
 * database under the name of the user now signed in.
 */
package com.lorrarel.tik.chatdb;

import com.lorrarel.tik.core.TIKChatApp;

public class ChatDbMigrator extends ChatDbHolder {

    private static ChatDbMigrator instance;

    private ChatDbMigrator() {

    }

    public static ChatDbMigrator getInstance() {
        if (null == instance)
            instance = new ChatDbMigrator();
        return instance;
    }

    @Override
    public synchronized void onUpgrade(com.lidroid.xutils.DbUtils db, int oldVersion, int newVersion) {
        if (newVersion <= oldVersion) {
            return;
        }
        // Calling run() rather than start() executes the migration on the calling thread, inside
        // this synchronized method, so it finishes before onUpgrade returns.
        new Thread(new ChatDbMigrationTask(this, db)).run();
    }

    public synchronized void reset() {
        instance = null;
        db = null;
        // dbName is set and db cleared before getDatabase runs, so getDatabase creates a new
        // handle under the new user's name instead of returning the old one.
        dbName = "ChatDB_" + TIKChatApp.getInstance().getCurrentUserId();
        getInstance();
        getDatabase();
    }

}
