// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXConversation): a conversation and the
// direction its messages are searched in.
package im.floo.floolib;

public class BMXConversation {
    public enum Direction {
        Up,
        Down
    }
}
