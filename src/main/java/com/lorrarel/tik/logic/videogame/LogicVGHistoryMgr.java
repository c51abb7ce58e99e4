/*
 * Keeps in-memory call history lists, one per history type, pages them in from the server, and
 * caches one daily stats record. Request methods set per-type loading, loadingMore or deleting
 * flags and pass a request to HttpRequestManager with this handler as the callback. Replies reach
 * onAsynThread and are forwarded to onMainThread. There the flags are cleared, the lists are
 * replaced, extended or pruned, and an event carrying the command id and result is posted on the
 * EventBus. Readers get lists with blocked users removed, and release() clears every per-type map
 * and the stats cache.
 */
package com.lorrarel.tik.logic.videogame;

import android.os.Bundle;
import android.os.Message;
import android.text.format.DateUtils;

import com.lorrarel.tik.R;
import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.LogicBlackMgr;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.logic.request.HistoryRequest;
import com.lorrarel.tik.logic.request.HistoryResponse;
import com.lorrarel.tik.logic.request.GidTypeRequest;
import com.lorrarel.tik.logic.request.InfoRequest;
import com.lorrarel.tik.logic.request.InfoResponse;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.CallBase;
import com.lorrarel.tik.logic.videogame.model.DailyStats;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.ArrayUtils;
import com.lorrarel.tik.util.ListUtils;
import com.lorrarel.tik.util.MapUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.TimeUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 历史记录数据管理
 */
public class LogicVGHistoryMgr extends AsyncMessageHandler
{
    /**
     * Eagerly created singleton; every caller shares these maps and flags.
     */
    private static LogicVGHistoryMgr instance = new LogicVGHistoryMgr();

    /**
     * All maps below are keyed by history type, which must pass isInvalidType; a type is missing
     * until a request or reply for it touches the map.
     */
    private HashMap<Integer, LinkedList<CallBase>> historyLists = new HashMap<>();
    private HashMap<Integer, Integer> pages = new HashMap<>();
    private HashMap<Integer, Boolean> loading = new HashMap<>();
    private HashMap<Integer, Boolean> loadingMore = new HashMap<>();
    private HashMap<Integer, Boolean> hasMore = new HashMap<>();
    /**
     * True while a delete for that type is waiting for its reply; deleteHistory refuses a second
     * delete until then.
     */
    private  HashMap<Integer,Boolean> deleting=new HashMap<>();

    private DailyStats cachedData;
    /**
     * Blocks a second info request until the reply handled under command 170 resets it.
     */
    private boolean requesting = false;
    /**
     * Start of the stats time window, taken from the info reply and used by getTimeRangeText.
     */
    private long lastUpdateTime;

    private LogicVGHistoryMgr()
    {
    }
    
    /**
     * Compares every blocked user with every entry and collects the matches, then removes them
     * only after both loops so the list is not changed while it is indexed. The given list is
     * changed in place and returned; a null or empty list, or an empty block list, is returned
     * untouched.
     */
    private List<CallBase> removeBlacklisted(List<CallBase> datas){
        ArrayList<AnchorProfile> blanklist = LogicBlackMgr.getInstance().getBlockList();
        if (blanklist==null||blanklist.size()==0||datas==null||datas.size()==0){
            return datas;
        }
        List need_remove = new ArrayList();
        for (int i = 0;i<blanklist.size();i++){
            AnchorProfile bean = blanklist.get(i);
            for (int j = 0;j<datas.size();j++){
                CallBase profile = datas.get(j);
                // Null entries are skipped rather than matched.
                if (profile!=null){
                    if (bean.getUId().equals(profile.uId)){
                        need_remove.add(profile);
                    }
                }
            }
            
        }
        datas.removeAll(need_remove);
        return datas;
    }

    public static LogicVGHistoryMgr getInstance()
    {
        return instance;
    }

    public List<CallBase> getHistory(int type)
    {
        if (isInvalidType(type))
        {
            return null;
        }

        // Returns null for an invalid type or when no list exists yet. Blocked entries are removed
        // from the stored list itself, so they stay gone from the cache.
        if (!MapUtils.isEmpty(historyLists))
        {
            List<CallBase> datas = historyLists.get(type);
            removeBlacklisted(datas);
            // The cast holds because historyLists only ever stores LinkedList values.
            return (LinkedList<CallBase>) datas;
        }

        return null;
    }

    public boolean hasMore(int type)
    {
        if (isInvalidType(type))
        {
            return false;
        }

        if (!MapUtils.isEmpty(hasMore) && hasMore.containsKey(type))
        {
            return hasMore.get(type);
        }

        return false;
    }

    public boolean isLoadingMore(int type)
    {
        if (isInvalidType(type))
        {
            return false;
        }

        if (!MapUtils.isEmpty(loadingMore) && loadingMore.containsKey(type))
        {
            return loadingMore.get(type);
        }

        return false;
    }

    /**
     * Does no work off the main thread; all state changes happen in onMainThread.
     */
    @Override
    public void onAsynThread(Message msg)
    {
        sendToMainThread(msg);
    }

    @Override
    public void onMainThread(Message msg)
    {
        if ((msg != null) && (msg.getData() != null))
        {
            VideoGameHistoryMgrEvent event = new VideoGameHistoryMgrEvent();
            Bundle hander = msg.getData();
            // A result of 0 is treated as success throughout this switch.
            int result = hander.getInt("result");

            event.setResult(result);
            event.setCommandId(msg.what);

            switch (msg.what)
            {
            // Delete reply: the request carries the type and the comma-joined gids built in
            // deleteHistory.
            case 115:
                GidTypeRequest delrequest = (GidTypeRequest) hander.getSerializable("req");
                if (delrequest == null)
                {
                    // Without the request the type is unknown, so nothing is cleared and the event
                    // reports failure.
                    event.setResult(1);
                }
                else
                {
                    int type=delrequest.getType();
                    deleting.remove(type);
                    // The flag is cleared on failure as well, so a later delete for this type can
                    // proceed.
                    deleting.put(type,false);
                    if (result == 0)
                    {
                        String[] gids = delrequest.getGid().split(",");
                        LinkedList<CallBase> l = historyLists.get(delrequest.getType());
                        if (!(ListUtils.isEmpty(l) || ArrayUtils.isEmptyArray(gids)))
                        {
                            for (String g : gids)
                            {
                                int index = 0;
                                for (CallBase c : l)
                                {
                                    if (c.gid.equals(g))
                                    {
                                        // Removes only the first entry with this gid. The break is
                                        // required because removing during the for-each and then
                                        // continuing would throw ConcurrentModificationException.
                                        l.remove(index);
                                        break;
                                    }
                                    index++;
                                }
                            }
                        }
                    }
                }
                break;
            // History page reply for the type and page held in the request.
            case 82:
                HistoryRequest req = (HistoryRequest) hander.getSerializable("req");
                HistoryResponse resp = (HistoryResponse) hander.getSerializable("resp");

                if (req == null)
                {
                    event.setResult(1);
                }
                else
                {
                    int type = req.getType();
                    LinkedList<CallBase> list = historyLists.get(type);
                    // A list is created even for a failed reply, so getHistory then returns an
                    // empty list instead of null.
                    if (list == null)
                    {
                        list = new LinkedList<>();
                        historyLists.remove(type);
                        historyLists.put(type, list);
                    }
                    
                    int newPage = req.getPage();
                    // A page-1 reply ends a refresh. The old list is cleared only on success, so a
                    // failed refresh keeps the entries already shown.
                    if (1 == newPage)
                    {
                        loading.remove(type);
                        loading.put(type, false);
                        if (result == 0 && resp != null)
                        {
                            list.clear();
                        }
                    }
                    else
                    {
                        loadingMore.remove(type);
                        loadingMore.put(type, false);
                    }

                    if (result == 0 && resp != null)
                    {
                        if (!ArrayUtils.isEmptyArray(resp.getData()))
                        {

                            list.addAll(ArrayUtils.toArrayList(resp.getData()));
                        }
                        // Page and hasMore change only on success, so after a failed load-more the
                        // next load-more asks for the same page again.
                        pages.remove(type);
                        pages.put(type, newPage);

                        hasMore.remove(type);
                        hasMore.put(type, resp.hasMore());

						 // For type 0 only, the uids of the new page are passed to the user info
						 // manager.
						 if(type==0&&!ArrayUtils.isEmptyArray(resp.getData()))
						 {
							 String[] uids=new String[resp.getData().length];
							 for (int i=0;i<resp.getData().length;i++)
							 {
								 uids[i]=resp.getData()[i].uId;
							 }

							 LogicVGUserInfoMgr.getInstance().requestUsersInfo(uids);
						 }
                    }
                }

                break;
            case 170:
                // Cleared whether or not the reply holds data, so requestInfo can be called again.
                requesting = false;
                InfoResponse uinfoResponse = (InfoResponse) hander.getSerializable("resp");
                if ((uinfoResponse != null) && (uinfoResponse.getData() != null))
                {
                    cachedData = uinfoResponse.getData();
                    lastUpdateTime = uinfoResponse.getTimeZone0th();
                }
                break;
            default:
                break;

            }

            EventBus.getDefault().post(event);
        }
    }

    /**
     * lastUpdateTime is kept, so getTimeRangeText still uses the last received window.
     */
    public void release()
    {
    	deleting.clear();
    	historyLists.clear();
        loading.clear();
        hasMore.clear();
        loadingMore.clear();
        pages.clear();
        requesting=false;
        cachedData = null;
    }

    public boolean isLoading(int type)
    {

        if (isInvalidType(type))
        {
            return false;
        }

        if (!MapUtils.isEmpty(loading) && loading.containsKey(type))
        {
            return loading.get(type);
        }

        return false;
    }

    /**
     * Does nothing while a refresh or load-more is pending for this type, or when no successful
     * reply has reported more pages.
     */
    public void loadMore(int type)
    {
        if (isInvalidType(type))
        {
            return;
        }

        if (isLoadingMore(type) || isLoading(type))
        {
            return;
        }

        if (!hasMore(type))
        {
            return;
        }

        requestHistory(type, false);
    }

    public DailyStats getCachedData()
    {
        return cachedData;
    }

    /**
     * The following public methods only delegate to the methods named in their bodies.
     */
    public DailyStats getDailyStats()
    {
        return getCachedData();
    }

    public void requestDailyStats()
    {
        requestInfo();
    }

    public String getTipsContent()
    {
        return getTimeRangeText();
    }

    public List<CallBase> getHistoryList(int type)
    {
        return getHistory(type);
    }

    public void refreshHistory(int type)
    {
        refresh(type);
    }

    public void loadMoreHistory(int type)
    {
        loadMore(type);
    }

    /**
     * Only one info request is in flight at a time; extra calls return at once.
     */
    public void requestInfo()
    {
        if (requesting)
        {
            return;
        }
        requesting = true;
        InfoRequest req = new InfoRequest();
        HttpRequestManager.getInstance().request(req, this);
    }

    public String getTimeRangeText()
    {
        // The window is one day long: a lastUpdateTime of L gives an end of L + 86,400,000 ms.
        // Both ends are formatted as month/day hour:minute into the tik_history_date string.
        long end = lastUpdateTime + DateUtils.DAY_IN_MILLIS;
        String start = TimeUtils.formatMillisString(lastUpdateTime + "", "MM/dd HH:mm");
        String endStr = TimeUtils.formatMillisString(end + "", "MM/dd HH:mm");

        String text = TIKChatApp.getInstance().getString(R.string.tik_history_date);

        text = StringUtils.format(text, start, endStr);
        return text;
    }

    public void refresh(int type)
    {
        if (isInvalidType(type))
        {
            return;
        }
        // Blocked only by a pending refresh. A refresh that starts during a load-more clears
        // loadingMore in requestHistory.
        if (isLoading(type))
        {
            return;
        }
        requestHistory(type, true);
    }

    /**
     * A refresh asks for page 1 and clears loadingMore; the stored page changes only when a reply
     * succeeds. A load-more asks for the stored page plus one, e.g. stored 2 gives page 3.
     */
    private void requestHistory(int type, boolean refresh)
    {

        int pagenum = 1;

        if (refresh)
        {
            loading.remove(type);
            loading.put(type, true);

            loadingMore.remove(type);
            loadingMore.put(type, false);
            pagenum = 1;
        }
        else
        {
            loading.remove(type);
            loading.put(type, false);

            loadingMore.remove(type);
            loadingMore.put(type, true);

            // loadMore only reaches here when hasMore is true, and a reply sets hasMore in the
            // same step that stores the page, so an entry exists.
            int page = pages.get(type);
            pagenum = 1 + page;
        }

        HistoryRequest request = new HistoryRequest();
        request.setPage(pagenum);
        request.setType(type);
        HttpRequestManager.getInstance().request(request, this);

    }

    public void deleteHistory(int type, List<CallBase> list)
    {
        if (isInvalidType(type))
        {
            return;
        }

        if (ListUtils.isEmpty(list))
        {
            return;
        }

        // A missing entry counts as not deleting.
        if(!MapUtils.isEmpty(deleting)&&deleting.get(type)!=null&&deleting.get(type))
		{
			return;
		}
       
        deleting.remove(type);
        deleting.put(type,true);

        GidTypeRequest request=new GidTypeRequest();
        StringBuilder bd=new StringBuilder();
        int index=0;
        // The first gid is added before the loop, and the loop skips index 0, so entries a, b and
        // c give "a,b,c".
        bd.append(list.get(0).gid);
        for (CallBase caller : list)
        {
            if (index>0)
			{
				bd.append(",");
				bd.append(caller.gid);
			}
			index++;
        } 
        request.setGid(bd.toString());
        request.setType(type);
        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * Exactly seven values are accepted: 0, 1, 2, 3, 2000, 2001 and 2002.
     */
    private boolean isInvalidType(int type)
    {
        return ((type != 1)
                && (type != 0)
                && (type != 2)
                && (type != 2000)
                && (type != 2001)
                && (type != 2002)
                && (type != 3));
    }

    /**
     * Posted after every reply with data, including unknown commands; subscribers tell replies
     * apart by command id and result.
     */
    public static class VideoGameHistoryMgrEvent extends EventBase
    {
    }

}
