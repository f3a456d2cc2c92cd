/*
 * Plays a remote WebRTC stream by negotiating a receive-only peer connection through an HTTP
 * signalling exchange and reporting tracks, stats and errors to a ConnectionObserver. Every
 * session operation is posted to one dedicated handler thread, so connect, stop, release and stats
 * polling run strictly one after another and never overlap. On play, a lazily created PeerSession
 * builds the factory and connection, creates an offer, sets it locally, POSTs it as JSON, and
 * applies the returned SDP as the remote answer. A self-rescheduling StatsPoller shares that
 * thread, and the session pushes results back as numbered ConnectionEvents or QNErrors.
 */
package com.qiniu.droid.rtplayer.engine;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.qiniu.droid.rtplayer.QNError;
import com.qiniu.droid.rtplayer.QNRTPlayerSetting;
import com.qiniu.droid.rtplayer.QNRTPlayerStats;
import com.qiniu.droid.rtplayer.QNRTPlayerUrl;
import com.qiniu.droid.rtplayer.util.BlockingCall.Result;
import com.qiniu.droid.rtplayer.util.HttpRequest;
import com.qiniu.droid.rtplayer.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.CalledByNative;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.K;
import org.webrtc.L;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RTCStats;
import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.audio.JavaAudioDeviceModule;

public class WebRtcPlayer
{
    private Context context;
    /**
     * Bound to the looper of the thread started in the constructor; every posted task runs there
     * in posting order.
     */
    private Handler handler;
    /**
     * Created on first play and then reused, so later play calls keep the same factory, EGL base
     * and audio module.
     */
    private PeerSession session;
    private ConnectionObserver callback;
    private QNRTPlayerSetting setting;
    /**
     * Zero (the default) disables stats polling; a positive value is also the minimum gap between
     * delivered stats events.
     */
    private long statsIntervalMs;
    /**
     * Set by release to end the StatsPoller loop; play clears it but does not restart the poller.
     */
    private boolean stopped;

    public WebRtcPlayer(Context context, QNRTPlayerSetting setting, ConnectionObserver callback)
    {
        this.context = context;
        this.setting = setting;
        this.callback = callback;
        // A fresh thread per player; the poller is posted at once and ticks every second until
        // release.
        HandlerThread handlerThread = new HandlerThread(WebRtcPlayer.class.getSimpleName());
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        handler.post(new StatsPoller());
    }

    public void play(final QNRTPlayerUrl url)
    {
        stopped = false;
        // Connecting is posted rather than run here because negotiate blocks on WebRTC callbacks
        // and a network request.
        handler.post(() -> connect(url));
    }

    private void connect(QNRTPlayerUrl url)
    {
        if (session == null)
        {
            session = new PeerSession();
        }

        session.negotiate(url.getURL(), url.isHttpPost());
    }

    public void setStatsIntervalMs(long intervalMs)
    {
        statsIntervalMs = intervalMs;
    }

    public void stop()
    {
        // Stopping keeps the factory, so a later play reuses it and only rebuilds the peer
        // connection.
        handler.post(() -> stopSession());
    }

    private void stopSession()
    {
        if (session != null)
        {
            session.stop();
        }
    }

    public void release()
    {
        // Set before posting so the poller stops rescheduling even if it runs ahead of the release
        // task.
        stopped = true;
        handler.post(() -> releaseSession());
        // Waits up to 5000 ms for the release task to run before the looper is quit; quitting
        // first could drop the pending release.
        awaitQueueDrained(5000);
        handler.getLooper().quit();
    }

    private void releaseSession()
    {
        if (session != null)
        {
            session.release();
        }
    }

    // Blocks until the handler has run every task posted before, or the timeout passes.
    private boolean awaitQueueDrained(long timeoutMs)
    {
        // A private lock, so no other code can wake this wait.
        final Object lock = new Object();
        final Runnable wakeup = new Runnable()
        {
            @Override
            public void run()
            {
                synchronized (lock)
                {
                    lock.notifyAll();
                }
            }
        };
        // The wakeup is posted while the lock is held, so its notifyAll cannot run until wait has
        // released the lock and the signal is never lost.
        synchronized (lock)
        {
            handler.post(wakeup);
            try
            {
                lock.wait(timeoutMs);
                // After a timeout the wakeup may still be queued, so it is removed; the method
                // returns true whether woken or timed out, and false only on interrupt.
                handler.removeCallbacks(wakeup);
                return true;
            } catch (InterruptedException ex)
            {
                Logger.info("waitDone interrupted");
                return false;
            }
        }
    }

    /**
     * Owns one factory and at most one live peer connection at a time, and is also the
     * connection's observer.
     */
    private class PeerSession implements PeerConnection.Observer
    {
        final EglBase eglBase;
        PeerConnectionFactory factory;
        PeerConnection peerConnection;
        JavaAudioDeviceModule audioDeviceModule;
        /**
         * True while a connection is being torn down, so ICE state changes caused by our own
         * dispose are not reported as errors.
         */
        boolean disposing;
        /**
         * Starts at zero, so the first non-empty stats report is delivered immediately.
         */
        long lastStatsTime;
        StatsParser statsParser;

        PeerSession()
        {
            eglBase = K.a();
            statsParser = new StatsParser();
            // Event 1 carries the EGL context and is sent before any connection exists, so the
            // observer has it before any track event.
            callback.onEvent(new ConnectionEvent(1,
                    new ConnectionEvent.EventValue<>(getEglContext())));
            audioDeviceModule = (JavaAudioDeviceModule) JavaAudioDeviceModule.builder(context)
                    .setUseCommunicationMode(false)
                    .createAudioDeviceModule();
        }


        EglBase.Context getEglContext()
        {
            return eglBase.getEglBaseContext();
        }

        void initFactory()
        {
            // Field trials use WebRTC's Name/Group/ form, and several entries are joined by
            // concatenation.
            String fieldTrials = "";
            fieldTrials += "WebRTC-SpsPpsIdrIsH264Keyframe/Enabled/";

            PeerConnectionFactory.InitializationOptions.Builder initializationOptionsBuilder =
                    PeerConnectionFactory.InitializationOptions.builder(context);
            initializationOptionsBuilder.setEnableInternalTracer(false);
            initializationOptionsBuilder.setFieldTrials(fieldTrials);

            PeerConnectionFactory.InitializationOptions initializationOptions =
                    initializationOptionsBuilder.createInitializationOptions();
            // WebRTC requires initialize before any factory is built from the builder below.
            PeerConnectionFactory.initialize(initializationOptions);

            PeerConnectionFactory.Builder factoryBuilder = PeerConnectionFactory.builder();
            factoryBuilder.setVideoDecoderFactory(new DefaultVideoDecoderFactory(getEglContext()));
            factoryBuilder.setVideoEncoderFactory(new DefaultVideoEncoderFactory(getEglContext(), false, false));
            factoryBuilder.setAudioDeviceModule(audioDeviceModule);
            factoryBuilder.setOptions(null);

            this.factory = factoryBuilder.createPeerConnectionFactory();
            if (setting.getLogLevel() != null)
            {
                // The setting's level is mapped by ordinal, so its enum must list levels in the
                // same order as Logging.Severity and have no more of them, or the index goes out
                // of range.
                Logging.enableLogToDebugOutput(Logging.Severity.values()[setting.getLogLevel().ordinal()]);
            }
            Logger.info("Peer connection factory created.");
        }

        /**
         * Builds the factory on first use, then replaces any existing connection; returns false
         * when WebRTC could not create one.
         */
        boolean createConnection()
        {
            if (factory == null)
            {
                initFactory();
            }
            Logger.debug("create =>");
            // Disposing first means a repeated play discards the old connection before the new one
            // is made.
            disposeConnection();
            // The list stays empty, so ICE uses only host and other locally found candidates.
            List<PeerConnection.IceServer> iceServers = new ArrayList<PeerConnection.IceServer>();
            PeerConnection.RTCConfiguration rtcConfiguration = new PeerConnection.RTCConfiguration(iceServers);
            rtcConfiguration.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
            rtcConfiguration.keyType = PeerConnection.KeyType.ECDSA;
            rtcConfiguration.iceTransportsType = PeerConnection.IceTransportsType.ALL;

            peerConnection = factory.createPeerConnection(rtcConfiguration, this);
            // Cleared only after the new connection exists, so ICE errors from it are reported
            // again.
            disposing = false;
            Logger.debug("create " + peerConnection + " <=");
            return peerConnection != null;
        }

        void stop()
        {

            Logger.info("stop =>");
            // Event 5 follows the dispose, so the observer hears it only once the connection is
            // gone.
            disposeConnection();
            callback.onEvent(new ConnectionEvent(5,
                    new ConnectionEvent.EventValue<>(true)));
        }

        void release()
        {
            Logger.info("release =>");
            // The connection is disposed before its factory, the order WebRTC needs; the EGL base
            // and audio module go after the factory that used them.
            disposeConnection();
            if (factory != null)
            {
                factory.dispose();
                factory = null;
            }
            eglBase.release();
            PeerConnectionFactory.stopInternalTracingCapture();
            PeerConnectionFactory.shutdownInternalTracer();
            audioDeviceModule.release();
            context = null;
        }


        /**
         * Safe to call repeatedly; with no connection it only logs.
         */
        void disposeConnection()
        {
            if (peerConnection != null)
            {
                disposing = true;
                peerConnection.dispose();
                peerConnection = null;
            }
            Logger.info("dispose <=");
        }

        /**
         * Runs fully on the handler thread and blocks it at each step; failures before the POST
         * are only logged, while failures after it reach the observer as QNErrors.
         */
        void negotiate(String url, boolean http)
        {
            createConnection();
            Result<SessionDescription> result = null;
            try
            {
                result = createOffer(createConstraints());
            } catch (InterruptedException e)
            {
                Logger.error("e: " + e.getMessage());
                return;
            }

            if (result.value == null)
            {
                Logger.error("createOffer failed");
                return;
            }
            Logger.info("createOffer: " + result.value.description);
            Logger.info("setLocalDescription");
            Result<Boolean> localResult = null;
            try
            {
                localResult = setLocalDescription(result.value);

            } catch (InterruptedException e)
            {
                Logger.error("e: " + e.getMessage());
                return;
            }
            if (localResult.value == null)
            {
                Logger.error("setLocalDescription failed");
                return;
            }
            // The signalling URL is derived from the stream URL, and the stream URL itself travels
            // in the body.
            String postUrl = buildPlayUrl(url, http);
            String requestBody = buildRequestBody(null, result.value.description, url, null);
            HttpRequest request = new HttpRequest("POST", postUrl, requestBody);
            request.setContentType("application/json; charset=utf-8");

            // A null response covers any transport failure; its details come from getErrorInfo and
            // are reported as 20001.
            String response = request.execute(false);
            Logger.info("post: " + postUrl + "; request: " + requestBody + "; with response: " + response);
            if (response == null)
            {
                callback.onError(new QNError(20001, "No response from " + postUrl + "; " + request.getErrorInfo()));
                return;
            }
            JSONObject json = null;
            try
            {
                json = new JSONObject(response);
            } catch (JSONException e)
            {
                callback.onError(new QNError(20004, "Response format error " + response));
                Logger.error("e: " + e.getMessage());
                return;
            }
            // optInt yields 0 when code is absent, so a reply without a code is treated as
            // success.
            int code = json.optInt("code");
            if (code != 0)
            {
                // The server code is mapped: 403 becomes 20002, 404 becomes 20003, anything else
                // 20004.
                callback.onError(new QNError(mapHttpError(code), "Response error: " + response));
                return;
            }
            String sdp = json.optString("sdp");
            Result<Boolean> remoteResult = null;
            try
            {
                remoteResult = setRemoteDescription(new SessionDescription(SessionDescription.Type.ANSWER, sdp));
            } catch (InterruptedException e)
            {
                callback.onError(new QNError(20005, e.getMessage()));
                Logger.error("e: " + e.getMessage());
                return;
            }
            if (remoteResult.value == null)
            {
                callback.onError(new QNError(20005, "setRemoteDescription failed"));
                return;
            }
            Logger.info("setRemoteDescription: " + sdp);
            // Event 3 only means the remote answer was applied; media arrives later through
            // onAddTrack.
            callback.onEvent(new ConnectionEvent(3,
                    new ConnectionEvent.EventValue<>(true)));
        }

        /**
         * Offers to receive both audio and video; no local tracks are ever added.
         */
        MediaConstraints createConstraints()
        {
            MediaConstraints constraints = new MediaConstraints();
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
            constraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
            return constraints;
        }


        Result<SessionDescription> createOffer(MediaConstraints constraints) throws InterruptedException
        {
            // Each SDP helper turns WebRTC's asynchronous callback into a blocking call: the latch
            // opens on success or failure, and result.value stays null on failure. The wait has no
            // timeout.
            final CountDownLatch latch = new CountDownLatch(1);
            final Result<SessionDescription> result = new Result<SessionDescription>();
            peerConnection.createOffer(new SdpObserver()
            {
                public void onCreateSuccess(SessionDescription sessionDescription)
                {
                    result.value = sessionDescription;
                    latch.countDown();
                }

                public void onCreateFailure(String msg)
                {
                    latch.countDown();
                }


                public void onSetSuccess()
                {
                }


                public void onSetFailure(String msg)
                {
                }
            }, constraints);
            latch.await();
            return result;
        }

        Result<Boolean> setLocalDescription(SessionDescription desc) throws InterruptedException
        {
            final CountDownLatch latch = new CountDownLatch(1);
            final Result<Boolean> result = new Result<Boolean>();
            peerConnection.setLocalDescription(new SdpObserver()
            {

                public void onCreateSuccess(SessionDescription sessionDescription)
                {
                }


                public void onCreateFailure(String s)
                {
                }


                // Only the set callbacks matter here; the create callbacks are never invoked for a
                // set operation.
                public void onSetSuccess()
                {
                    result.value = true;
                    latch.countDown();
                }


                public void onSetFailure(String msg)
                {
                    latch.countDown();
                    Logger.info("e: " + msg);
                }
            }, desc);
            latch.await();
            return result;
        }

        Result<Boolean> setRemoteDescription(SessionDescription desc) throws InterruptedException
        {
            final CountDownLatch latch = new CountDownLatch(1);
            final Result<Boolean> result = new Result<Boolean>();
            peerConnection.setRemoteDescription(new SdpObserver()
            {

                public void onCreateSuccess(SessionDescription sessionDescription)
                {
                }


                public void onCreateFailure(String msg)
                {
                }


                // A Boolean result is used so null, rather than false, marks failure, matching the
                // checks in negotiate.
                public void onSetSuccess()
                {
                    result.value = true;
                    latch.countDown();
                }


                public void onSetFailure(java.lang.String msg)
                {
                    Logger.error("e: " + msg);
                    latch.countDown();
                }
            }, desc);
            latch.await();
            return result;
        }

        private int mapHttpError(int error)
        {
            if (error == 403)
            {
                return 20002;
            } else if (error == 404)
            {
                return 20003;
            } else
            {
                return 20004;
            }
        }

        private String buildPlayUrl(String stream, boolean http)
        {
            String protocol = stream.substring(0, stream.indexOf("://"));
            String hostAndPath = stream.substring(stream.indexOf("://") + "://".length());
            String host = hostAndPath.substring(0, hostAndPath.indexOf("/"));
            Logger.info("stream: " + stream + "; hostAndPort: " + host + "; protocol: " + protocol);
            return ((http) ? "http" : "https") + "://" + host + "/rtc/v1/play";
        }

        /**
         * The api key is written only when api is non-null, and clientip always gets a fixed value
         * whatever is passed. A JSONException is only logged, so the body may then hold only the
         * keys put before it.
         */
        private String buildRequestBody(String api, String sdp, String stream, String clientip)
        {
            JSONObject json = new JSONObject();
            try
            {
                json.put("sdp", sdp);
                json.put("streamurl", stream);
                if (api != null)
                {
                    json.put("api", api);
                }
                json.put("clientip", "not important");

            } catch (JSONException e)
            {
                Logger.error("e: " + e.getMessage());
            }
            return json.toString();
        }

        /**
         * Does nothing between stop and the next play, because there is no connection then.
         */
        void pollStats()
        {
            if (peerConnection == null)
            {
                return;
            }

            peerConnection.getStats(new RTCStatsCollectorCallback()
            {
                public void onStatsDelivered(RTCStatsReport report)
                {
                    onStatsReport(report);
                }

            });
        }

        /**
         * Pairs each "track" stats entry with the "inbound-rtp" entry whose trackId equals that
         * track's stats id, then merges video and audio figures into one QNRTPlayerStats.
         */
        private void onStatsReport(final RTCStatsReport report)
        {
            Map<String, RTCStats> tracks = new HashMap<String, RTCStats>();
            Map<String, RTCStats> usingRtc = new HashMap<String, RTCStats>();

            for (RTCStats stats : report.getStatsMap().values())
            {
                Map<String, Object> statsMemem = stats.getMembers();
                if ("track".equals(stats.getType()))
                {
                    String trackIdentifier = StatsParser.getString(statsMemem, "trackIdentifier");
                    if (trackIdentifier != null)
                    {
                        // Keyed by trackIdentifier for collection only; the lookup below goes by
                        // the stats object's id, not this key.
                        tracks.put(trackIdentifier, stats);
                    }
                }
                if ("inbound-rtp".equals(stats.getType()))
                {
                    String trackId = StatsParser.getString(statsMemem, "trackId");
                    if (trackId != null)
                    {
                        // Holds inbound-rtp entries of either kind, keyed by the id of the track
                        // stats entry they refer to.
                        usingRtc.put(trackId, stats);
                    }
                }
            }
            QNRTPlayerStats statss = null;
            for (RTCStats stats : tracks.values())
            {
                // Despite its name, audio is the matching inbound-rtp entry for a video or an
                // audio track.
                RTCStats audio = usingRtc.get(stats.getId());
                if (audio == null)
                {
                    continue;
                } else
                {
                    if (statss == null)
                    {
                        // Created as soon as one pair matches, even if computeStats then returns
                        // null, so an event can carry fields left at their defaults.
                        statss = new QNRTPlayerStats();
                    }
                    QNRTPlayerStats _stats = statsParser.computeStats(stats, audio);
                    if (_stats == null)
                    {
                        continue;
                    }
                    // A video track supplies frame rate and video bitrate; any other kind supplies
                    // only audio bitrate.
                    if (StatsParser.getString(stats.getMembers(), "kind").equals("video"))
                    {
                        statss.frameRate = _stats.frameRate;
                        statss.videoBitrate = _stats.videoBitrate;
                    } else
                    {
                        statss.audioBitrate = _stats.audioBitrate;
                    }
                }
            }
            // Strictly greater than the interval. With 3000 ms and one poll per second at 0, 1000,
            // 2000, 3000 and 4000, the poll at 3000 is exactly 3000 ms later and is skipped, so
            // the next event goes out at about 4000.
            if (statss != null && System.currentTimeMillis() - lastStatsTime > statsIntervalMs)
            {
                callback.onEvent(new ConnectionEvent(4,
                        new ConnectionEvent.EventValue<>(statss)));
                lastStatsTime = System.currentTimeMillis();
            }
        }

        public void onSignalingChange(PeerConnection.SignalingState signalingState)
        {
            Logger.info("onSignalingChange: " + signalingState);
        }

        public void onIceConnectionChange(PeerConnection.IceConnectionState newState)
        {
            Logger.info("onIceConnectionChange: " + newState);
            // Only DISCONNECTED and FAILED are reported, and only when we are not tearing the
            // connection down ourselves.
            if (!disposing && (newState == PeerConnection.IceConnectionState.DISCONNECTED || newState == PeerConnection.IceConnectionState.FAILED))
            {
                callback.onError(new QNError(20006, "unexpected ice state " + newState));
            }
        }


        public void onIceConnectionReceivingChange(boolean receiving)
        {

        }

        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState)
        {
        }

        public void onIceCandidate(IceCandidate iceCandidate)
        {
        }


        public void onIceCandidatesRemoved(IceCandidate[] iceCandidates)
        {
        }

        public void onAddStream(MediaStream mediaStream)
        {
            Logger.info("onAddStream");
        }

        public void onRemoveStream(MediaStream mediaStream)
        {
            Logger.info("onRemoveStream");
        }

        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams)
        {
            MediaStreamTrack track = rtpReceiver.track();
            // A receiver without a track is skipped, so event 2 always carries a non-null track.
            if (track == null)
            {
                return;
            }
            Logger.info("onAddTrack " + track.kind());
            callback.onEvent(new ConnectionEvent(2,
                    new ConnectionEvent.EventValue<>(track)));
        }


        public void onDataChannel(DataChannel dataChannel)
        {
        }

        public void onRenegotiationNeeded()
        {
        }

        @CalledByNative("Observer")
        public void onConnectionChange(PeerConnection.PeerConnectionState newState)
        {
            L.a(this, newState);
        }

        @CalledByNative("Observer")
        public void onTrack(RtpTransceiver transceiver)
        {
            L.a(this, transceiver);
        }
    }

    private class StatsPoller implements Runnable
    {
        /**
         * A fixed one-second period; statsIntervalMs only throttles delivery and cannot make
         * polling faster.
         */
        long intervalMs;

        StatsPoller()
        {
            intervalMs = 1000;
        }

        @Override
        public void run()
        {
            // Returning without reposting ends the loop for good, because nothing else posts a new
            // poller.
            if (stopped)
            {
                return;
            }

            // Stats are gathered only when an interval is set and a session exists, but the poller
            // keeps rescheduling either way.
            if (statsIntervalMs > 0 && session != null)
            {
                session.pollStats();
            }
            handler.postDelayed(this, intervalMs);
        }
    }
}
