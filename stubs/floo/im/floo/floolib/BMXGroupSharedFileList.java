// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXGroupSharedFileList): a group's shared
// files (the local rooms have none).
package im.floo.floolib;

public class BMXGroupSharedFileList {
}
