/*
 * Shared queue that caps gift animation downloads at three at a time. enqueue drops invalid gifts,
 * gifts whose resources are already present and ids already tracked, then startDownload either
 * launches an HTTP download, counting it in activeCount and the downloading set, or parks the gift
 * in pending. onDownloadFinished must be called once per finished download: it frees the slot and
 * starts at most one parked gift, which takes that slot again.
 */
package com.lorrarel.tik.logic.videogame;

import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.videogame.model.GiftItem;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.ArrayUtils;
import com.lorrarel.tik.util.StringUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

class GiftDownloadManager {
    /**
     * Gifts waiting for a free slot, keyed by giftId; HashMap iteration order, not arrival order,
     * decides which one starts next.
     */
    private HashMap<String, GiftItem> pending = new HashMap<String, GiftItem>();
    private HashSet<String> downloading = new HashSet<String>();

    private final int maxConcurrent = 3;
    private int activeCount = 0;

    private static GiftDownloadManager instance = new GiftDownloadManager();

    private GiftDownloadManager() {
    }

    public static GiftDownloadManager getInstance() {
        return instance;
    }

    private void startDownload(GiftItem gift) {
        if (activeCount >= maxConcurrent) {
            // Remove-then-put replaces any queued entry with the same id, so each id sits in
            // pending at most once.
            pending.remove(gift.giftId);
            pending.put(gift.giftId, gift);

            return;
        }

        ++activeCount;
        downloading.add(gift.giftId);

        ULog.logSimple("GiftDownloader start, id=" + gift.giftId);

        GiftDownloadCallback cb = new GiftDownloadCallback(this, gift);
        // The callback keeps this manager and the gift, so the result can be reported with the
        // gift id.
        HttpRequestManager.getInstance().download(gift.animationUrl, cb);
    }

    public void onDownloadFinished(String giftId) {
        if (StringUtils.isEmpty(giftId)) {
            return;
        }

        downloading.remove(giftId);
        // Clamped at zero so an unmatched finish call can't make the count negative, which would
        // let a fourth download start.
        --activeCount;

        if (activeCount < 0) {
            activeCount = 0;
        }

        Iterator<Map.Entry<String, GiftItem>> iter = pending.entrySet().iterator();
        // Only one pending gift is started, matching the single slot just freed.
        if (iter.hasNext()) {
            Map.Entry<String, GiftItem> entry = iter.next();
            pending.remove(entry.getKey());

            startDownload(entry.getValue());
        }
    }

    public void enqueueAll(GiftItem[] gifts) {
        if (ArrayUtils.isEmptyArray(gifts)) {
            return;
        }

        for (int i = 0; i < gifts.length; ++i) {
            enqueue(gifts[i]);
        }
    }

    /**
     * Skips gifts that are invalid, already on disk, already pending, or downloading right now.
     */
    public void enqueue(GiftItem gift) {
        if (gift == null || StringUtils.isEmpty(gift.giftId) || StringUtils.isEmpty(gift.animationUrl)) {
            ULog.logSimple("GiftDownloader downloadOne invalid.");
            return;
        }

        if (LogicVGGiftMgr.getInstance().hasResources(gift.animationUrl)) {
            ULog.logSimple("GiftDownloader downloadOne file exist. giftId=" + gift.giftId);
            return;
        }

        if (pending.containsKey(gift.giftId) || downloading.contains(gift.giftId)) {
            return;
        }

        startDownload(gift);
    }
}
