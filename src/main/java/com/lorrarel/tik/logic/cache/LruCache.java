/*
 * Bounded map that evicts the least recently accessed entry once its size exceeds capacity, and
 * logs the current eldest entry after every insertion.
 */
package com.lorrarel.tik.logic.cache;

import com.lorrarel.tik.log.ULog;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<K,V> extends LinkedHashMap<K, V> {

	private static final long serialVersionUID = 1L;

	private int capacity;
	
	public LruCache(int capacity) {
	    super(16, 0.75f, true);
	    this.capacity = capacity;
	}

	@Override
	public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
		ULog.logSimple(eldest.getKey()+"="+eldest.getValue());
		return size() > capacity;
	}
	
}
