/*
 * Defines the monitoring back end that native code reaches through the bridge and that app code
 * reaches through a process-wide singleton. A concrete subclass is stored with setInstance, and
 * getInstance hands it to Stopwatch, which times a call and reports the elapsed milliseconds as
 * either an SLA record or an API error. When registered as a bridge handler, invoke routes id
 * 131073 to initialize and id 131074 to reportEvent, parsing the event's JSON parts from the
 * string array passed as extra.
 */
package app.monitor;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractMonitor extends NativeBridge.Handler2 {
    /**
     * Shared by every Stopwatch; while it is null, each report call returns without doing
     * anything.
     */
    private static AbstractMonitor instance;

    public static synchronized AbstractMonitor getInstance() {
        return instance;
    }

    public static synchronized void setInstance(AbstractMonitor instance1) {
        instance = instance1;
    }

    @Override
    public Object invoke(int funcId, int intValue, long longValue, String stringValue, Object extra) {
        // Initialization request: a null config or a failed initialize yields null, otherwise a
        // string fetched from DefaultCityValues is returned to the caller.
        if (funcId == 131073) {
            if (stringValue == null || !initialize(stringValue)) {
                return null;
            }
            return (String) DefaultCityValues.invoke(16777217, 0, 0L, "", new byte[]{});
        }

        if (funcId == 131074) {
            // extra is expected to be a String array of JSON texts: index 0 is the category, 1 the
            // metric and 2 the extra fields.
            String[] params = (String[]) extra;
            if (stringValue != null && params != null && params.length != 0) {
                try {
                    reportEvent(stringValue, new JSONObject(params[0]), new JSONObject(params[1]), new JSONObject(params[2]));
                } catch (JSONException e) {
                    // Malformed JSON is rethrown unchecked, so it propagates out of invoke to the
                    // caller.
                    throw new RuntimeException(e);
                }
            }

            return null;
        }
        return null;
    }

    public abstract void reportApiError(long duration, long startTime, String serviceName, String apiName, String errorType, int errorCode, JSONObject errorTrace);

    public abstract void reportEvent(String event, JSONObject category, JSONObject metric, JSONObject extra);

    public abstract void reportSla(long duration, long startTime, String serviceName, String apiName, String errorType, int errorCode, JSONObject errorTrace);

    public abstract boolean initialize(String extra);

    public static class Stopwatch {
        private String serviceName;
        private String apiName;
        private long startTime;
        private long duration;

        /**
         * Resets apiName to null; nothing in this class sets it again, so reports from a Stopwatch
         * carry a null api name.
         */
        public void start(String serviceName) {
            this.serviceName = serviceName;
            this.apiName = null;
            startTime = System.currentTimeMillis();
        }

        public void reportSuccess(String errorType, int errorCode) {
            AbstractMonitor monitor = AbstractMonitor.getInstance();
            if (monitor == null) {
                return;
            }

            // Elapsed time is measured from the last start, so starting at 1000 ms and reporting
            // at 1250 ms gives a duration of 250.
            duration = System.currentTimeMillis() - startTime;
            monitor.reportSla(duration, startTime, serviceName, apiName, errorType, errorCode, null);
        }

        public void reportFailure(String errorType, int errorCode) {
            AbstractMonitor monitor = AbstractMonitor.getInstance();
            if (monitor == null) {
                return;
            }

            duration = System.currentTimeMillis() - startTime;
            monitor.reportApiError(duration, startTime, serviceName, apiName, errorType, errorCode, null);
        }
    }
}
