// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXPushUserProfile): the push profile that
// BMXPushService.getPushProfile points at by handle.
package im.floo.floolib;

public class BMXPushUserProfile {
    long swigCPtr;
}
