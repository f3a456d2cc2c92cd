// Stand-in for the MaxIM floo SDK (im.floo.floolib.FileProgressListener): download progress.
package im.floo.floolib;

public class FileProgressListener {
}
