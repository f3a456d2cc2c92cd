// Stand-in for a POLYV VOD SDK internal (com.easefun.polyvsdk.video.LogAttachment, not in polyvPlayer 2.15.2):
// one player option (category, name, value) that PolyvVideoView hands to the ijk player and to its error logs.
// The jar's own class for it is the obfuscated com.easefun.polyvsdk.video.g, which its PolyvLogFile takes.
package com.easefun.polyvsdk.video;

public class LogAttachment extends g {

    public LogAttachment(int category, String name, String value) {
        super(category, name, value);
    }

    public int getCategory() {
        return a();
    }

    public String getName() {
        return b();
    }

    public String getValue() {
        return c();
    }
}
