// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXPushServiceListener): push events (no push
// server here, so none arrive).
package im.floo.floolib;

public class BMXPushServiceListener {
    private final long swigCPtr = flooJNI.handle(this);

    protected static long getCPtr(BMXPushServiceListener obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
}
