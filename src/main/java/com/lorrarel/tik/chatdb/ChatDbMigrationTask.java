package com.lorrarel.tik.chatdb;

import com.lorrarel.tik.logic.entity.ChatMessageEntity;

/**
 * All column additions share one try block. An exception from any call skips every later statement
 * and is only printed, so the upgrade still returns normally.
 */
class ChatDbMigrationTask implements Runnable {

    final ChatDbMigrator owner;
    final c.e.a.b_2 db;

    ChatDbMigrationTask(ChatDbMigrator owner, c.e.a.b_2 db) {
        this.owner = owner;
        this.db = db;

    }

    @Override
    public void run() {

        try {
            db.a(ChatMessageEntity.class);
            // Existing rows get 0 in every int column that declares default 0.
            db.a("ALTER TABLE ChatMessage ADD chatType int default 0;");
            db.a("ALTER TABLE ChatMessage ADD gid text;");
            db.a("ALTER TABLE ChatMessage ADD gname text;");
            db.a("ALTER TABLE ChatMessage ADD mcount int default 0;");
            db.a("ALTER TABLE ChatMessage ADD mlimit int default 0;");
            db.a("ALTER TABLE ChatMessage ADD mute int default 0;");
            db.a("ALTER TABLE ChatMessage ADD notice text;");
            db.a("ALTER TABLE ChatMessage ADD ownership text;");
            db.a("ALTER TABLE ChatMessage ADD membersJson text;");
            db.a("ALTER TABLE ChatMessage ADD extraData text;");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
