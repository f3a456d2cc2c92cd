/*
 * Buffers statistics log entries in static lists and sends them as one JSON batch to every
 * registered IPolyvStaticELogs listener once 50 have gathered. addStaticsLog is synchronized and
 * swaps the buffers. dispatchStaticsLogs serializes unSendCaches and passes each listener a shared
 * callback whose success clears that list. Entries not yet confirmed stay in unSendCaches and are
 * merged into the next batch.
 */
package com.easefun.polyv.businesssdk.log;

import com.easefun.polyv.businesssdk.model.log.PolyvStatisticsBase;
import com.easefun.polyv.foundationsdk.log.IPolyvStaticELogs;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class PolyvLogsHelpers {
    private static final int LOG_CAPACITY = 50;
    /**
     * Entries gathered since the last dispatch; a flush happens before it would grow past 50.
     */
    private static List<PolyvStatisticsBase> logCaches = new ArrayList<>(LOG_CAPACITY);
    /**
     * Last dispatched batch, kept until a listener reports success.
     */
    private static List<PolyvStatisticsBase> unSendCaches = new ArrayList<>(LOG_CAPACITY);
    private static LinkedBlockingQueue<IPolyvStaticELogs> polyvStaticLogsListeners = new LinkedBlockingQueue<>();

    /**
     * 与{@link #removeLogEvent(IPolyvStaticELogs)}匹配使用
     * @param polyvStaticLogs
     */
    public static void addLogEvent(IPolyvStaticELogs polyvStaticLogs){
        // LinkedBlockingQueue rejects null, and the contains check keeps each listener registered
        // once so it receives each batch once.
        if(polyvStaticLogs == null || polyvStaticLogsListeners.contains(polyvStaticLogs) ){
            return;
        }
        polyvStaticLogsListeners.add(polyvStaticLogs);
    }

    /**
     * 与{@link #addLogEvent(IPolyvStaticELogs)}匹配使用
     * @param polyvStaticLogs
     */
    public static void removeLogEvent(IPolyvStaticELogs polyvStaticLogs){
        polyvStaticLogsListeners.remove(polyvStaticLogs);
    }

    public static void clearLogEvent(){
        polyvStaticLogsListeners.clear();
    }

    /**
     * 添加新的log对象
     * @param staticsLog
     */
    public static synchronized void addStaticsLog(PolyvStatisticsBase staticsLog){
        if(staticsLog == null)
            return;

        // Once 50 entries are held, the next call flushes them and starts a new batch with its log.
        if(logCaches.size() >= LOG_CAPACITY){
            // Example: 50 buffered entries plus 50 left from an unconfirmed send make a batch of
            // 100, and logCaches restarts with only the new entry.
            if(unSendCaches.size() > 0){
                logCaches.addAll(unSendCaches);
                unSendCaches.clear();
            }
            unSendCaches.addAll(logCaches);
            logCaches.clear();
            logCaches.add(staticsLog);
            dispatchStaticsLogs(new PolyvrResponseCallback<String>() {
                @Override
                public void onSuccess(String responseData) {
                    unSendCaches.clear();
                }
            });
        } else{
            logCaches.add(staticsLog);
        }
    }

    private static void dispatchStaticsLogs(PolyvrResponseCallback<String> callback){
        String logsJsonStr = PolyvGsonUtil.toJson(unSendCaches);
        // With no listeners nothing is sent, and unSendCaches stays filled until the next flush
        // merges it in.
        for (IPolyvStaticELogs polyvStaticLogs : polyvStaticLogsListeners) {
            polyvStaticLogs.sendLogs(logsJsonStr,true,callback);
        }
    }
}
