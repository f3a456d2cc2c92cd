// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXGroupServiceListener): group events.
package im.floo.floolib;

public class BMXGroupServiceListener {
}
