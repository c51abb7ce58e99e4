/*
 * Keeps ChatSession records in the SQLite table "cfl" through SqliteTableHelper. A row holds the
 * key id, the session date in ld, the unread count in ur, rs1 (written as null here) and the whole
 * session as Gson JSON in ct. Group sessions are keyed "g" plus the group id and others by user
 * id, so findById and findByGiftId search the same id column with different keys. insertRecord
 * creates the table before writing, while save only rewrites rows that already exist.
 */
package com.lorrarel.tik.logic.videogame;

import com.google.gson.Gson;
import com.lorrarel.tik.logic.SqliteTableHelper;
import com.lorrarel.tik.logic.videogame.model.ChatSession;
import com.lorrarel.tik.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class GiftRecordDao {

    /**
     * Rebuilds a session from a row in columns() order: the JSON at index 4 is parsed, then a
     * non-empty ur value at index 2 overrides its unread count, e.g. ur "3" sets 3. Any parse
     * failure, such as a non-numeric ur, returns null.
     */
    private static ChatSession toRecord(List<String> entityInfo) {
        try {
            Gson gson = new Gson();
            ChatSession existPro = gson.fromJson(entityInfo.get(4), ChatSession.class);
            if (entityInfo.get(2) != null && entityInfo.get(2).length() > 0) {
                existPro.setUnreadNumber(Integer.parseInt(entityInfo.get(2)));
            }

            return existPro;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This order must match the value arrays built in save and insertRecord and the indexes read
     * in toRecord.
     */
    static String[] columns() {
        return new String[]{"id", "ld", "ur", "rs1", "ct"};
    }


    static ChatSession findById(String id) {
        List<List<String>> selected = SqliteTableHelper.selectByConditions("cfl", new String[]{"id"}, new String[]{id});

        if (selected == null || selected.size() == 0) {
            return null;
        }

        return toRecord(selected.get(0));
    }

    static void deleteById(String id) {
        SqliteTableHelper.deleteByConditions("cfl", new String[]{"id"}, new String[]{id});
    }

    static void deleteByGiftId(String id) {
        // Group rows carry a "g" prefix, so id "42" deletes row "g42".
        SqliteTableHelper.deleteByConditions("cfl", new String[]{"id"}, new String[]{"g" + id});
    }


    /**
     * Only updates an existing row; if none is found it returns false without writing. Both the
     * existence key and the update key come from hasGroupId.
     */
    static boolean save(ChatSession record) {
        boolean isExist = true;

        if (!record.hasGroupId()) {
            isExist = existsById(record.getUserId());
        } else {
            isExist = existsByGiftId(record.getGroupId());
        }

        // only existing rows are updated
        if (!isExist)
        {
            return false;
        }

        Gson gson = new Gson();
        String recordInfo = gson.toJson(record);

        String[] columns = columns();
        String id;

        if (!record.hasGroupId()) {
            id = String.valueOf(record.getUserId());
        } else {
            id = "g" + record.getGroupId();
        }

        String conversation_id = record.getDate();
        String data3 = record.getUnreadNumber() + "";
        String data4 = null;

        String data5 = recordInfo;

        String[] values = {id, conversation_id, data3, data4, data5};
        // Matches on id and rewrites all five columns, so ld and ur follow the record's current
        // date and unread count.
        SqliteTableHelper.updateRows("cfl", new String[]{"id"}, new String[]{id}, columns, values);

        return true;
    }


    static boolean existsById(String id) {
        ChatSession record = GiftRecordDao.findById(id);

        return (record != null) ;
    }

    static boolean existsByGiftId(String id) {
        ChatSession record = GiftRecordDao.findByGiftId(id);

        return (record != null) ;
    }

    static ChatSession findByGiftId(String id) {
        List<List<String>> selected = SqliteTableHelper.selectByConditions("cfl", new String[]{"id"}, new String[]{"g" + id});

        if (selected == null || selected.size() == 0) {
            return null;
        }

        return toRecord(selected.get(0));
    }

    static ArrayList<ChatSession> findAll() {
        // Reads all rows ordered by the ld column descending.
        List<List<String>> selected = SqliteTableHelper.selectLimit("cfl", "ld", -1, 0, "desc");

        if (selected == null || selected.size() == 0) {
            return null;
        }

        int sz = selected.size();

        // Only the first 100 rows are kept, e.g. 130 rows become 100 and the 30 last in ld order
        // are dropped.
        if (sz > 100) {
            selected.subList(100, sz).clear();
            sz = 100;
        }

        ArrayList<ChatSession> list = new ArrayList<ChatSession>(sz);

        for (int i = 0; i < sz; i++) {
            ChatSession record = toRecord(selected.get(i));

            // msgState 0 is raised to 1 on the returned objects only; the table is not written.
            // Rows that failed to parse are still added as null entries.
            if (record != null && record.getMsgState() == 0) {
                record.setMsgState(1);
            }

            list.add(record);
        }

        return list;
    }


    /**
     * Runs createTableWithUniqueColumn for "cfl" with id as the unique column; insertRecord calls
     * it so the table exists before the insert.
     */
    static void clearAll() {
        String[] columns = columns();

        String tableName = "cfl";
        String where = "id";

        SqliteTableHelper.createTableWithUniqueColumn(tableName, columns, where);
    }

    /**
     * Makes sure the table exists before inserting. The row key follows the same group-id rule as
     * save.
     */
    static void insertRecord(ChatSession record) {
        clearAll();

        String[] columns = columns();

        Gson gson = new Gson();
        String recordInfo = gson.toJson(record);

        String id;

        if (!record.hasGroupId()) {
            id = String.valueOf(record.getUserId());
        } else {
            id = "g" + record.getGroupId();
        }

        String conversation_id = record.getDate();
        String data3 = record.getUnreadNumber() + "";

        String data4 = null;
        String data5 = recordInfo;

        // Values follow columns() order, rs1 left null.
        String values[] = new String[]{id, conversation_id, data3, data4, data5};

        List<String[]> rows = new ArrayList<>();

        rows.add(values);

        SqliteTableHelper.insertRows("cfl", columns, rows);
    }

    static void resetRecords(final boolean isNew) {

        if (isNew) {
            // true sets ur to "0" across the table and keeps the sessions; false empties the whole
            // table.
            SqliteTableHelper.updateColumn("cfl", "ur", "0");
        } else {
            SqliteTableHelper.clearTable("cfl");
        }
    }

}
