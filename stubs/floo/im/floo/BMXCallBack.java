// Stand-in for the MaxIM floo SDK (im.floo.BMXCallBack): result of a call without data.
package im.floo;

import im.floo.floolib.BMXErrorCode;

public interface BMXCallBack {
    void onResult(BMXErrorCode code);
}
