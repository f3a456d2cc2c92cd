/*
 * Connects Java code with a native dispatch layer in both directions. Outgoing calls go through
 * DefaultCityValues.invoke, and the call* helpers fill unused arguments with zero or null.
 * Incoming calls arrive at dispatch, which looks up the Handler2 that registerHandler stored under
 * the function id, so a handler must be registered before its id is dispatched.
 */
package app.monitor;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.Keep;

import com.bytedance.JProtect;

@JProtect
@Keep
public final class NativeBridge {
    /**
     * Keyed by function id and filled only through registerHandler.
     */
    private static SparseArray<Handler2> handlers = new SparseArray<>();

    public static Object call(int funcId, int intValue, long longValue, String stringValue, Object extra) {
        return DefaultCityValues.invoke(funcId, intValue, longValue, stringValue, extra);
    }

    public static Object callWithDefaults(int funcId) {
        return DefaultCityValues.invoke(funcId, 0, 0L, null, null);
    }

    public static Object callWithLong(int funcId, long longValue) {
        return DefaultCityValues.invoke(funcId, 0, longValue, null, null);
    }

    public static Object callWithString(int funcId, String stringValue) {
        return DefaultCityValues.invoke(funcId, 0, 0L, stringValue, null);
    }

    // Each function id may only be registered once.
    public static void registerHandler(int funcId, Handler2 handler) {
        if (handlers.get(funcId) != null) {
            // A second registration for the same id throws, naming the existing handler in a
            // message built from a fetched format string.
            throw new RuntimeException(String.format((String) DefaultCityValues.invoke(16777217, 0, 0L, "", new byte[]{}), handlers.get(funcId).toString()));
        }
        handlers.put(funcId, handler);
    }

    // Routes a call to the handler registered for the id; unknown ids fail.
    public static Object dispatch(int funcId, int intValue, long longValue, String stringValue, Object extra) {
        Handler2 tmp = handlers.get(funcId);
        if (tmp != null) {
            try {
                return tmp.invoke(funcId, intValue, longValue, stringValue, extra);
            } catch (Throwable e) {
                // Any failure inside the handler, including checked exceptions, is wrapped, so
                // callers only ever see RuntimeException.
                throw new RuntimeException(e);
            }
        } else {
            throw new RuntimeException(String.format((String) DefaultCityValues.invoke(16777217, 0, 0L, "", new byte[]{}), funcId));
        }
    }

    public static abstract class Handler2 {

        /**
         * The default route ignores funcId and passes the remaining arguments to invokeDefault;
         * subclasses override one or the other.
         */
        public Object invoke(int funcId, int intValue, long longValue, String stringValue, Object extra) throws PackageManager.NameNotFoundException, ClassNotFoundException {
            return invokeDefault(intValue, longValue, stringValue, extra);
        }

        protected Object invokeDefault(int intValue, long longValue, String stringValue, Object extra) throws PackageManager.NameNotFoundException, ClassNotFoundException {
            // Returns null unless a subclass supplies a result.
            return null;
        }
    }
}
