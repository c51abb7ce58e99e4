/*
 * Holds host lists in HostPage objects keyed by list type and the current user's gender, plus one
 * flat hostList filled by game-list replies. Request methods get or create the HostPage for the
 * current gender, mark it loading or loading-more, and send a request with this handler as the
 * callback. Replies are forwarded to the main thread, where onMainThread finds the HostPage from
 * fields of the request, stores the page, hosts, users and hasMore, and posts an event. Callers
 * read merged lists through getRankHosts, counts through getRankCount, and single profiles through
 * findHost.
 */
package com.lorrarel.tik.logic.videogame;

import android.os.Bundle;
import android.os.Message;

import com.lorrarel.tik.R;
import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.logic.LogicBlackMgr;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.logic.request.GameTypeRequest;
import com.lorrarel.tik.logic.request.GameListResponse;
import com.lorrarel.tik.logic.request.HostRankRequest;
import com.lorrarel.tik.logic.request.HostRankResponse;
import com.lorrarel.tik.logic.request.HostPageRequest;
import com.lorrarel.tik.logic.request.HostPageResponse;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.ArrayUtils;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 主播列表数据管理
 */
public class LogicVGHostListMgr extends AsyncMessageHandler
{
    /**
     * Eagerly created singleton shared by all callers.
     */
    private static LogicVGHostListMgr instance = new LogicVGHostListMgr();

    /**
     * Flat list filled only by the command 134 reply; its paging state is held in the four fields
     * below.
     */
    private ArrayList<AnchorProfile> hostList;
    private boolean loading = false;
    private boolean loadingMore = false;
    private boolean hasMore = false;
    private int page = 0;
    private int currentType = 0;

    /**
     * Created lazily by getPage; LinkedHashMap keeps insertion order, which sets the order
     * findHost searches in.
     */
    private Map<String, HostPage> pages;

    private LogicVGHostListMgr()
    {
    }

    /**
     * The key joins type and gender, e.g. type 3 and gender 2 give "3_2". With autoCreate false a
     * missing page returns null, which reply handling and the readers treat as nothing to do.
     */
    private HostPage getPage(int type, int gender, boolean autoCreate)
    {
        if (pages == null)
        {
            pages = new LinkedHashMap<>();
        }
        String key = type + "_" + gender;

        HostPage p = pages.get(key);
        if (p == null && autoCreate)
        {
            p = new HostPage(type, gender);
            pages.put(key, p);
        }

        return p;
    }

    public static LogicVGHostListMgr getInstance()
    {
        return instance;
    }

    /**
     * Paging state and data for one type and gender. Hosts and users are kept apart and only
     * joined in buildList.
     */
    public static class HostPage
    {
        /**
         * Starts at 1. Load-more reads it only after a reply has set hasMore, and that reply also
         * stores the page.
         */
        private int page = 1;
        private boolean loading = false;
        private boolean loadingMore = false;
        private boolean hasMore = false;

        private List<AnchorProfile> hosts, users;
        private int type, gender;

        private List<AnchorProfile> mergedList;

        public HostPage(int type, int gender)
        {
            this.type = type;
            this.gender = gender;
        }

        public void setLoading(boolean loading)
        {
            this.loading = loading;
        }

        public int getPage()
        {
            return page;
        }

        public boolean isLoading()
        {
            return loading;
        }

        public boolean isLoadingMore()
        {
            return loadingMore;
        }

        public boolean hasMore()
        {
            return hasMore;
        }
        /**
         * Changes the given list in place. For each blocked user it stops at the first matching
         * entry, then removes all collected entries after the loops end.
         */
        private List<AnchorProfile> removeBlacklisted(List<AnchorProfile> datas){
            ArrayList<AnchorProfile> blanklist = LogicBlackMgr.getInstance().getBlockList();
            if (blanklist==null||blanklist.size()==0||datas==null||datas.size()==0){
                return datas;
            }
            List need_remove = new ArrayList();
            for (int i = 0;i<blanklist.size();i++){
                AnchorProfile bean = blanklist.get(i);
                for (int j = 0;j<datas.size();j++){
                    AnchorProfile profile = datas.get(j);
                    if (bean.getUId().equals(profile.getUId())){
                        need_remove.add(profile);
                        break;
                    }
                }

            }
            datas.removeAll(need_remove);
            return datas;
        }
        public List<AnchorProfile>getHosts(){
            return hosts;
        }
        public void setPage(int page)
        {
            this.page = page;
        }

        public void setHasMore(boolean hasMore)
        {
            this.hasMore = hasMore;
        }

        /**
         * The filtered caller list itself is stored, not a copy.
         */
        public void setUsers(List<AnchorProfile> users)
        {
            removeBlacklisted(users);
            this.users = users;
        }

        /**
         * Ignores null or empty input. When no hosts are held yet, the given list is adopted
         * through setHosts; otherwise it is filtered and appended.
         */
        public void addHosts(List<AnchorProfile> hosts)
        {
            if (hosts != null && hosts.size() > 0)
            {
                if (this.hosts != null)
                {
                    removeBlacklisted(hosts);
                    this.hosts.addAll(hosts);
                }
                else
                {
                    setHosts(hosts);
                }
            }
        }

        public void setLoadingMore(boolean loadingMore)
        {
            this.loadingMore = loadingMore;
        }

        public void setHosts(List<AnchorProfile> hosts)
        {
            removeBlacklisted(hosts);
            this.hosts = hosts;
        }

        /**
         * Same rules as addHosts, applied to the user list.
         */
        public void addUsers(List<AnchorProfile> users)
        {
            if (users != null && users.size() > 0)
            {
                if (this.users != null)
                {
                    removeBlacklisted(users);
                    this.users.addAll(users);
                }
                else
                {
                    setUsers(users);
                }
            }
        }

        /**
         * One list object is cleared and refilled on every call, so an earlier result changes when
         * this is called again. For type 2 a section title entry is placed before the hosts and
         * another before the users, even when a group is empty.
         */
        public List<AnchorProfile> buildList(int type)
        {
            if (mergedList == null)
            {
                mergedList = new ArrayList<>();
            }

            mergedList.clear();

            if (type == 2)
            {
                AnchorProfile title = new AnchorProfile();
                title.setJustATagForSectionTitle(ResourceUtils.getStringById(R.string.tik_title_hosts));
                mergedList.add(title);
            }

            if (hosts != null && hosts.size() > 0)
            {
                mergedList.addAll(hosts);
            }

            if (type == 2)
            {
                AnchorProfile title = new AnchorProfile();
                title.setJustATagForSectionTitle(ResourceUtils.getStringById(R.string.tik_title_commmon));
                mergedList.add(title);
            }

            if (users != null && users.size() > 0)
            {
                mergedList.addAll(users);
            }

            return mergedList;
        }

        /**
         * Hosts are searched before users; a null uid throws in findIn when either list is
         * non-empty.
         */
        public AnchorProfile findUser(String uid)
        {
            AnchorProfile u = findIn(hosts,uid);
            if (u == null)
            {
                u = findIn(users, uid);
            }
            return u;
        }

        private AnchorProfile findIn(List<AnchorProfile> list, String uid)
        {
            if (list != null && list.size() > 0)
            {
                for (AnchorProfile p : list)
                {
                    if (uid.equals(p.getUId()))
                    {
                        return p;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Falls back to gender 2 when there is no current user, so lists are keyed under that gender.
     */
    private int getCurrentGender()
    {
        AnchorProfile u = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (u != null)
        {
            return u.getGender();
        }
        return 2;
    }

    public ArrayList<AnchorProfile> getHostList()
    {
        return hostList;
    }

    /**
     * Refreshes the host page (type 3) for the current gender, not hostList.
     */
    public void refresh()
    {
        requestHosts(false);
    }

    /**
     * Checks hostList first, then every HostPage in insertion order. A match in a HostPage
     * replaces one found in hostList. Empty uids return null.
     */
    public AnchorProfile findHost(String uid)
    {
        AnchorProfile p = null;
        if (!StringUtils.isEmpty(uid))
        {
            if (hostList != null && hostList.size() > 0)
            {
                for (AnchorProfile e : hostList)
                {
                    if (!StringUtils.isEmpty(e.getUId()))
                    {
                        if (uid.equals(e.getUId()))
                        {
                            p = e;
                            break;
                        }
                    }
                }
            }

            if (pages != null && pages.size() > 0)
            {
                Set<Map.Entry<String, HostPage>> set = pages.entrySet();
                Iterator<Map.Entry<String, HostPage>> ite = set.iterator();
                while (ite.hasNext())
                {
                    HostPage page = ite.next().getValue();
                    if (page != null)
                    {
                        AnchorProfile found = page.findUser(uid);
                        if (found != null)
                        {
                            p = found;
                            break;
                        }
                    }
                }
            }
        }
        return p;
    }

    @Override
    public void onAsynThread(Message msg)
    {
        // Does no work off the main thread; all state changes happen in onMainThread.
        sendToMainThread(msg);
    }

    @Override
    public void onMainThread(Message msg)
    {
        if ((msg != null) && (msg.getData() != null))
        {
            VGHostListMgrEvent event = new VGHostListMgrEvent();
            Bundle h = msg.getData();
            int result = h.getInt("result");
            event.setCommandId(msg.what);

            boolean isFresh;

            switch (msg.what)
            {
            // Host page reply. requestHosts stores the gender in the request's type field, so the
            // page is found under type 3 and that gender.
            case 196:
                HostPageRequest req4 = (HostPageRequest) h.getSerializable("req");
                if (req4 == null)
                {
                    // Returns without posting an event when the request or its page is missing.
                    return;
                }
                HostPage hPage = getPage(3, req4.getType(), false);
                if (hPage == null)
                {
                    return;
                }

                isFresh = req4.getPage() == 1;

                // Both flags are cleared even when the response is null, so a failed request can
                // be retried.
                hPage.setLoading(false);
                hPage.setLoadingMore(false);

                HostPageResponse resp4 = (HostPageResponse) h.getSerializable("resp");

                boolean hasMore = false;
                if (resp4 != null)
                {
                    hasMore = resp4.hasMore();
                    hPage.setPage(req4.getPage());

                    // An empty list in a page-1 reply leaves the hosts already held in place
                    // rather than clearing them.
                    if (resp4.getHostList() != null && resp4.getHostList().size() > 0)
                    {
                        if (!isFresh)
                        {
                            hPage.addHosts(resp4.getHostList());
                        }
                        else
                        {
                            hPage.setHosts(resp4.getHostList());
                        }
                    }

                    if (resp4.getUserList() != null && resp4.getUserList().size() > 0)
                    {
                        if (!isFresh)
                        {
                            hPage.addUsers(resp4.getUserList());
                        }
                        else
                        {
                            hPage.setUsers(resp4.getUserList());
                        }
                    }
                }
                // Without a response hasMore becomes false, which stops loadMoreHosts until the
                // next refresh succeeds.
                hPage.setHasMore(hasMore);

                break;
            // Rank reply: the page is found by the rank id and gender sent in the request, with
            // the same update rules as the host page reply.
            case 172:
                HostRankRequest req3 = (HostRankRequest) h.getSerializable("req");
                if (req3 == null)
                {
                    return;
                }
                HostPage p3 = getPage(req3.getRankid(), req3.getGenderType(), false);
                if (p3 == null)
                {
                    return;
                }

                isFresh = req3.getPage() == 1;

                p3.setLoading(false);
                p3.setLoadingMore(false);

                HostRankResponse resp3 = (HostRankResponse) h.getSerializable("resp");

                hasMore = false;
                if (resp3 != null)
                {
                    hasMore = resp3.hasMore();
                    p3.setPage(req3.getPage());

                    if (resp3.getHostList() != null && resp3.getHostList().size() > 0)
                    {
                        if (!isFresh)
                        {
                            p3.addHosts(resp3.getHostList());
                        }
                        else
                        {
                            p3.setHosts(resp3.getHostList());
                        }
                    }

                    if (resp3.getUserList() != null && resp3.getUserList().size() > 0)
                    {
                        if (!isFresh)
                        {
                            p3.addUsers(resp3.getUserList());
                        }
                        else
                        {
                            p3.setUsers(resp3.getUserList());
                        }
                    }
                }
                p3.setHasMore(hasMore);

                break;

            case 134:
                GameTypeRequest treq = (GameTypeRequest) h.getSerializable("req");
                GameListResponse tresp = (GameListResponse) h.getSerializable("resp");

                // Missing request or response is marked as failure, which also keeps the success
                // branch below from using a null.
                if (treq == null || tresp == null)
                {
                    result = 1;
                }

                // Replies for a type other than currentType are dropped and no event is posted.
                if (treq != null && treq.getType() != currentType)
                {
                    return;
                }

                // The loading flags are cleared only on success.
                if (result == 0)
                {
                    if (treq.getPage() == 1)
                    {
                        loading = false;
                    } else
                    {
                        loadingMore = false;
                    }
                    this.hasMore = tresp.hasMore();
                    this.page = treq.getPage();

                    if (hostList == null)
                    {
                        hostList = new ArrayList<AnchorProfile>();
                    }
                    // Page 1 replaces the list; later pages append to it.
                    if (treq.getPage() == 1)
                    {
                        hostList.clear();
                    }

                    if (!ArrayUtils.isEmptyArray(tresp.getData()))
                    {
                        hostList.addAll(Arrays.asList(tresp.getData()));
                    }
                }

                break;
            default:
                break;
            }

            event.setResult(result);
            EventBus.getDefault().post(event);
        }

    }

    /**
     * Always loads page 1 of the rank for the current gender, ignored if that page is already
     * loading.
     */
    public void loadRank(int type)
    {
        requestRank(type, false);
    }

    /**
     * Uses the type-3 page's hasMore, so nothing happens before a host page reply has reported
     * more.
     */
    public void loadMoreHosts()
    {
        if (hasMoreRank(3))
        {
            requestHosts(true);
        }
    }

    public void loadMoreRank(int type)
    {
        if (hasMoreRank(type))
        {
            requestRank(type, true);
        }
    }

    /**
     * Load-more asks for the stored page plus one, e.g. stored 2 gives page 3. Skips the call
     * while a load of either kind is pending for this page.
     */
    private void requestHosts(boolean loadMore)
    {
        int gender = getCurrentGender();

        HostPage p = getPage(3, gender, true);

        if (p == null || p.isLoading() || p.isLoadingMore())
        {
            return;
        }

        int page = 1;

        if (loadMore)
        {
            page = p.getPage() + 1;
            p.setLoadingMore(true);
        }
        else
        {
            p.setLoading(true);
        }

        HostPageRequest req = new HostPageRequest();
        req.setType(gender);
        req.setPage(page);

        HttpRequestManager.getInstance().request(req, this);
    }

    /**
     * Same flow as requestHosts, but the page is keyed by the rank type, and the rank id and
     * gender travel in the request for the reply lookup.
     */
    private void requestRank(int type, boolean loadMore)
    {
        int gender = getCurrentGender();

        HostPage p = getPage(type, gender, true);

        if (p == null || p.isLoading() || p.isLoadingMore())
        {
            return;
        }

        int page = 1;

        if (loadMore)
        {
            page = p.getPage() + 1;
            p.setLoadingMore(true);
        }
        else
        {
            p.setLoading(true);
        }

        HostRankRequest req = new HostRankRequest();
        req.setGenderType(gender);
        req.setPage(page);
        req.setRankid(type);

        HttpRequestManager.getInstance().request(req, this);
    }

    /**
     * Counts hosts only; users and section titles are not included. Returns 0 when nothing has
     * been loaded.
     */
    public int getRankCount(int rank)
    {
        HostPage p = getPage(rank, getCurrentGender(), false);
        if (p != null && p.getHosts() != null)
        {
            return p.getHosts().size();
        }
        return 0;
    }

    public boolean hasMoreRank(int rank)
    {
        HostPage p = getPage(rank, getCurrentGender(), false);
        if (p != null)
        {
            return p.hasMore();
        }
        return false;
    }

    /**
     * Returns null until a request has created the page for this rank and the current gender.
     */
    public List<AnchorProfile> getRankHosts(int rank)
    {
        HostPage p = getPage(rank, getCurrentGender(), false);
        if (p != null)
        {
            return p.buildList(rank);
        }
        return null;
    }

    public static class VGHostListMgrEvent extends EventBase
    {
    }

}
