// Stand-in for the MaxIM floo SDK's JNI bridge (im.floo.floolib.flooJNI, native code in libfloo):
// the entry points the SDK's SWIG wrappers call, written in Java. A "pointer" is a handle into
// a table of Java objects; the lists keep their elements' handles. The push service calls do
// nothing and report NoError (0).
package im.floo.floolib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class flooJNI {
    private static final Map<Long, Object> objects = new HashMap<>();
    /**
     * Handles count up from 1 and take the place of native addresses, so 0 stays free for
     * getCPtr's null.
     */
    private static long nextHandle = 1;

    static synchronized long handle(Object object) {
        long handle = nextHandle++;
        objects.put(handle, object);
        return handle;
    }

    @SuppressWarnings("unchecked")
    static synchronized <T> T at(long handle) {
        return (T) objects.get(handle);
    }

    static synchronized void free(long handle) {
        objects.remove(handle);
    }

    private static List<Long> list(long handle) {
        return at(handle);
    }

    // BMXMessageListList: a list of BMXMessageList handles

    public static long new_BMXMessageListList__SWIG_0() {
        return handle(new ArrayList<Long>());
    }

    /**
     * Gives an empty list with room for n, whereas the SDK's vector(n) constructor holds n default
     * elements.
     */
    public static long new_BMXMessageListList__SWIG_1(long n) {
        return handle(new ArrayList<Long>((int) n));
    }

    public static void delete_BMXMessageListList(long ptr) {
        free(ptr);
    }

    public static long BMXMessageListList_size(long ptr, BMXMessageListList self) {
        return list(ptr).size();
    }

    /**
     * Reports the size, and reserve does nothing, where the SDK's vector keeps a capacity of its
     * own.
     */
    public static long BMXMessageListList_capacity(long ptr, BMXMessageListList self) {
        return list(ptr).size();
    }

    public static void BMXMessageListList_reserve(long ptr, BMXMessageListList self, long n) {
    }

    public static boolean BMXMessageListList_isEmpty(long ptr, BMXMessageListList self) {
        return list(ptr).isEmpty();
    }

    public static void BMXMessageListList_clear(long ptr, BMXMessageListList self) {
        list(ptr).clear();
    }

    public static void BMXMessageListList_add(long ptr, BMXMessageListList self, long x, BMXMessageList xObj) {
        list(ptr).add(x);
    }

    public static long BMXMessageListList_get(long ptr, BMXMessageListList self, int i) {
        return list(ptr).get(i);
    }

    public static void BMXMessageListList_set(long ptr, BMXMessageListList self, int i, long val, BMXMessageList valObj) {
        list(ptr).set(i, val);
    }

    // BMXGroupMemberList: a list of BMXGroup.Member handles

    public static long new_BMXGroupMemberList__SWIG_0() {
        return handle(new ArrayList<Long>());
    }

    public static long new_BMXGroupMemberList__SWIG_1(long n) {
        return handle(new ArrayList<Long>((int) n));
    }

    public static void delete_BMXGroupMemberList(long ptr) {
        free(ptr);
    }

    public static long BMXGroupMemberList_size(long ptr, BMXGroupMemberList self) {
        return list(ptr).size();
    }

    public static long BMXGroupMemberList_capacity(long ptr, BMXGroupMemberList self) {
        return list(ptr).size();
    }

    public static void BMXGroupMemberList_reserve(long ptr, BMXGroupMemberList self, long n) {
    }

    public static boolean BMXGroupMemberList_isEmpty(long ptr, BMXGroupMemberList self) {
        return list(ptr).isEmpty();
    }

    public static void BMXGroupMemberList_clear(long ptr, BMXGroupMemberList self) {
        list(ptr).clear();
    }

    public static void BMXGroupMemberList_add(long ptr, BMXGroupMemberList self, long x) {
        list(ptr).add(x);
    }

    public static long BMXGroupMemberList_get(long ptr, BMXGroupMemberList self, int i) {
        return list(ptr).get(i);
    }

    public static void BMXGroupMemberList_set(long ptr, BMXGroupMemberList self, int i, long val) {
        list(ptr).set(i, val);
    }

    // BMXPushService: no push server behind the stand-in

    public static void delete_BMXPushService(long ptr) {
        free(ptr);
    }

    /**
     * Each push call here does nothing and answers 0 (NoError) whatever its arguments, where the
     * SDK talks to its push server.
     */
    public static int BMXPushService_start__SWIG_0(long ptr, BMXPushService self, String alias, String bmxToken) {
        return 0;
    }

    public static int BMXPushService_start__SWIG_1(long ptr, BMXPushService self, String alias) {
        return 0;
    }

    public static int BMXPushService_start__SWIG_2(long ptr, BMXPushService self) {
        return 0;
    }

    public static int BMXPushService_stop(long ptr, BMXPushService self) {
        return 0;
    }

    public static int BMXPushService_resume(long ptr, BMXPushService self) {
        return 0;
    }

    public static int BMXPushService_unbindAlias(long ptr, BMXPushService self, String alias) {
        return 0;
    }

    /**
     * Empty, as no push server issues a token here.
     */
    public static String BMXPushService_getToken(long ptr, BMXPushService self) {
        return "";
    }

    public static String BMXPushService_getCert(long ptr, BMXPushService self) {
        return "";
    }

    /**
     * Always Offline here.
     */
    public static int BMXPushService_status(long ptr, BMXPushService self) {
        return BMXPushService.PushSdkStatus.Offline.swigValue();
    }

    public static int BMXPushService_bindDeviceToken(long ptr, BMXPushService self, String token) {
        return 0;
    }

    public static int BMXPushService_bindVoipToken(long ptr, BMXPushService self, String token) {
        return 0;
    }

    /** Writes a new (empty) profile's handle into the list's first entry. */
    public static int BMXPushService_getPushProfile(long ptr, BMXPushService self, long listPtr, ListOfLongLong listObj, boolean force) {
        // Inserts at index 0, so any entries already in the list move up by one.
        list(listPtr).add(0, handle(new BMXPushUserProfile()));
        return 0;
    }

    public static int BMXPushService_setTags(long ptr, BMXPushService self, long tags, TagList tagsObj, String operationId) {
        return 0;
    }

    public static int BMXPushService_getTags(long ptr, BMXPushService self, long tags, TagList tagsObj, String operationId) {
        return 0;
    }

    public static int BMXPushService_deleteTags(long ptr, BMXPushService self, long tags, TagList tagsObj, String operationId) {
        return 0;
    }

    public static int BMXPushService_clearTags(long ptr, BMXPushService self, String operationId) {
        return 0;
    }

    public static int BMXPushService_setBadge(long ptr, BMXPushService self, int badge) {
        return 0;
    }

    public static int BMXPushService_setPushMode__SWIG_0(long ptr, BMXPushService self, boolean ignoreFlag) {
        return 0;
    }

    public static int BMXPushService_setPushMode__SWIG_1(long ptr, BMXPushService self) {
        return 0;
    }

    public static int BMXPushService_setPushTime(long ptr, BMXPushService self, int beginHour, int endHour) {
        return 0;
    }

    public static int BMXPushService_setSilenceTime(long ptr, BMXPushService self, int beginHour, int endHour) {
        return 0;
    }

    public static int BMXPushService_setRunBackgroundMode__SWIG_0(long ptr, BMXPushService self, boolean ignoredAll) {
        return 0;
    }

    public static int BMXPushService_setRunBackgroundMode__SWIG_1(long ptr, BMXPushService self) {
        return 0;
    }

    public static int BMXPushService_setGeoFenceMode__SWIG_0(long ptr, BMXPushService self, boolean startGeo, boolean isAllow) {
        return 0;
    }

    public static int BMXPushService_setGeoFenceMode__SWIG_1(long ptr, BMXPushService self, boolean startGeo) {
        return 0;
    }

    public static int BMXPushService_setGeoFenceMode__SWIG_2(long ptr, BMXPushService self) {
        return 0;
    }

    public static void BMXPushService_clearNotification(long ptr, BMXPushService self, long notifyId) {
    }

    public static void BMXPushService_clearAllNotifications(long ptr, BMXPushService self) {
    }

    public static void BMXPushService_sendMessage(long ptr, BMXPushService self, String content) {
    }

    /**
     * Loads nothing: the list is left as it was.
     */
    public static int BMXPushService_loadLocalPushMessages__SWIG_0(long ptr, BMXPushService self, long startMsgId, long size, long list, BMXMessageList listObj, int direction) {
        return 0;
    }

    public static int BMXPushService_loadLocalPushMessages__SWIG_1(long ptr, BMXPushService self, long startMsgId, long size, long list, BMXMessageList listObj) {
        return 0;
    }

    public static void BMXPushService_addPushListener(long ptr, BMXPushService self, long listener, BMXPushServiceListener listenerObj) {
    }

    public static void BMXPushService_removePushListener(long ptr, BMXPushService self, long listener, BMXPushServiceListener listenerObj) {
    }
}
