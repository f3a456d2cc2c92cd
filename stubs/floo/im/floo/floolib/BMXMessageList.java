// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXMessageList): a list of messages, kept
// under a flooJNI handle so that the SDK's BMXMessageListList can hold it.
package im.floo.floolib;

import java.util.ArrayList;
import java.util.List;

public class BMXMessageList {
    private final long swigCPtr;

    protected BMXMessageList(long cPtr, boolean cMemoryOwn) {
        swigCPtr = cPtr;
    }

    public BMXMessageList() {
        this(flooJNI.handle(new ArrayList<BMXMessage>()), true);
    }

    protected static long getCPtr(BMXMessageList obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    private List<BMXMessage> items() {
        return flooJNI.at(swigCPtr);
    }

    public long size() {
        return items().size();
    }

    public boolean isEmpty() {
        return items().isEmpty();
    }

    public BMXMessage get(int i) {
        return items().get(i);
    }

    public void add(BMXMessage message) {
        items().add(message);
    }
}
