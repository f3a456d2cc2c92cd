/*
 * Tracks the device's connection type. The constructor reads the current type and registers a
 * connectivity receiver on the application context. Each broadcast re-reads the type, stores it
 * and calls the listener only when it has changed. isWifiType and isMobileType read that stored
 * networkType. The mobile-data permission is a flag that only allowMobile sets and nothing here
 * clears. destroy unregisters the receiver and drops the listener.
 */
package widget.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the network type (wifi / mobile / none) for the players and remembers whether the user
 * allowed playback over mobile data.
 */
public class PolyvNetworkDetection {
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    private final Context context;
    private int networkType;
    private boolean allowMobile;
    private IOnNetworkChangedListener onNetworkChangedListener;
    private BroadcastReceiver receiver;

    public interface IOnNetworkChangedListener {
        void onChanged(int networkType);
    }

    public PolyvNetworkDetection(Context context) {
        // The registration is made on the application context, so it outlives the caller's
        // activity until destroy is called.
        this.context = context.getApplicationContext();
        networkType = currentType();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // CONNECTIVITY_ACTION is sticky, so registering delivers the current state at
                // once. Comparing with the stored type keeps that delivery, and any other
                // unchanged state, from reaching the listener.
                int type = currentType();
                if (type != networkType) {
                    networkType = type;
                    if (onNetworkChangedListener != null) {
                        onNetworkChangedListener.onChanged(type);
                    }
                }
            }
        };
        // Registered without a handler, so onReceive runs on the main thread.
        this.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @SuppressWarnings("deprecation")
    private int currentType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as none.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than wifi, such as ethernet, is reported as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    public void setOnNetworkChangedListener(IOnNetworkChangedListener listener) {
        onNetworkChangedListener = listener;
    }

    public boolean isWifiType() {
        return networkType == NETWORK_WIFI;
    }

    public boolean isMobileType() {
        return networkType == NETWORK_MOBILE;
    }

    /** The user chose to play over mobile data. */
    public void allowMobile() {
        allowMobile = true;
    }

    public boolean isAllowMobile() {
        return allowMobile;
    }

    public void destroy() {
        if (receiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered. The null check and the catch make a second destroy call do nothing.
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
            receiver = null;
        }
        // After destroy, later broadcasts could reach no listener even if the receiver were still
        // registered.
        onNetworkChangedListener = null;
    }
}
