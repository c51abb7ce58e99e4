/*
 * Keeps appraisal data in memory, keyed by a topic id: tag categories grouped by title, appraisal
 * items, and paged comment lists. Load, save and submit methods send requests through
 * HttpRequestManager with this object as the handler. Replies go from onAsynThread to
 * onMainThread. That method switches on msg.what, updates the maps and busy flags, and posts a
 * VGAppraiseMgrEvent with the command id and result code on EventBus. Getters only read the cached
 * maps, so callers load first and read after the matching event. Busy flags and the per-tid set
 * block a repeat request while one of the same kind is outstanding.
 */
package com.lorrarel.tik.logic.videogame;

import android.os.Bundle;
import android.os.Message;

import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.logic.api.RankListRequest;
import com.lorrarel.tik.logic.api.RankListResponse;
import com.lorrarel.tik.logic.api.TagScoreRequest;
import com.lorrarel.tik.logic.api.TagsUpdateRequest;
import com.lorrarel.tik.logic.api.TagsUpdateResponse;
import com.lorrarel.tik.logic.api.TopicDetailRequest;
import com.lorrarel.tik.logic.api.TopicDetailResponse;
import com.lorrarel.tik.logic.api.TopicPageRequest;
import com.lorrarel.tik.logic.api.TopicPageResponse;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.Category;
import com.lorrarel.tik.logic.videogame.model.CommentInfo;
import com.lorrarel.tik.logic.videogame.model.GenderCategory;
import com.lorrarel.tik.logic.videogame.model.Tag;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.ArrayUtils;
import com.lorrarel.tik.util.ListUtils;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class LogicVGAppraiseMgr extends AsyncMessageHandler {
    private static LogicVGAppraiseMgr INSTANCE = new LogicVGAppraiseMgr();
    /**
     * Categories from the last successful 146 reply; groupTagByTitle searches these to find a
     * tag's title.
     */
    private Category[] tagCategories = null;
    private boolean categoriesLoading = false;
    /**
     * Item arrays from 148 replies, stored under whatever pendingTid held when the reply arrived.
     */
    private HashMap<String, GenderCategory[]> itemsByTid = new HashMap<>();
    /**
     * Null until the first successful category reply and again after reset; groupTagByTitle does
     * nothing while it is null.
     */
    private HashMap<String, ArrayList<Tag>> tagsByTitle;
    /**
     * Set together with pendingTid when an item request starts and cleared by the 148 reply; it
     * guards item loads, not comment pages.
     */
    private boolean commentsLoading = false;
    private String pendingTid = null;
    private final String defaultTid = "10000";
    /**
     * Has-more flag from the last page reply per tid; loadMoreComments asks for another page only
     * when this is true.
     */
    private HashMap<String, Boolean> hasMoreByTid = new HashMap<>();
    /**
     * Page number of the request behind the last successful page reply for each tid; the next page
     * asked for is this plus one.
     */
    private HashMap<String, Integer> pageByTid = new HashMap<>();
    private HashMap<String, ArrayList<CommentInfo>> commentsByTid = new HashMap<>();
    /**
     * Tids with a load-more page request in flight; the 150 reply removes its tid whatever the
     * result, so a failed page can be asked for again.
     */
    private HashSet<String> pageLoadingTids = new HashSet<>();


    private LogicVGAppraiseMgr() {

    }

    public static LogicVGAppraiseMgr getInstance(){
        return INSTANCE;
    }

    /**
     * Finds the first category holding a tag with t's id, then appends t to that title's list in
     * tagsByTitle, creating the list if needed. Example: if t.id is "7" and category "Style" lists
     * a tag with id "7", t joins tagsByTitle["Style"]. No duplicate check is made, so adding the
     * same tag twice lists it twice.
     */
    public void groupTagByTitle(Tag t) {
        if(tagCategories == null || tagCategories.length == 0 || t == null){
            return;
        }

        String title = null;

        for (Category c : tagCategories) {
            if (c.tags == null) {
                continue;
            }

            for (Tag tmp : c.tags) {
                if (t.id.equals(tmp.id)) {
                    title = c.title;
                    break;
                }
            }

            // A blank title counts as no match and the search goes on; otherwise the first
            // matching category wins, so an id listed under several titles lands under the
            // earliest one.
            if (!StringUtils.isEmpty(title)) {
                break;
            }
        }

        if (StringUtils.isEmpty(title) || tagsByTitle == null) {
            return;
        }

        ArrayList<Tag> tags = tagsByTitle.get(title);
        if (tags == null) {
            tags = new ArrayList<>();
        }

        tags.add(t);
        tagsByTitle.put(title, tags);
    }

    /**
     * Leaves the has-more flags, page numbers and loading flags as they are, so a reply still
     * outstanding fills the caches again when it arrives.
     */
    public void reset() {
        tagsByTitle = null;
        itemsByTid.clear();
        commentsByTid.clear();
        tagCategories = null;
    }

    /**
     * Hands out the live map, not a copy; null before categories load and after reset.
     */
    public HashMap<String, ArrayList<Tag>> getTagsByTitle() {
        return tagsByTitle;
    }

    /**
     * Only one category request runs at a time; later calls are ignored until the 146 reply clears
     * categoriesLoading.
     */
    public void loadCategories() {
        if (categoriesLoading) {
            return;
        }

        categoriesLoading = true;
        RankListRequest req = new RankListRequest();
        HttpRequestManager.getInstance().request(req, this);
    }

    /**
     * Null for a blank tid or one with no successful page yet; otherwise the same list object that
     * later page replies clear or append to.
     */
    public ArrayList<CommentInfo> getComments(String tid) {
        if (StringUtils.isBlank(tid)) {
            return null;
        }

        return commentsByTid.get(tid);
    }


    public GenderCategory[] getItems(String tid) {
        return itemsByTid.get(defaultTid);
    }

    /**
     * Needs a previous successful page reply for tid: a tid with no has-more entry is ignored. A
     * refresh in progress has set the flag to false, so it blocks load-more until its reply comes
     * back.
     */
    public void loadMoreComments(String tid) {
        if (StringUtils.isBlank(tid)) {
            return;
        }

        if (pageLoadingTids.contains(tid)) {
            return;
        }

        if (hasMoreByTid.containsKey(tid) && hasMoreByTid.get(tid)) {
            pageLoadingTids.add(tid);
            loadCommentPage(false, tid);
        }
    }


    /**
     * False for a blank tid and for any tid without a page reply yet.
     */
    public boolean hasMoreComments(String tid) {
        if (StringUtils.isBlank(tid)) {
            return false;
        }

        Boolean hasMore = hasMoreByTid.get(tid);
        return hasMore != null && hasMore;
    }

    /**
     * tid and uid are filled only for a successful 150 reply; other commands leave them null.
     */
    public static class VGAppraiseMgrEvent extends EventBase {
        public String tid;
        /** The same as tid: the user whose appraisals these are. */
        public String uid;
    }

    @Override
    public void onAsynThread(Message msg) {
        // Every reply goes straight to the main thread, so all state changes happen in
        // onMainThread.
        sendToMainThread(msg);
    }

    @Override
    public void onMainThread(Message msg) {
        if (msg == null || msg.getData() == null) {
            return;
        }

        VGAppraiseMgrEvent event = new VGAppraiseMgrEvent();
        Bundle data = msg.getData();
        // Zero means success in every branch; each case forces this to 1 when the reply object is
        // missing, and that value goes into the posted event.
        int result = data.getInt("result");

        event.setCommandId(msg.what);

        switch (msg.what) {
            // Category reply: clears the busy flag and, on success, stores the categories and puts
            // one filtered tag list per category title into tagsByTitle. Titles not in this reply
            // keep their old lists.
            case 146:
                categoriesLoading = false;
                RankListResponse listResponse = (RankListResponse) data.getSerializable("resp");
                if (listResponse == null) {
                    result = 1;
                } else if (result == 0) {
                    tagCategories = listResponse.getData();

                    if (tagsByTitle == null) {
                        tagsByTitle = new HashMap<>();
                    }

                    // With null data, tagCategories becomes null and tagsByTitle stays as it was.
                    if (listResponse.getData() == null) {
                        break;
                    }

                    ArrayList<Tag> newTagList = new ArrayList<Tag>();
                    // Tags the current user already holds; they are removed from every category
                    // below.
                    AnchorProfile info = LogicVGUserInfoMgr.getInstance().getCurrentUserInfo();

                    if (info != null && info.getNewTags() != null) {
                        Tag[] tags = info.getNewTags();
                        for (Tag t : tags) {
                            newTagList.add(t);
                        }
                    }


                    // Drop the tags the user already has from each category.
                    for (int index = 0; index < listResponse.getData().length; index++) {
                        Category category = listResponse.getData()[index];
                        if (category == null || category.tags == null) {
                            continue;
                        }

                        // Copied into an ArrayList because the list from Arrays.asList is
                        // fixed-size and cannot removeAll. Example: category tag ids 1,2,3 and a
                        // user tag 2 give a stored list of 1,3.
                        List<Tag> tmpList = Arrays.asList(category.tags);
                        ArrayList<Tag> al = new ArrayList<>(tmpList);
                        for (Tag t : newTagList) {
                            // Matches are collected first and removed after the loop, because
                            // removing while iterating al would throw
                            // ConcurrentModificationException.
                            ArrayList<Tag> removedList = new ArrayList<>();
                            for (Tag tmp : al) {
                                if (tmp.id.equals(t.id)) {
                                    removedList.add(tmp);
                                }
                            }

                            al.removeAll(removedList);
                        }

                        // Two categories with the same title overwrite each other; the later one
                        // stays.
                        tagsByTitle.put(category.title, al);
                    }
                }

                break;

            // Tag update reply: on success the tags come from the request, not the response, and
            // become the current user's new tags, so the next category reply filters them out.
            case 147:
                TagsUpdateRequest updateTagReq = (TagsUpdateRequest) data.getSerializable("req");
                TagsUpdateResponse updateTagResp = (TagsUpdateResponse) data.getSerializable("resp");
                if (updateTagReq == null || updateTagResp == null) {
                    result = 1;
                } else if (result == 0) {
                    if (updateTagReq.getTagList() == null || updateTagReq.getTagList().size() <= 0) {
                        break;
                    }

                    Tag[] tags = new Tag[updateTagReq.getTagList().size()];
                    tags = updateTagReq.getTagList().toArray(tags);

                    if (tags != null) {
                        AnchorProfile info = LogicVGUserInfoMgr.getInstance().getCurrentUserInfo();
                        if (info != null) {
                            info.setNewTags(tags);
                        }
                    }
                }

                break;

            // Item reply: on success stores the data under pendingTid; pendingTid is cleared
            // whatever the result.
            case 148:
                commentsLoading = false;
                TopicDetailResponse topicDetailResponse = (TopicDetailResponse) data.getSerializable("resp");
                if (topicDetailResponse == null) {
                    result = 1;
                } else if (result == 0) {
                    itemsByTid.remove(pendingTid);
                    itemsByTid.put(pendingTid, topicDetailResponse.getData());
                }

                pendingTid = null;

                break;

            // Comment page reply; the tid and page number are read from the echoed request.
            case 150:
                TopicPageRequest pageReq = (TopicPageRequest) data.getSerializable("req");
                TopicPageResponse pageResp = (TopicPageResponse) data.getSerializable("resp");
                if (pageReq != null) {
                    pageLoadingTids.remove(pageReq.getTid());
                }
                if (pageReq == null || pageResp == null) {
                    result = 1;
                } else if (result == 0) {
                    String tid = pageReq.getTid();
                    event.tid = tid;
                    event.uid = tid;
                    hasMoreByTid.remove(tid);
                    hasMoreByTid.put(tid, pageResp.hasMore());

                    pageByTid.remove(tid);
                    pageByTid.put(tid, pageReq.getPage());

                    ArrayList<CommentInfo> comments = commentsByTid.get(tid);
                    if (comments == null) {
                        comments = new ArrayList<>();
                        commentsByTid.put(tid, comments);
                    }

                    // Page 1 replaces the list and later pages append. Example: page 1 with 20
                    // items leaves 20, then page 2 with 20 leaves 40. The same list object is
                    // reused, so lists already returned by getComments see the change.
                    if (pageReq.getPage() == 1) {
                        comments.clear();
                    }

                    CommentInfo[] items = pageResp.getData();
                    if (!ArrayUtils.isEmptyArray(items)) {
                        comments.addAll(Arrays.asList(items));
                    }
                }

                break;
        }

        // Every message, including commands not in the switch, ends in a posted event.
        event.setResult(result);
        EventBus.getDefault().post(event);
    }

    /**
     * Marks tid as having no more pages until the reply, then asks for page 1. The tid is not
     * added to pageLoadingTids, so repeated refreshes each send a request.
     */
    public void refreshComments(String tid) {
        if (StringUtils.isBlank(tid)) {
            return;
        }

        hasMoreByTid.remove(tid);
        hasMoreByTid.put(tid, false);
        loadCommentPage(true, tid);
    }

    public void requestAppraiseItems(String tid) {
        loadItemsForTid(tid);
    }

    /**
     * Returns early for a blank tid, while an item request for defaultTid is pending, or once
     * items are cached under defaultTid. The request itself carries the given tid.
     */
    public void loadItemsForTid(String tid) {
        if (StringUtils.isBlank(tid)) {
            return;
        }

        if (commentsLoading && defaultTid.equals(pendingTid)) {
            return;
        }

        if (itemsByTid.containsKey(defaultTid)) {
            return;
        }

        commentsLoading = true;
        pendingTid = defaultTid;

        TopicDetailRequest req = new TopicDetailRequest();
        req.setTid(tid);
        HttpRequestManager.getInstance().request(req, this);
    }

    /**
     * A null or empty list sends nothing; the 147 reply copies the list into the user profile.
     */
    public void saveTags(List<Tag> ulist) {
        if (ListUtils.isEmpty(ulist)) {
            return;
        }

        TagsUpdateRequest req = new TagsUpdateRequest();
        req.setTagList(ulist);
        HttpRequestManager.getInstance().request(req, this);
    }

    /**
     * Needs a non-blank tid and val. Tag ids from each list are joined with commas, for example
     * ids "3" and "8" give "3,8". An empty or null list sends null for that field. tvid is passed
     * as the request type.
     */
    public void submitAppraisal(String tid, String tvid, List<Tag> tids, List<Tag> kids, String val) {
        if (StringUtils.isBlank(tid) || StringUtils.isBlank(val)) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        String tidStr = null;
        if (!ListUtils.isEmpty(tids)) {
            for (Tag t : tids) {
                sb.append(t.id);
                sb.append(",");
            }

            // Removes the trailing comma; the list is non-empty here, so at least one comma is
            // present.
            sb.replace(sb.length() - 1, sb.length(), "");

            tidStr = sb.toString();
        }

        String kidStr = null;
        if (!ListUtils.isEmpty(kids)) {
            // Empties the builder that was used for the tag ids before reusing it for the key ids.
            sb.replace(0, sb.length(), "");

            for (Tag t : kids) {
                sb.append(t.id);
                sb.append(",");
            }

            sb.replace(sb.length() - 1, sb.length(), "");

            kidStr = sb.toString();
        }

        TagScoreRequest reqBean = new TagScoreRequest();
        reqBean.setKeys(kidStr);
        reqBean.setTags(tidStr);
        reqBean.setTid(tid);
        reqBean.setScore(val);
        reqBean.setType(tvid);

        HttpRequestManager.getInstance().request(reqBean, this);
    }

    /**
     * A refresh asks for page 1; otherwise it asks for the last loaded page plus one, for example
     * 2 gives 3. The non-refresh path needs a pageByTid entry from an earlier successful reply.
     */
    private void loadCommentPage(boolean refresh, String tid) {
        TopicPageRequest req = new TopicPageRequest();
        req.setTid(tid);
        if (refresh) {
            req.setPage(1);
        } else {
            req.setPage(pageByTid.get(tid) + 1);
        }

        HttpRequestManager.getInstance().request(req, this);
    }
}
