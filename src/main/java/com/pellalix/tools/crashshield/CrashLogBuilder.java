/*
 * Assembles a crash SDK custom log: callers add key-value fields and set stackTrace, then build
 * renders them as the text of one CustomLogInfo.
 */
package com.pellalix.tools.crashshield;

import android.text.TextUtils;
import android.util.Log;

import com.uc.crashsdk.export.CustomLogInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CrashLogBuilder {
    String stackTrace;
    private Map<String, String> customFields = new HashMap<>(20);
    private List<String> extraLines = new ArrayList<>(5);
    CustomLogInfo logInfo = new CustomLogInfo(new StringBuffer(), "exception");

    /**
     * Seeds the field map with the log category and the given type before any caller fields are
     * added.
     */
    public CrashLogBuilder(String logType) {
        this.customFields.put("", "exception");
        this.customFields.put("", logType);
    }

    /**
     * Keys matching the reserved literals are refused with a logged warning; every call returns
     * this for chaining.
     */
    public final CrashLogBuilder put(String key, String value) {
        if ("".equals(key) || "".equals(key)) {
            Log.w("crashsdk", "key can not be 'k_ac' and 'k_ct'");
        } else {
            this.customFields.put(key, value);
        }
        return this;
    }

    /**
     * Writes one key:value line per field in HashMap order, which is unspecified, then the stack
     * trace if it is non-empty, then any extra lines. The same logInfo is returned and its mData
     * replaced on each call.
     */
    public final CustomLogInfo build() {
        StringBuffer customLog = new StringBuffer();

        for (Map.Entry<String, String> entry : this.customFields.entrySet()) {
            customLog.append(entry.getKey());
            customLog.append(":");
            customLog.append(entry.getValue());
            customLog.append("\n");
        }
        if (!TextUtils.isEmpty(this.stackTrace)) {
            customLog.append("");
            customLog.append(this.stackTrace);
            customLog.append("\n");
        }

        for (String line : this.extraLines) {
            customLog.append("");
            customLog.append(line);
            customLog.append("\n");
        }
        this.logInfo.mData = customLog;

        return this.logInfo;
    }
}
