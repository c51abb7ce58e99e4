/*
 * In-memory store of UMessage lists, indexed by owner id and then by integer list type.
 * makeEmptyListIfNotExsit creates lists on demand, records owners in creation order and evicts the
 * earliest owner once ten are held. addMessages inserts at the head or the tail, then trims from
 * the front to the per-type maximum and, unless overLimit is set, to fourteen entries. Readers get
 * the stored lists themselves, so a change to a returned list changes the cache.
 */
package com.lorrarel.tik.logic.message;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class MessageCache {
    /**
     * Cap that resetToLimitNumber applies to each single (owner, list type) list, not to an
     * owner's total.
     */
    static final int MAX_NUMBER_CACHE_PER_OWNER = 14;

    /**
     * Owners held at once; adding an eleventh owner drops the owner whose map was created first,
     * however recently it was used.
     */
    private static final int MAX_NUMBER_CACHE_OWNER = 10;

    private HashMap<String, SparseArray<List<UMessage>>> messageCaches;
    private List<String> curCachedMessageOwnerIds;
    /**
     * Optional per-type maxima supplied by the caller; a type with no entry reads as 0, which
     * means no per-type cap.
     */
    private SparseIntArray listMaxNumber;

    public MessageCache(SparseIntArray listMaxNumber) {
        this.listMaxNumber = listMaxNumber;
    }

    public void addMessages(String ownerId, int listType, UMessage[] messages, boolean toHead, boolean overLimit, boolean forceAdd) {
        // A null or empty array is ignored; otherwise its elements are copied into a new
        // ArrayList.
        if (messages != null && messages.length != 0)
            addMessages(ownerId, listType, new ArrayList(Arrays.asList(messages)), toHead, overLimit, forceAdd);
    }

    public void addMessages(String ownerId, int listType, List<UMessage> messages, boolean toHead, boolean overLimit, boolean forceAdd) {
        if (messages != null && messages.size() != 0) {
            // Without forceAdd, messages only go into a list that already exists; getMessages also
            // returns null once the whole cache is empty.
            if (!forceAdd && getMessages(ownerId, listType) == null)
                return;
            makeEmptyListIfNotExsit(ownerId, listType);
            List messageList = messageCaches.get(ownerId).get(listType);
            if (toHead)
                messageList.addAll(0, messages);
            else
                messageList.addAll(messages);
            int maxNumber = getListMaxNumber(listType);
            // Trimming removes from the front: with a maximum of 20 and 25 entries, indices 0 to 4
            // are removed, even when the new messages were put at the head.
            if (maxNumber > 0 && messageList.size() > maxNumber)
                messageList.subList(0, messageList.size() - maxNumber).clear();
            // When overLimit is false the list is cut further to 14, so the effective cap is the
            // smaller of 14 and the per-type maximum.
            if (!overLimit)
                resetToLimitNumber(ownerId, listType);
        }

    }

    public void addSingleMessage(String ownerId, int listType, UMessage message, boolean toHead, boolean overLimit, boolean forceAdd) {
        if (message == null)
            return;
        List messages = new ArrayList();
        messages.add(message);
        addMessages(ownerId, listType, messages, toHead, overLimit, forceAdd);
    }

    /**
     * Empties the list but keeps it, so later non-forced adds still land; remove drops the list
     * instead, which turns them into no-ops.
     */
    public void clear(String ownerId, int listType) {
        List messages = getMessages(ownerId, listType);
        if (messages == null)
            return;
        messages.clear();
    }

    /**
     * Drops every list and the owner order but keeps the per-type maxima.
     */
    public void clearAllMsg() {
        if (messageCaches != null) {
            messageCaches.clear();
            messageCaches = null;
        }
        if (curCachedMessageOwnerIds != null)
            curCachedMessageOwnerIds.clear();
    }

    /**
     * 根据userId和消息类型来删除已经缓存的消息
     */
    public void delete(String userId, int listType, UMessage delmsg) {
        // Matches with UMessage.equals; only the first match is removed.
        List list = getMessages(userId, listType);
        if (list == null)
            return;

        // Stops after the first removal, so the loop never reads past the shortened list.
        int len = list.size();
        for (int i = 0; i < len; i++) {
            if (list.get(i).equals(delmsg)) {
                list.remove(i);
                break;
            }
        }
    }

    public int getListMaxNumber(int listType) {
        return listMaxNumber != null ? listMaxNumber.get(listType) : 0;
    }

    public List<UMessage> getMessages(String ownerId, int listType) {
        if (messageCaches == null || messageCaches.size() == 0)
            return null;
        SparseArray map = messageCaches.get(ownerId);
        if (map == null)
            return null;
        Object list = map.get(listType);
        return (List<UMessage>) list;
    }

    /**
     * 通过类型和uuid来获取某一条消息
     */
    public UMessage getSingleMessage(String ownerId, int listType, String uucid) {
        // Returns the first entry whose uucid equals the argument; each stored entry needs a
        // non-null uucid for this comparison.
        List list = getMessages(ownerId, listType);
        if (list == null)
            return null;
        int len = list.size();
        for (int i = 0; i < len; i++) {
            if ((((UMessage) list.get(i)).getUucid()).equals(uucid)) {
                return (UMessage) list.get(i);
            }
        }
        return null;
    }

    public List<UMessage> makeEmptyListIfNotExsit(String ownerId, int listType) {
        if (messageCaches == null)
            messageCaches = new HashMap<String, SparseArray<List<UMessage>>>();
        SparseArray map = messageCaches.get(ownerId);
        if (map == null) {
            map = new SparseArray<List<UMessage>>();
            messageCaches.put(ownerId, map);
            if (curCachedMessageOwnerIds == null)
                curCachedMessageOwnerIds = new ArrayList<String>();
            int curCachedOwnerCount = curCachedMessageOwnerIds.size();
            // drop the oldest cached owner once the owner limit is reached
            if (curCachedOwnerCount == MAX_NUMBER_CACHE_OWNER) {
                final String toRemoveOwnerId = curCachedMessageOwnerIds.remove(0);
                messageCaches.remove(toRemoveOwnerId);
            }
            // The new owner goes last, and its place in the eviction order never changes
            // afterwards.
            curCachedMessageOwnerIds.add(ownerId);
        }
        List list = (List) map.get(listType);
        if (list == null) {
            list = new ArrayList();
            map.put(listType, list);
        }
        return (List<UMessage>) list;
    }

    public void remove(String ownerId, int listType) {
        if (messageCaches == null || messageCaches.size() == 0)
            return;
        SparseArray map = messageCaches.get(ownerId);
        if (map == null) {
            return;
        }
        // Only the list is dropped; the owner stays in the map and in the eviction order.
        map.remove(listType);
    }

    public boolean resetToLimitNumber(String ownerId, int listType) {
        List messages = getMessages(ownerId, listType);
        // For example, 17 entries lose the first 3 and the method returns true; 14 or fewer leave
        // the list untouched and it returns false.
        if (messages != null && messages.size() > MAX_NUMBER_CACHE_PER_OWNER) {
            messages.subList(0, messages.size() - MAX_NUMBER_CACHE_PER_OWNER).clear();
            return true;
        }
        return false;
    }

    /**
     * Ignored when the constructor was given no SparseIntArray.
     */
    public void setListMaxNumber(int listType, int count) {
        if (listMaxNumber != null)
            listMaxNumber.put(listType, count);
    }

    /**
     * 根据userId和消息类型来删除已经缓存的消息
     */
    public void delete(String userId, int listType, String uucid) {
        List list = getMessages(userId, listType);
        if (list == null) {
            return;
        }

        int len = list.size();
        for (int i = 0; i < len; i++) {
            // Calls equals on the argument, so uucid must be non-null; only the first match is
            // removed.
            if (uucid.equals(((UMessage) list.get(i)).getUucid())) {
                list.remove(i);
                break;
            }
        }
    }
}
