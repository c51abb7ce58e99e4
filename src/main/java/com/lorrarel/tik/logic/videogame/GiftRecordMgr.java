/*
 * Singleton that fills in the LogicVGRecordBaseMgr hooks for diamond history. The list comes from
 * the anchor diamond history URL, the detail URL is the id formatted into diamondHistoryUrlFormat,
 * and the command ids are 97 for the list and 98 for the detail.
 */
package com.lorrarel.tik.logic.videogame;

import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.util.StringUtils;

public class GiftRecordMgr extends LogicVGRecordBaseMgr {
    /**
     * Created eagerly when the class loads, and the private constructor blocks other instances.
     */
    private static GiftRecordMgr instance = new GiftRecordMgr();

    public static GiftRecordMgr getInstance() {
        return instance;
    }

    private GiftRecordMgr() {
    }

    @Override
    protected String getDetailUrl(String id) {
        return StringUtils.format(ServerUrls.diamondHistoryUrlFormat, new Object[]{id});
    }

    @Override
    protected String getListUrl() {
        return ServerUrls.anchorDiamondHistoryUrl;
    }

    @Override
    protected int getDetailCommandId() {
        return 98;
    }

    @Override
    protected int getListCommandId() {
        return 97;
    }
}
