// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXGroupAnnouncementList): a group's
// announcements (the local rooms have none).
package im.floo.floolib;

public class BMXGroupAnnouncementList {
}
