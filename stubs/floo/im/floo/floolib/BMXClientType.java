// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXClientType): the client platform.
package im.floo.floolib;

public enum BMXClientType {
    Android
}
