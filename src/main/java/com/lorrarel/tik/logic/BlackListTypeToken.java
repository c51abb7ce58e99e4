/*
 * Gson type token for ArrayList<AnchorProfile>, so that a JSON array can be deserialized into that
 * generic list.
 */
package com.lorrarel.tik.logic;

import com.google.gson.reflect.TypeToken;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;

import java.util.ArrayList;

class BlackListTypeToken extends TypeToken<ArrayList<AnchorProfile>> {
    final LogicBlackMgr blackMgr;

    BlackListTypeToken(LogicBlackMgr logicBlackMgr) {
        this.blackMgr = logicBlackMgr;
    }
}
