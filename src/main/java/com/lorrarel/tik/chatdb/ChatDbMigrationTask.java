/*
 * Creates the table for ChatMessageEntity if it is missing, then adds ten columns to ChatMessage
 * with ALTER TABLE statements. ChatDbMigrator.onUpgrade runs it when the database version rises.
 */
package com.lorrarel.tik.chatdb;

import com.lorrarel.tik.logic.entity.ChatMessageEntity;

class ChatDbMigrationTask implements Runnable {

    final ChatDbMigrator owner;
    final com.lidroid.xutils.DbUtils db;

    ChatDbMigrationTask(ChatDbMigrator owner, com.lidroid.xutils.DbUtils db) {
        this.owner = owner;
        this.db = db;

    }

    @Override
    public void run() {

        try {
            // Runs before the ALTER statements so that the entity's table exists when they
            // execute.
            db.createTableIfNotExist(ChatMessageEntity.class);
            // All ten statements share one try block. If one throws, for example because its
            // column already exists, the statements after it are skipped and the error is only
            // printed.
            db.execNonQuery("ALTER TABLE ChatMessage ADD chatType int default 0;");
            db.execNonQuery("ALTER TABLE ChatMessage ADD gid text;");
            db.execNonQuery("ALTER TABLE ChatMessage ADD gname text;");
            db.execNonQuery("ALTER TABLE ChatMessage ADD mcount int default 0;");
            db.execNonQuery("ALTER TABLE ChatMessage ADD mlimit int default 0;");
            db.execNonQuery("ALTER TABLE ChatMessage ADD mute int default 0;");
            db.execNonQuery("ALTER TABLE ChatMessage ADD notice text;");
            db.execNonQuery("ALTER TABLE ChatMessage ADD ownership text;");
            db.execNonQuery("ALTER TABLE ChatMessage ADD membersJson text;");
            db.execNonQuery("ALTER TABLE ChatMessage ADD extraData text;");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
