/*
 * Stores UMessage objects in caller-named SQLite tables through SqliteTableHelper, each row
 * pairing fields copied from the message with its full Gson JSON. addMessages creates the table on
 * demand and inserts rows, and update rewrites a whole row. The delete methods match on id,
 * receiver, sender or list type. The history and lookup methods parse messages back from the
 * stored JSON, and updateSendStatusWithUUCID chains queryWithUUCID and update.
 */
package com.lorrarel.tik.logic.message;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.SqliteTableHelper;
import com.lorrarel.tik.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description: class of operating database
 */

public class MessageStore {
    /**
     * Columns other than content only serve filtering, ordering and deletes; every read rebuilds
     * UMessage from the content JSON.
     */
    protected static final String ITEM_UUCID = "id";
    protected static final String ITEM_TYPE = "tp";
    protected static final String ITEM_TIME = "ti";
    protected static final String ITEM_SID = "sid";//sender id
    protected static final String ITEM_LT = "lt";
    /**
     * Stored as "1" when the message is read, otherwise "0".
     */
    protected static final String ITEM_RS = "rs";
    protected static final String ITEM_RID = "rid";
    protected static final String ITEM_CONTENT = "cnt";
    private static MessageStore single = new MessageStore();

    private MessageStore() {

    }

    /**
     * returns the singleton instance
     */
    public static MessageStore getSingleton() {
        return single;
    }

    /**
     * The column order fixes the array positions used everywhere. addMessages and update fill
     * values in this order, and every read parses the content JSON from index 7, so reordering or
     * inserting a column breaks both.
     */
    private String[] getTableItems() {
        return new String[]{ITEM_UUCID, ITEM_TYPE, ITEM_TIME,
                ITEM_SID, ITEM_LT, ITEM_RS, ITEM_RID, ITEM_CONTENT};
    }

    /**
     * create table with the uu id as unique column
     *
     * @param tableName table
     */
    private void createTable(String tableName) {
        SqliteTableHelper.createTableWithUniqueColumn(tableName, getTableItems(), ITEM_UUCID);
    }

    /**
     * add messages to db
     *
     * @param tableName  table
     * @param dataArray an array of messages
     * @return the inserted messages, or null if none
     */
    public List<UMessage> addMessages(String tableName, UMessage[] dataArray) {
        // Runs before every insert, so callers need not create the table first; this is the only
        // place the class creates one.
        createTable(tableName);

        String[] items = getTableItems();
        //construct values
        List<String[]> objects = new ArrayList<String[]>();
        Gson gsonMess = new Gson();
        // A null array throws NullPointerException; an empty one passes an empty row list to
        // insertRows.
        for (UMessage i : dataArray) {
            String[] values = new String[items.length];
            values[0] = i.getUucid();
            // Numbers are stored as decimal strings; for example, msgType 1 becomes "1".
            values[1] = "" + i.getMsgType();
            values[2] = "" + i.getMsgTime();
            // A message without a sender or receiver stores null in sid or rid.
            values[3] = i.getSender() != null ? i.getSender().userId : null;
            values[4] = "" + i.getListType();
            values[5] = i.isReaded() ? "1" : "0";
            values[6] = i.getReceiver() != null ? i.getReceiver().userId : null;
            values[7] = gsonMess.toJson(i);
            objects.add(values);
        }
        List<String[]> result = null;
        // Results are rebuilt from the content JSON of each returned row, so callers get new
        // UMessage objects parsed back from storage, not the array's own instances.
        result = SqliteTableHelper.insertRows(tableName, items, objects);
        if (result != null && result.size() > 0) {
            List<UMessage> retData = new ArrayList<UMessage>();
            for (String[] k : result) {
                retData.add(gsonMess.fromJson(k[7], UMessage.class));
            }
            return retData;
        }

        // Returns null, not an empty list, when insertRows returns null or no rows.
        return null;

    }

    /**
     * delete messages from db with uu id
     *
     * @param tableName  table
     * @param dataArray an array of messages
     */
    public void deleteMessages(String tableName, List<UMessage> dataArray) {
        if (dataArray == null || dataArray.size() == 0) {
            return;
        }

        // Ids are collected in list order and removed in one call that matches the id column.
        String[] values = new String[dataArray.size()];
        int i = 0;
        Iterator<UMessage> iterator = dataArray.iterator();
        while (iterator.hasNext()) {
            values[i] = iterator.next().getUucid();
            i++;
        }
        SqliteTableHelper.deleteByColumnValues(tableName, ITEM_UUCID, values);
    }

    /**
     * delete messages with receiver id
     *
     * @param tableName  table
     * @param receiverID receiver id
     */
    public void deleteMessagesByReciver(String tableName, String receiverID) {
        SqliteTableHelper.deleteByConditions(tableName, new String[]{ITEM_RID}, new String[]{receiverID});
    }

    /**
     * delete messages with senderid
     *
     * @param tableName table
     * @param senderID sender id
     */
    public void deleteMessagesBySender(String tableName, String senderID) {
        SqliteTableHelper.deleteByConditions(tableName, new String[]{ITEM_SID}, new String[]{senderID});
    }

    public void deleteMessagesInList(String tableName, int listtype) {
        // The list type is passed as text, so 3 is matched as "3".
        SqliteTableHelper.deleteByConditions(tableName, new String[]{ITEM_LT}, new String[]{listtype + ""});
    }

    /**
     * delete a single messages by uu id
     *
     * @param tableName  table
     * @param uucid messages uu id
     */
    public void deleteSingleMessage(String tableName, String uucid) {
        SqliteTableHelper.deleteByConditions(tableName, new String[]{ITEM_UUCID}, new String[]{uucid});
    }

    /**
     * delete table
     *
     * @param tableName table
     */
    public void deleteTable(String tableName) {
        SqliteTableHelper.dropTable(tableName);
    }

    //some interfaces for UI


    public List<UMessage> getHistorys(String tableName, int messageType, int maxTime, int messageCount, ArrayList<UMessage> existList, String whereClause) {
        ULog.logSimple("getHistorys start.");
        if (existList == null) {
            return null;
        }
        boolean isLoadMore = true;
        if (messageCount <= 0) {
            isLoadMore = false;
        }
        List<List<String>> data = SqliteTableHelper.selectOrderedLimit(
                tableName, ITEM_TIME, isLoadMore ? maxTime : -1, messageCount, whereClause, ITEM_LT + "=" + messageType);
        ULog.logSimple("getHistorys selectByOrderWithLimit end.");
        if (data == null || data.size() == 0) {
            return null;
        }
        int count = data.size();
        Gson gsonMess = new Gson();
        for (int i = 0; i < count; i++) {
            List<String> item = data.get(i);
            UMessage m = gsonMess.fromJson(item.get(7), UMessage.class);
            // Status 0 becomes 1 only on the returned object; the stored row keeps 0.
            if (m.getStatus() == 0) {
                m.setStatus(1);
            }
            existList.add(0, m);
        }
        ULog.logSimple("getHistorys make list end.");
        return existList;
    }

    /**
     * Works like getHistorys, but messageType goes where getHistorys passes maxTime, becoming -1
     * when messageCount is 0 or less; ordering and filtering come from the caller's orderby and
     * condition.
     */
    public List<UMessage> getChatHistorys(String tableName, int messageType, int messageCount, ArrayList<UMessage> existList, String orderby, String condition) {
        ULog.logSimple("getHistorys start.");
        if (existList == null) {
            return null;
        }
        boolean isLoadMore = true;
        if (messageCount <= 0) {
            isLoadMore = false;
        }
        List<List<String>> data = SqliteTableHelper.selectCustomOrderedLimit(
                tableName, orderby, isLoadMore ? messageType : -1, messageCount, condition);
        ULog.logSimple("getHistorys selectByOrderWithLimit end.");
        if (data == null || data.size() == 0) {
            return null;
        }
        int count = data.size();
        Gson gsonMess = new Gson();
        for (int i = 0; i < count; i++) {
            List<String> item = data.get(i);
            UMessage m = gsonMess.fromJson(item.get(7), UMessage.class);
            if (m.getStatus() == 0) {
                m.setStatus(1);
            }

            // Appended in the order the helper returned, whereas getHistorys prepends.
            existList.add(m);
        }
        ULog.logSimple("getHistorys make list end.");
        return existList;
    }

    /**
     * Reads only the content column of the row whose id matches. A null uucid is concatenated as
     * the text null, and an empty or missing result gives null. For example, "a'b" becomes "a''b"
     * in the query.
     */
    public UMessage queryWithUUCID(String tableName, String uucid) {
        // escape quotes so the id cannot break out of the SQL literal
        String safeUucid = uucid == null ? null : uucid.replace("'", "''");
        String target = SqliteTableHelper.selectValue(tableName, ITEM_CONTENT, ITEM_UUCID + "='" + safeUucid + "'");
        if (!StringUtils.isEmpty(target)) {
            return new Gson().fromJson(target, UMessage.class);
        } else {
            return null;
        }
    }

    /**
     * Overwrites all eight columns of rows whose id equals where, including the id itself, which
     * becomes item.getUucid(); if the two differ, the row's id changes.
     */
    public void update(String tableName, String where, UMessage item) {

        String[] items = getTableItems();
        String[] objects = new String[items.length];

        Gson gsonMess = new Gson();
        int i = 0;
        objects[i++] = item.getUucid();
        objects[i++] = "" + item.getMsgType();
        objects[i++] = "" + item.getMsgTime();
        objects[i++] = item.getSender() != null ? item.getSender().userId : null;
        objects[i++] = "" + item.getListType();
        objects[i++] = item.isReaded() ? "1" : "0";
        objects[i++] = item.getReceiver() != null ? item.getReceiver().userId : null;
        objects[i++] = gsonMess.toJson(item);
        SqliteTableHelper.updateRows(tableName, new String[]{ITEM_UUCID}, new String[]{where}, items, objects);

    }


    /**
     * Loads the message, sets its send status and writes the full row back under the same id.
     * Returns the updated message, or null, with nothing written, when no row matches.
     */
    public UMessage updateSendStatusWithUUCID(String tableName, String uucid, int state) {
        UMessage result = queryWithUUCID(tableName, uucid);
        if (result != null) {
            result.setSendStatus(state);
            update(tableName, uucid, result);
        }
        return result;
    }


}
