/*
 * Hands out one started HandlerThread per name, creating it on the first request and replacing it
 * once it has terminated. getLooper returns that thread's looper, and HandlerThread.getLooper
 * waits until the looper is ready. The map is built on the first call and seeded with the three
 * known names. The synchronized method keeps two callers from starting two threads for one name.
 */
package com.lorrarel.tik.base;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashMap;

public class HandlerThreadManager {
    private static HashMap<String, HandlerThread> threadMap;

    public static Looper getLooper(String name) {
        HandlerThread thread = getHandlerThread(name);
        return thread != null ? thread.getLooper() : null;
    }

    public static synchronized HandlerThread getHandlerThread(String name) {
        if (threadMap == null) {
            synchronized (HandlerThread.class) {
                String[] names = new String[]{"thread_common", "thread_resource", "core_msg"};
                threadMap = new HashMap<>(6);
                for (String knownName : names) {
                    threadMap.put(knownName, null);
                }
            }
        }

        HandlerThread thread = threadMap.get(name);
        if ((thread == null || thread.getState() == Thread.State.TERMINATED)) {
            thread = new HandlerThread(name);
            if ("thread_resource".equals(name)) {
                // Priority 4 is one step below Java's normal thread priority of 5.
                thread.setPriority(4);
            }

            threadMap.put(name, thread);
            thread.start();
        }

        if (!threadMap.containsKey(name)) {
            thread = null;
        }

        return thread;
    }
}
