// Stand-in for the MaxIM floo SDK (im.floo.BMXDataCallBack): result of a call with its data.
package im.floo;

import im.floo.floolib.BMXErrorCode;

public interface BMXDataCallBack<T> {
    void onResult(BMXErrorCode code, T data);
}
