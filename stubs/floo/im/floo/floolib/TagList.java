// Stand-in for the MaxIM floo SDK (im.floo.floolib.TagList): push tags (no push server here).
package im.floo.floolib;

public class TagList {
    private final long swigCPtr = flooJNI.handle(this);

    protected static long getCPtr(TagList obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
}
