/*
 * Callback that hands over a choice together with a DataBundle, a small keyed store that keeps
 * insertion order and creates its map only on the first put.
 */
package com.lorrarel.tik.ui.dialog;

import java.util.LinkedHashMap;

public interface DataCallback {
    void onData(int choice, DataBundle reason);

    public class DataBundle {
        LinkedHashMap<String, Object> values;

        public <T> T get(String key, Class<T> clazz) {
            // the map is created lazily on the first put
            if (this.values == null) {
                return null;
            }
            // clazz only fixes the generic return type; the stored value is cast unchecked, and a
            // missing key returns null.
            return (T) this.values.get(key);
        }

        public void put(String key, Object value) {
            if (this.values == null) {
                this.values = new LinkedHashMap<>();
            }
            this.values.put(key, value);
        }
    }
}
