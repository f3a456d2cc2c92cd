// Stand-in for the CrashShield crash tool's log decoder (com.pellalix.tools.crashshield, not in the
// tree). CrashSdk asks the crash SDK for plain logs (mEncryptLog false) and the stand-in crash SDK
// writes none, so the text is handed back unchanged.
package com.pellalix.tools.crashshield;

final class LogDecoder {
    private LogDecoder() {
    }

    static String decode(String log) {
        return log;
    }
}
