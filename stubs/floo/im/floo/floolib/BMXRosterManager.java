// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXRosterManager): holds the roster service that
// the SDK's roster tasks call.
package im.floo.floolib;

public class BMXRosterManager {
    final BMXRosterService mService;

    BMXRosterManager(BMXRosterService service) {
        mService = service;
    }
}
