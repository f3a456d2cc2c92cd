/*
 * Bundles the parameters for playback reporting so they can travel between Android components as a
 * Parcelable. Callers build instances through the static with() factory, which fetches the current
 * pid from PolyvSDKUtil instead of taking it as an argument. Every field except pid is final, and
 * updatePid replaces pid with a freshly fetched value. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, or every later value is read into the wrong field.
 */
package com.easefun.polyvsdk.live.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvSDKUtil;

/**
 * @hide 回放直播播放参数
 */
public class PolyvPlaybackParam implements Parcelable {
    /**
     * The only mutable field; a copy rebuilt from a Parcel keeps the value that was written rather
     * than fetching a new one.
     */
    private String pid;

    //播放用户id
    public final String uid;
    //频道id
    public final String channelId;
    public final long flow;
    //回放的sessionId
    public final String channelSessionId;
    public final int reportFreq;
    public final String polyv_live_android_sdk_name;
    public final String polyv_live_android_version;
    public final String polyv_live_qos_version;

    /**
     * Reachable only through with(); the pid is fetched here at construction.
     */
    private PolyvPlaybackParam(String uid, String channelId, long flow, String channelSessionId, int reportFreq, String polyv_live_android_sdk_name, String polyv_live_android_version, String polyv_live_qos_version) {
        pid = PolyvSDKUtil.getPid();
        this.uid = uid;
        this.channelId = channelId;
        this.flow = flow;
        this.channelSessionId = channelSessionId;
        this.reportFreq = reportFreq;
        this.polyv_live_android_sdk_name = polyv_live_android_sdk_name;
        this.polyv_live_android_version = polyv_live_android_version;
        this.polyv_live_qos_version = polyv_live_qos_version;
    }

    /**
     * Fetches a fresh pid while all other fields stay unchanged.
     */
    public void updatePid() {
        this.pid = PolyvSDKUtil.getPid();
    }

    public String getPid() {
        return pid;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: pid, uid, channelId, flow,
     * channelSessionId, reportFreq, then the three name and version strings.
     */
    protected PolyvPlaybackParam(Parcel in) {
        pid = in.readString();
        uid = in.readString();
        channelId = in.readString();
        flow = in.readLong();
        channelSessionId = in.readString();
        reportFreq = in.readInt();
        polyv_live_android_sdk_name = in.readString();
        polyv_live_android_version = in.readString();
        polyv_live_qos_version = in.readString();
    }

    public static PolyvPlaybackParam with(@NonNull String uid, @NonNull String channelId, long flow, @NonNull String channelSessionId, int reportFreq, String polyv_live_android_sdk_name, String polyv_live_android_version, String polyv_live_qos_version) {
        return new PolyvPlaybackParam(uid, channelId, flow, channelSessionId, reportFreq, polyv_live_android_sdk_name, polyv_live_android_version, polyv_live_qos_version);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pid);
        dest.writeString(uid);
        dest.writeString(channelId);
        dest.writeLong(flow);
        dest.writeString(channelSessionId);
        dest.writeInt(reportFreq);
        dest.writeString(polyv_live_android_sdk_name);
        dest.writeString(polyv_live_android_version);
        dest.writeString(polyv_live_qos_version);
    }

    /**
     * Android uses this to rebuild instances from a Parcel, handing the reading to the protected
     * Parcel constructor.
     */
    public static final Creator<PolyvPlaybackParam> CREATOR = new Creator<PolyvPlaybackParam>() {
        @Override
        public PolyvPlaybackParam createFromParcel(Parcel in) {
            return new PolyvPlaybackParam(in);
        }

        @Override
        public PolyvPlaybackParam[] newArray(int size) {
            return new PolyvPlaybackParam[size];
        }
    };

    @Override
    public String toString() {
        return "PolyvPlaybackParam{" +
                "pid='" + pid + '\'' +
                ", uid='" + uid + '\'' +
                ", channelId='" + channelId + '\'' +
                ", flow=" + flow +
                ", channelSessionId='" + channelSessionId + '\'' +
                ", reportFreq=" + reportFreq +
                ", polyv_live_android_sdk_name='" + polyv_live_android_sdk_name + '\'' +
                ", polyv_live_android_version='" + polyv_live_android_version + '\'' +
                ", polyv_live_qos_version='" + polyv_live_qos_version + '\'' +
                '}';
    }
}
