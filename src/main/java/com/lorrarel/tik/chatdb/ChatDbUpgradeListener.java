/*
 * Forwards the DbUtils upgrade callback unchanged to the holder that created the database.
 */
package com.lorrarel.tik.chatdb;

class ChatDbUpgradeListener implements com.lidroid.xutils.DbUtils.DbUpgradeListener {

    final ChatDbHolder holder;

    ChatDbUpgradeListener(ChatDbHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onUpgrade(com.lidroid.xutils.DbUtils db, int oldVersion, int newVersion) {
        holder.onUpgrade(db, oldVersion, newVersion);
    }
}
