/*
 * Contract for adding, removing and checking items of type T under a key.
 */
package com.lorrarel.tik.ui.video.fragment;

public interface ItemCallback<T> {
    void removeItem(T item);
    boolean containsItem(T item);
    void addItem(T item);
    String getKey();
}
