package com.lorrarel.tik.chatdb;

class ChatDbUpgradeListener implements c.e.a.b_2.b_3 {

    final ChatDbHolder holder;

    ChatDbUpgradeListener(ChatDbHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(c.e.a.b_2 db, int oldVersion, int newVersion) {
        // Upgrade callbacks are forwarded to the holder, so the subclass decides what migrates.
        holder.onUpgrade(db, oldVersion, newVersion);
    }
}
