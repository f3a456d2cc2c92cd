/*
 * Endpoint URL constants, most in https and http pairs with identical paths. Entries containing %s
 * are String.format patterns with one argument to fill before use; EXAM_GET takes it as the vid
 * query value.
 */
package com.easefun.polyvsdk.endpoint;

public class ApiUrls {
    public static final String VIDEO_JSON_HTTPS = "https://player.vodhost.example/videojson/%s.json";
    public static final String VIDEO_JSON_HTTP = "http://player.vodhost.example/videojson/%s.json";

    public static final String SECURE_JSON_V3_HTTPS = "https://v3.vodhost.example/secure/%s.json";
    public static final String SECURE_JSON_V3_HTTP = "http://v3.vodhost.example/secure/%s.json";

    public static final String SECURE_JSON_PLAYER_HTTPS = "https://player.vodhost.example/secure/%s.json";
    public static final String SECURE_JSON_PLAYER_HTTP = "http://player.vodhost.example/secure/%s.json";

    /**
     * These strings equal SECURE_JSON_V3_HTTPS and SECURE_JSON_V3_HTTP, but as separate constants,
     * so editing one pair leaves the other unchanged.
     */
    public static final String SECURE_JSON_V3_HTTPS_ALT = "https://v3.vodhost.example/secure/%s.json";
    public static final String SECURE_JSON_V3_HTTP_ALT = "http://v3.vodhost.example/secure/%s.json";

    /**
     * Token URLs exist for the hls and hls2 hosts; the child-token URL below is a v2 path on the
     * hls host only.
     */
    public static final String TOKEN_HTTPS = "https://hls.streamcdn.example/service/v1/token";
    public static final String TOKEN_HTTP = "http://hls.streamcdn.example/service/v1/token";
    public static final String TOKEN_HLS2_HTTPS = "https://hls2.streamcdn.example/service/v1/token";
    public static final String TOKEN_HLS2_HTTP = "http://hls2.streamcdn.example/service/v1/token";

    public static final String CHILD_TOKEN_HTTPS = "https://hls.streamcdn.example/service/v2/token/create-child";
    public static final String CHILD_TOKEN_HTTP = "http://hls.streamcdn.example/service/v2/token/create-child";

    public static final String EXAM_GET = "https://v.vodhost.example/uc/exam/get?vid=%s";
    public static final String EXAM_LOG_SAVE = "https://v.vodhost.example/uc/examlog/save";
    public static final String QOS = "https://prtas.streamcdn.example/qos";
    /**
     * The two view URLs differ only in host, prtas versus rtas, and share the v2/view path.
     */
    public static final String VIEW_V2_PRTAS = "https://prtas.streamcdn.example/v2/view";
    public static final String VIEW_V2_RTAS = "https://rtas.streamcdn.example/v2/view";

    public static final String ELOG_STORE = "https://api.vodhost.example/v2/elog/%s/store";
    public static final String CHANNEL_ELOG = "https://api.vodhost.example/live/v2/channels/%s/elog";

    public static final String PPT_ZIP_EXIST = "https://api.vodhost.example/v2/video/ppt/zip/exist";
    /**
     * PPT paths end in .js, unlike the .json video and secure endpoints.
     */
    public static final String PPT_JSON_HTTPS = "https://player.vodhost.example/pptjson/%s.js";
    public static final String PPT_JSON_HTTP = "http://player.vodhost.example/pptjson/%s.js";

    /**
     * String.hashCode depends only on the characters, so DNS_KEY_HASH is identical on every run
     * and device, and it can be a negative number.
     */
    private static final String LOCAL_DNS_KEY_NAME = "LOCAL_DNS_KEY";
    /**
     * Hash code of the local DNS key name, as a string
     */
    public static final String DNS_KEY_HASH = LOCAL_DNS_KEY_NAME.hashCode() + "";
}
