// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXClient): the IM client, here with a small
// in-process server behind it: users signed up in this process (name, password, id), the signed-in
// user, the groups (BMXGroupService) and message delivery (BMXChatService).
package im.floo.floolib;

import java.util.HashMap;
import java.util.Map;

public class BMXClient {
    private final BMXSDKConfig mConfig;
    private final Map<String, String> mPasswords = new HashMap<>();
    private final Map<String, Long> mUserIds = new HashMap<>();
    private long mLastUserId = 100000;

    long mUserId;
    String mUserName;
    final BMXGroupService mGroupService = new BMXGroupService(this);
    private final BMXChatManager mChatManager = new BMXChatManager(new BMXChatService(this));
    private final BMXGroupManager mGroupManager = new BMXGroupManager(mGroupService);

    private BMXClient(BMXSDKConfig config) {
        mConfig = config;
    }

    public static BMXClient create(BMXSDKConfig config) {
        return new BMXClient(config);
    }

    /**
     * Signing up a name again with the same password answers like the first time (the app signs up
     * on each visit of the live screen); another password is refused.
     */
    public synchronized BMXErrorCode signUpNewUser(String username, String password, BMXUserProfile profile) {
        if (username == null || username.isEmpty() || password == null) {
            return BMXErrorCode.InvalidParam;
        }
        if (mPasswords.containsKey(username) && !mPasswords.get(username).equals(password)) {
            return BMXErrorCode.UserAlreadyExist;
        }
        if (!mUserIds.containsKey(username)) {
            mPasswords.put(username, password);
            mUserIds.put(username, ++mLastUserId);
        }
        profile.mUserId = mUserIds.get(username);
        profile.mUsername = username;
        return BMXErrorCode.NoError;
    }

    public synchronized BMXErrorCode signInByName(String username, String password) {
        if (!mUserIds.containsKey(username)) {
            return BMXErrorCode.UserNotExist;
        }
        if (!mPasswords.get(username).equals(password)) {
            return BMXErrorCode.UserAuthFailed;
        }
        mUserId = mUserIds.get(username);
        mUserName = username;
        return BMXErrorCode.NoError;
    }

    public BMXChatManager getChatManager() {
        return mChatManager;
    }

    public BMXGroupManager getGroupManager() {
        return mGroupManager;
    }
}
