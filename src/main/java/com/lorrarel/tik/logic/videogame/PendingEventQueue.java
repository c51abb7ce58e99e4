/*
 * Work is sent out one item at a time. enqueue appends an item and, when none is in flight, calls
 * dispatchNext. dispatchNext removes the head, posts it on the default EventBus and marks the
 * queue as sending. A receiver must call dispatchNext again to release the next item, and a call
 * on an empty queue resets the flag. clearQueue drops everything pending and also resets the flag.
 */
package com.lorrarel.tik.logic.videogame;

import java.util.LinkedList;
import java.util.List;

/**
 * Singleton FIFO that hands one item at a time, wrapped in EventMessage, to the EventBus. The next
 * item goes out only when dispatchNext() is called again.
 */
public class PendingEventQueue {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile PendingEventQueue _instance = null;
    /**
     * True from the post of an item until dispatchNext finds the queue empty or clearQueue runs;
     * while true, enqueue only appends.
     */
    private boolean _isSending = false;
    private List<PendingItem> _pendingQueue;

    public static class EventMessage {
        PendingItem _item;

        public EventMessage(PendingItem item) {
            this._item = item;
        }

        public PendingItem getItem() {
            return this._item;
        }
    }

    public static class PendingItem {
        private String _first;
        private String _second;
        private String _third;

        public PendingItem(String _first, String _second, String _third) {
            this._first = _first;
            this._second = _second;
            this._third = _third;
        }

        /**
         * getAvatarUrl, getTitle and getIconUrl return the same fields as getFirst, getSecond and
         * getThird.
         */
        public String getAvatarUrl() {
            return this._first;
        }

        public String getTitle() {
            return this._second;
        }

        public String getIconUrl() {
            return this._third;
        }

        public String getFirst() {
            return this._first;
        }

        public String getSecond() {
            return this._second;
        }

        public String getThird() {
            return this._third;
        }
    }

    private PendingEventQueue() {
    }

    public static PendingEventQueue getInstance() {
        if (_instance == null) {
            synchronized (PendingEventQueue.class) {
                if (_instance == null) {
                    _instance = new PendingEventQueue();
                }
            }
        }
        return _instance;
    }

    public void setRunning(boolean isRunning) {
        this._isSending = isRunning;
    }

    public boolean isRunning() {
        return this._isSending;
    }

    public void clearQueue() {
        if (this._pendingQueue != null) {
            this._pendingQueue.clear();
        }
        setRunning(false);
    }

    public void enqueue(String first, String second, String third) {
        if (this._pendingQueue == null) {
            // Created on the first enqueue; clearQueue and dispatchNext allow for it still being
            // null.
            this._pendingQueue = new LinkedList();
        }
        PendingItem item = new PendingItem(first, second, third);
        this._pendingQueue.add(item);
        if (!isRunning()) {
            dispatchNext();
        }
    }

    public void dispatchNext() {
        // Example: enqueue A then B on an idle queue; A is posted and the flag goes true, B waits
        // until a receiver calls dispatchNext, and a third call finds the list empty and sets the
        // flag false.
        if (this._pendingQueue == null || this._pendingQueue.size() <= 0) {
            setRunning(false);
            return;
        }
        PendingItem item = this._pendingQueue.remove(0);
        if (item != null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(item));
            setRunning(true);
        }
    }
}
