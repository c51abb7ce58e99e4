package com.lorrarel.tik.ui.lrcview;

/**
 * Package-private class with no members at all.
 */
class LrcMarker {

}
