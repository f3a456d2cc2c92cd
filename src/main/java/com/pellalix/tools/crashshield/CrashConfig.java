/*
 * Holds a version string and a custom-info map and is created only through Builder, since both
 * constructors are private: call newCrashConfig(), then the chained setters, then build().
 */
package com.pellalix.tools.crashshield;

import java.util.HashMap;

public class CrashConfig {
    private HashMap<String, Object> customInfo;
    private String versionInfo;

    /**
     * Copies the builder's references, so the map is shared with the builder and its caller; any
     * field left unset is null.
     */
    private CrashConfig(Builder builder) {
        versionInfo = builder.versionInfo;
        customInfo = builder.customInfo;
    }

    public static Builder newCrashConfig() {
        return new Builder();
    }

    public HashMap<String, Object> getCustomInfo() {
        return customInfo;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public static final class Builder {

        private String versionInfo;
        private HashMap<String, Object> customInfo;

        private Builder() {
        }

        public final CrashConfig build() {
            return new CrashConfig(this);
        }

        public final Builder customInfo(HashMap<String, Object> customInfo) {
            this.customInfo = customInfo;
            return this;
        }

        public final Builder versionInfo(String versionInfo) {
            this.versionInfo = versionInfo;
            return this;
        }
    }
}
