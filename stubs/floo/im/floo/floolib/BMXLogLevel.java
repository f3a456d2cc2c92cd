// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXLogLevel): native log level.
package im.floo.floolib;

public enum BMXLogLevel {
    Error,
    Warning,
    Debug
}
