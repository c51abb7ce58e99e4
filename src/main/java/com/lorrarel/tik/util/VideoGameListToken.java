/*
 * Gson TypeToken subclass that captures List<AnchorProfile>, so JSON can be parsed into that
 * generic list type.
 */
package com.lorrarel.tik.util;

import com.google.gson.reflect.TypeToken;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;

import java.util.List;

final class VideoGameListToken extends TypeToken<List<AnchorProfile>> {
}
