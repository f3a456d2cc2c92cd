// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXPushManager): holds the push service that
// the SDK's push tasks call.
package im.floo.floolib;

public class BMXPushManager {
    final BMXPushService mService;

    BMXPushManager(BMXPushService service) {
        mService = service;
    }
}
