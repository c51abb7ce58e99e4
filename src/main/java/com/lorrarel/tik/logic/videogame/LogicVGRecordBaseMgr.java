/*
 * Base for managers that page a list of RecordItem and cache WalletRecord details; subclasses
 * supply only the command ids and URLs. refresh or loadMore sends a PagedRequest, and the reply
 * goes through onAsynThread to onMainThread. There the list is replaced for page 1 or extended
 * otherwise, and date header labels are set. getDetail serves cached details and asks the server
 * on a miss. Each reply with a Bundle ends in one VGRecordMgrEvent on the EventBus, after which
 * listeners read getRecords or getDetail.
 */
package com.lorrarel.tik.logic.videogame;

import android.os.Bundle;
import android.os.Message;

import com.lorrarel.tik.R;
import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.logic.request.PagedRequest;
import com.lorrarel.tik.logic.request.RecordDetailRequest;
import com.lorrarel.tik.logic.request.RecordDetailResponse;
import com.lorrarel.tik.logic.request.RecordPageResponse;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.logic.videogame.model.RecordItem;
import com.lorrarel.tik.logic.videogame.model.WalletRecord;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.ArrayUtils;
import com.lorrarel.tik.util.MapUtils;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.TimeUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

//需要网络请求，用来存储各类记录和详情
public abstract class LogicVGRecordBaseMgr extends AsyncMessageHandler {

    //	记录列表数据
    private boolean refreshing = false;
    /**
     * refreshing and loadingMore are in-flight guards. requestPage sets one of them, and the list
     * reply clears the one that matches its page number.
     */
    private boolean loadingMore = false;
    private boolean hasMore = false;
    /**
     * Last page stored successfully. It is 0 until the first successful reply, and release sets it
     * to 1.
     */
    private int currentPage = 0;
    /**
     * The same list object is kept for the manager's whole life and is cleared or extended in
     * place, so a reference from getRecords stays current.
     */
    private ArrayList<RecordItem> records = new ArrayList<RecordItem>();
    //	记录详情缓存数据
    private HashMap<String, WalletRecord> detailCache = new HashMap<String, WalletRecord>();

    protected LogicVGRecordBaseMgr() {

    }

    /**
     * @param isRefresh 标识是加载最新的加载下一页
     */
    private void requestPage(boolean isRefresh) {
        // Sets exactly one of the two flags. A refresh asks for page 1; otherwise the page after
        // currentPage is requested, so currentPage 3 asks for page 4.
        this.refreshing = isRefresh;
        this.loadingMore = !isRefresh;
        PagedRequest req = new PagedRequest();
        req.setCommandId(getListCommandId());
        req.setUrl(this.getListUrl());
        if (isRefresh) req.setPage(1);
        else req.setPage(currentPage + 1);
        HttpRequestManager.getInstance().request(req, this);
    }

    private void requestDetail(String id) {
        RecordDetailRequest req = new RecordDetailRequest();
        req.setCommandId(getDetailCommandId());
        req.setUrl(this.getDetailUrl(id));
        req.setId(id);
        HttpRequestManager.getInstance().request(req, this);
    }

    public void refresh() {
        if (isRefreshing()) return;
        requestPage(true);
    }

    public ArrayList<RecordItem> getRecords() {
        return records;
    }

    /**
     * Returns the cached detail, or null on a miss. A miss sends a request, and the data arrives
     * later with a detail event. Calling again before that reply sends another request.
     */
    public WalletRecord getDetail(String id) {
        if (MapUtils.isEmpty(detailCache)) {
            requestDetail(id);
            return null;
        }
        WalletRecord record = detailCache.get(id);
        if (record == null) {
            requestDetail(id);
        }
        return record;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean hasMore() {
        return hasMore;
    }

    protected abstract int getDetailCommandId();

    protected abstract String getDetailUrl(String id);

    protected abstract int getListCommandId();

    protected abstract String getListUrl();

    @Override
    public void onAsynThread(Message msg) {
        this.sendToMainThread(msg);
    }

    @Override
    public void onMainThread(Message msg) {
        if (msg == null || msg.getData() == null) {
            return;
        }
        VGRecordMgrEvent event = new VGRecordMgrEvent();
        Bundle bundle = msg.getData();
        int result = bundle.getInt("result");
        event.setResult(result);
        event.setCommandId(msg.what);
        if (msg.what == getDetailCommandId()) {
            RecordDetailRequest request = (RecordDetailRequest) bundle.getSerializable("req");
            RecordDetailResponse response = (RecordDetailResponse) bundle.getSerializable("resp");
            if (request != null && response != null) {
                if (result == 0) {
                    detailCache.remove(request.getId());
                }
                // The response's data is stored for the id whatever the result. A null data value
                // later reads as a miss in getDetail.
                detailCache.put(request.getId(), response.getData());
            } else {
                event.setResult(1);
            }
        } else if (msg.what == getListCommandId()) {
            PagedRequest req = (PagedRequest) bundle.getSerializable("req");
            RecordPageResponse resp = (RecordPageResponse) bundle.getSerializable("resp");
            if (req == null) {
                event.setResult(1);
            } else {
                int page = req.getPage();
                // The page number, not the result, decides which guard to clear, so a failed reply
                // still lets the next request go out.
                if (page == 1) refreshing = false;
                else loadingMore = false;
                if (resp == null) {
                    event.setResult(1);
                } else if (result == 0) {
                    currentPage = page;
                    hasMore = resp.hasMore();
                    if (currentPage == 1) {
                        this.records.clear();
                    }
                    if (!ArrayUtils.isEmptyArray(resp.getData())) {
                        String last = null;
                        if (this.records.size() > 0) {
                            // The formatted date of the last record already held is the starting
                            // point. Each new record gets cachedLabel only when its date differs
                            // from the one before it. For example, with no earlier records, days
                            // A, A, B label the first A and the B.
                            last = TimeUtils.formatMillisString(records.get(records.size() - 1).startTime, ResourceUtils.getStringById(R.string.header_title_format_date));
                        }
                        for (RecordItem cur : resp.getData()) {
                            this.records.add(cur);
                            String curFormat = TimeUtils.formatMillisString(cur.startTime, ResourceUtils.getStringById(R.string.header_title_format_date));
                            if (!curFormat.equals(last)) {
                                cur.cachedLabel = curFormat;
                                last = curFormat;
                            }
                        }
                    }
                }
            }
        }

        EventBus.getDefault().post(event);
    }

    /**
     * Clears all state. With hasMore false, loadMore does nothing until a refresh succeeds.
     */
    public void release() {
        currentPage = 1;
        refreshing = false;
        loadingMore = false;
        hasMore = false;
        records.clear();
        detailCache.clear();
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * Skips while a load-more or a refresh is in flight or when the last successful page reported
     * no more.
     */
    public void loadMore() {
        if (isLoadingMore() || isRefreshing()) return;
        if (!hasMore()) return;
        requestPage(false);
    }

    /**
     * Same as getDetail, including the request sent on a miss.
     */
    public WalletRecord getRecord(String id) {
        return getDetail(id);
    }

    public ArrayList<RecordItem> getRecordList() {
        return getRecords();
    }

    public boolean hasMoreRecords() {
        return hasMore();
    }

    /**
     * loadRecords and requestRecords both only call refresh; loadMoreRecords and
     * requestMoreRecords both only call loadMore.
     */
    public void loadRecords() {
        refresh();
    }

    public void requestRecords() {
        refresh();
    }

    public void loadMoreRecords() {
        loadMore();
    }

    public void requestMoreRecords() {
        loadMore();
    }

    /**
     * Carries only the command id and the result, so listeners tell list replies from detail
     * replies by the command id.
     */
    public static class VGRecordMgrEvent extends EventBase {

    }

}
