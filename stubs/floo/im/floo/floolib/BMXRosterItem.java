// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXRosterItem): a contact.
package im.floo.floolib;

public class BMXRosterItem {
}
