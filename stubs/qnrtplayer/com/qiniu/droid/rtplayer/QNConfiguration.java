// Stand-in for the Qiniu RTPlayer SDK (com.qiniu.droid.rtplayer.QNConfiguration): named player
// settings (e.g. "QNPlayConfStat", the stats interval in ms).
package com.qiniu.droid.rtplayer;

import java.util.HashMap;
import java.util.Map;

public class QNConfiguration {
    private final Map<String, Object> values = new HashMap<>();

    public void setConfigure(String key, Object value) {
        values.put(key, value);
    }

    public Object getConfigure(String key) {
        return values.get(key);
    }

    void putAll(QNConfiguration other) {
        values.putAll(other.values);
    }
}
