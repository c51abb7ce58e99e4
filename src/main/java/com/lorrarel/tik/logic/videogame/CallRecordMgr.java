/*
 * Singleton that fills in the hooks LogicVGRecordBaseMgr declares for the user-card history
 * records. It gives the list URL, a detail URL made by formatting an id into a format string, and
 * command ids 144 for the list and 145 for the detail.
 */
package com.lorrarel.tik.logic.videogame;

import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.util.StringUtils;

public class CallRecordMgr extends LogicVGRecordBaseMgr {
    /**
     * Created eagerly when the class loads, and the private constructor blocks other instances.
     */
    private static CallRecordMgr instance = new CallRecordMgr();

    public static CallRecordMgr getInstance() {
        return instance;
    }

    private CallRecordMgr() {
    }

    @Override
    protected String getDetailUrl(String str) {
        return StringUtils.format(ServerUrls.userCardHistoryUrlFormat, new Object[]{str});
    }

    @Override
    protected String getListUrl() {
        return ServerUrls.userCardHistoryUrl;
    }

    @Override
    protected int getDetailCommandId() {
        return 145;
    }

    @Override
    protected int getListCommandId() {
        return 144;
    }
}
