package com.lorrarel.tik.logic.entity;

/**
 * Row of the chat database's ChatMessage table: one conversation, private or group. The group
 * columns (gid, gname, member count and limit, mute, notice, ownership, members as JSON) and
 * extraData were added by later schema versions (see ChatDbMigrationTask).
 */
public class ChatMessageEntity {
    private int id;
    /**
     * 0 for a private chat.
     */
    private int chatType;
    private String gid;
    private String gname;
    private int mcount;
    private int mlimit;
    private int mute;
    private String notice;
    private String ownership;
    private String membersJson;
    private String extraData;
}
