/*
 * Statistics entry for the HTTPDNS module, with event-name constants for IP lookups and updates,
 * zip downloads, tokens, CDN changes and connections. Both constructors run the base setup,
 * including addLogInfo, before setting the module.
 */
package com.easefun.polyv.businesssdk.model.log;

public class PolyvStatisticsHttpdns extends PolyvStatisticsBase {

    private static final String MODULE = "HTTPDNS";

    /**
     * 事件标识
     */
    public static final  String HTTPDNS_GETIP = "httpdns_getip";

    public static final  String HTTPDNS_IP_UPDATE = "httpdns_ip_update";
    public static final  String HTTPDNS_IP_ADD = "httpdns_ip_add";
    public static final  String HTTPDNS_IP_READYADD = "httpdns_ip_readyadd";

    public static final  String HTTPDNS_ZIP_DOWNLOAD_CONNECT = "httpdns_zip_download_connect";
    public  static final  String HTTPDNS_ZIP_DOWNLOAD_CONNECT_FAILED = "httpdns_zip_download_connect_failed";

    public static final  String HTTPDNS_TOKEN = "httpdns_token";
    public static final  String HTTPDNS_TS = "httpdns_ts";
    public static final  String HTTPDNS_CHANGE_CDN = "httpdns_change_cdn";
    public static final  String CONNECT_FAILED_EVENT = "connect_failed_event";
    public static final  String CONNECT = "connect";
    public static final  String HTTPDNS_CACHE_WAITTIME = "httpdns_cache_watime";
    public static final  String HTTPDNS_URL_FORMAT = "httpdns_url_format";

    public PolyvStatisticsHttpdns(PolyvLogFileBase log) {
        super(log);
        // Sets the inherited module field to the value getModule returns, after super has already
        // run addLogInfo.
        module = MODULE;
    }

    public PolyvStatisticsHttpdns(PolyvLogFileBase log, String event) {
        super(log, event);
        module = MODULE;
    }

    /**
     * Returns the constant whatever the module field holds.
     */
    @Override
    public String getModule() {
        return MODULE;
    }
}
