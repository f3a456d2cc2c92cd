// Stand-in for the Qiniu RTPlayer SDK (com.qiniu.droid.rtplayer.QNError): a player error.
package com.qiniu.droid.rtplayer;

public class QNError {
    public final int code;
    public final String description;

    public QNError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "QNError{code=" + code + ", description=" + description + "}";
    }
}
