// Stand-in for the MaxIM floo SDK (im.floo.floolib.ListOfLongLong): a list of ids, kept under a
// flooJNI handle.
package im.floo.floolib;

import java.util.ArrayList;
import java.util.List;

public class ListOfLongLong {
    private final long swigCPtr;

    public ListOfLongLong() {
        swigCPtr = flooJNI.handle(new ArrayList<Long>());
    }

    protected static long getCPtr(ListOfLongLong obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    private List<Long> items() {
        return flooJNI.at(swigCPtr);
    }

    public long size() {
        return items().size();
    }

    public long get(int i) {
        return items().get(i);
    }

    public void add(long value) {
        items().add(value);
    }
}
