/*
 * Turns two successive RTCStats snapshots of an inbound stream into per-second frame and bit
 * rates. Previous counters and the last update time are kept per ssrc in a map, so each call for a
 * stream computes deltas against what the previous call stored. A call where no bytes have been
 * received returns null without touching the stored time, and the first call that does see bytes
 * only records counters and returns null, so rates appear from the next call on. The static
 * accessors turn missing or mistyped members into 0 or null and log the type mismatches.
 */
package com.qiniu.droid.rtplayer.engine;

import androidx.annotation.Nullable;

import com.qiniu.droid.rtplayer.QNRTPlayerStats;
import com.qiniu.droid.rtplayer.util.Logger2;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.webrtc.RTCStats;

public class StatsCalculator {
    private Map<Long, TrackStats> sessions = new HashMap<>();

    StatsCalculator() {

    }

    public QNRTPlayerStats computeStats(RTCStats last, RTCStats now) {
        Map<String, Object> lastMembers = last.getMembers();

        Map<String, Object> nowMembers = now.getMembers();
        // A missing ssrc becomes 0, so all streams without one share the entry keyed 0.
        Long ssrc = getLong(nowMembers, "ssrc");
        TrackStats session;
        if (sessions.containsKey(ssrc)) {
            session = sessions.get(ssrc);
        } else {
            session = new TrackStats();
            sessions.put(ssrc, session);
        }

        QNRTPlayerStats playerStats = new QNRTPlayerStats();
        QNRTPlayerStats stats = computeTrackStats(last, now, session);
        // Returning here, before lastUpdateTime is set, keeps zero-byte snapshots from moving the
        // time base.
        if (stats == null) return null;

        // The kind is read from the earlier snapshot, while computeTrackStats reads mediaType and
        // kind from the newer one.
        String mediaType = getString(lastMembers, "kind");
        if ("video".equals(mediaType)) {
            playerStats.frameRate = stats.frameRate;
            playerStats.videoBitrate = stats.videoBitrate;
        } else if ("audio".equals(mediaType)) {
            playerStats.audioBitrate = stats.audioBitrate;
        }

        long lastUpdateTime = session.lastUpdateTime;
        session.lastUpdateTime = System.currentTimeMillis();

        // Update time 0 means this was the first counted call; its counters are stored, so the
        // next call yields a real delta.
        return lastUpdateTime <= 0 ? null : playerStats;
    }

    private QNRTPlayerStats computeTrackStats(RTCStats last, RTCStats now, TrackStats session) {
        if (last == null || now == null) {
            return null;
        }

        QNRTPlayerStats stats = new QNRTPlayerStats();

        Map<String, Object> statsMap = now.getMembers();
        BigInteger bytesReceived = getBigInteger(statsMap, "bytesReceived");
        long totalBytesReceived = bytesReceived != null ? bytesReceived.longValue() : 0;

        // Milliseconds since the previous counted call, at least 1 to avoid division by zero; on
        // the first call it spans the whole epoch, but that result is discarded.
        long timeDiff = Math.max(1, System.currentTimeMillis() - session.lastUpdateTime);

        if (totalBytesReceived == 0) {
            return null;
        }

        String mediaType = getString(statsMap, "mediaType");

        if ("video".equals(mediaType)) {
            stats.videoBitrate = bitrateOf(totalBytesReceived, session.lastVideoBytes, timeDiff);
            session.lastVideoBytes = totalBytesReceived;
        } else if ("audio".equals(mediaType)) {
            stats.audioBitrate = bitrateOf(totalBytesReceived, session.lastAudioBytes, timeDiff);
            session.lastAudioBytes = totalBytesReceived;
        }

        String kind = getString(statsMap, "kind");
        if ("video".equals(kind)) {
            long frames = getLong(statsMap, "framesReceived");
            stats.frameRate = perSecond(frames, session.lastFrames, timeDiff);
            session.lastFrames = frames;
        }

        return stats;
    }

    private static int perSecond(long current, long previous, long timeDiff) {
        if (timeDiff < 0) return (int) current;
        long diff = (current - previous);
        // E.g. 300 frames now and 270 before over 1000 ms gives 30; if the counter went backwards
        // the current total is used as the delta.
        return (int) ((diff >= 0 ? diff : current) * 1000 / timeDiff);
    }

    private static int bitrateOf(long current, long previous, long timeDiff) {
        if (timeDiff < 0) return (int) (current * 8000);
        long diff = current - previous;
        // Bytes times 8000 over milliseconds is bits per second: 125000 new bytes in 1000 ms gives
        // 1,000,000.
        return (int) ((diff >= 0 ? diff : current) * 8000 / timeDiff);
    }

    private class TrackStats {
        long lastUpdateTime;
        long lastVideoBytes;
        long lastAudioBytes;
        long lastFrames;
    }

    /**
     * Missing keys give 0 silently; present but non-Long values give 0 with a warning.
     */
    public static long getLong(Map<String, Object> members, String key) {
        if (members == null || !members.containsKey(key)) return 0;
        Object obj = members.get(key);
        if (obj instanceof Long) {
            return (long) obj;
        } else {
            Logger2.warn("type error for key " + key);
            return 0;
        }
    }

    @Nullable
    public static String getString(Map<String, Object> members, String key) {
        if (members == null || !members.containsKey(key)) return null;
        Object obj = members.get(key);
        if (obj instanceof String) {
            return (String) obj;
        } else {
            Logger2.warn("type error for key " + key);
            return null;
        }
    }

    /**
     * Byte counters are read as BigInteger and narrowed to long by the caller.
     */
    public static BigInteger getBigInteger(Map<String, Object> members, String key) {
        if (members == null || !members.containsKey(key)) return null;
        Object obj = members.get(key);
        if (obj instanceof BigInteger) {
            return (BigInteger) obj;
        } else {
            Logger2.warn("type error for key " + key);
            return null;
        }
    }
}
