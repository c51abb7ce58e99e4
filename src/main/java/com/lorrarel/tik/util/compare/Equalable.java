package com.lorrarel.tik.util.compare;

/**
 * Identity test used by ListUtils.indexOf: true when obj stands for the same item as this one.
 */
public interface Equalable {
    boolean equal(Object obj);
}
