package com.lorrarel.tik.logic.emoji;

/**
 * 标记切换的相应的grid view
 */
public interface GridAdapterMarker {
}
