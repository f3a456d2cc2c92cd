// Stand-in for the MaxIM floo SDK (im.floo.floolib.ApplicationPage): a page of friend requests.
package im.floo.floolib;

public class ApplicationPage {
}
