// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXUserProfile): the signed-up user's profile,
// filled by BMXClient.signUpNewUser.
package im.floo.floolib;

public class BMXUserProfile {
    long mUserId;
    String mUsername;

    public BMXUserProfile() {
    }

    public long userId() {
        return mUserId;
    }

    public String username() {
        return mUsername;
    }
}
