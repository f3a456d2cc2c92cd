// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXGroupService): the local server's groups.
// A group id the server has not seen yet is the live room's chat room, which the backend made:
// the first lookup opens it. Members are the users who joined it in this process.
package im.floo.floolib;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BMXGroupService {
    public static class CreateGroupOptions {
        final String mName;
        final String mDescription;

        /**
         * isPublic and isChatroom are dropped, and the description is stored but never read, while
         * the SDK passes all of them to the server when it creates the group.
         */
        public CreateGroupOptions(String name, String description, boolean isPublic, boolean isChatroom) {
            mName = name;
            mDescription = description;
        }
    }

    private static class Room {
        String name;
        final Map<Long, String> members = new LinkedHashMap<>();
    }

    private final BMXClient mClient;
    private final Map<Long, Room> mRooms = new HashMap<>();
    private long mLastGroupId = 90000;

    BMXGroupService(BMXClient client) {
        mClient = client;
    }

    private Room room(long groupId) {
        Room room = mRooms.get(groupId);
        if (room == null && groupId > 0) {
            room = new Room();
            room.name = String.valueOf(groupId);
            mRooms.put(groupId, room);
        }
        return room;
    }

    private BMXErrorCode fill(BMXGroup group, long groupId) {
        Room room = room(groupId);
        if (room == null) {
            return BMXErrorCode.NotFound;
        }
        group.mGroupId = groupId;
        group.mName = room.name;
        return BMXErrorCode.NoError;
    }

    /**
     * forceRefresh is ignored here, as in every call of this class that takes it; in the SDK it
     * makes the lookup go to the server instead of the local cache.
     */
    public synchronized BMXErrorCode search(long groupId, BMXGroup group, boolean forceRefresh) {
        return fill(group, groupId);
    }

    public synchronized BMXErrorCode create(CreateGroupOptions options, BMXGroup group) {
        if (mClient.mUserId == 0) {
            return BMXErrorCode.UserNotLogin;
        }
        long groupId = ++mLastGroupId;
        Room room = room(groupId);
        room.name = options.mName;
        room.members.put(mClient.mUserId, mClient.mUserName);
        return fill(group, groupId);
    }

    public synchronized BMXErrorCode join(BMXGroup group, String message) {
        Room room = room(group.groupId());
        if (room == null) {
            return BMXErrorCode.NotFound;
        }
        if (mClient.mUserId == 0) {
            return BMXErrorCode.UserNotLogin;
        }
        if (room.members.containsKey(mClient.mUserId)) {
            return BMXErrorCode.GroupMemberExist;
        }
        room.members.put(mClient.mUserId, mClient.mUserName);
        return BMXErrorCode.NoError;
    }

    public synchronized BMXErrorCode leave(BMXGroup group) {
        Room room = room(group.groupId());
        if (room == null || room.members.remove(mClient.mUserId) == null) {
            return BMXErrorCode.GroupMemberNotExist;
        }
        return BMXErrorCode.NoError;
    }

    public synchronized BMXErrorCode destroy(BMXGroup group) {
        return mRooms.remove(group.groupId()) == null ? BMXErrorCode.NotFound : BMXErrorCode.NoError;
    }

    public synchronized BMXErrorCode getMembers(BMXGroup group, BMXGroupMemberList list, boolean forceRefresh) {
        Room room = room(group.groupId());
        if (room == null) {
            return BMXErrorCode.NotFound;
        }
        for (Map.Entry<Long, String> member : room.members.entrySet()) {
            list.add(new BMXGroup.Member(member.getKey(), member.getValue()));
        }
        return BMXErrorCode.NoError;
    }

    /** Whether user `userId` may send to group `groupId`: only its members may. */
    synchronized BMXErrorCode checkMember(long groupId, long userId) {
        Room room = room(groupId);
        if (room == null) {
            return BMXErrorCode.NotFound;
        }
        return room.members.containsKey(userId) ? BMXErrorCode.NoError : BMXErrorCode.GroupMemberNotExist;
    }

    public synchronized BMXErrorCode setName(BMXGroup group, String name) {
        Room room = room(group.groupId());
        if (room == null) {
            return BMXErrorCode.NotFound;
        }
        room.name = name;
        group.mName = name;
        return BMXErrorCode.NoError;
    }

    /**
     * Reports success but stores nothing, unlike the SDK, which updates the group's description on
     * the server; setExtension below does the same with the extension.
     */
    public BMXErrorCode setDescription(BMXGroup group, String description) {
        return BMXErrorCode.NoError;
    }

    public BMXErrorCode setExtension(BMXGroup group, String extension) {
        return BMXErrorCode.NoError;
    }

    // Announcements and shared files: the local rooms have none.

    public BMXErrorCode getAnnouncementList(BMXGroup group, BMXGroupAnnouncementList list, boolean forceRefresh) {
        return BMXErrorCode.NoError;
    }

    public BMXErrorCode getLatestAnnouncement(BMXGroup group, BMXGroup.Announcement announcement, boolean forceRefresh) {
        return BMXErrorCode.NotFound;
    }

    public BMXErrorCode editAnnouncement(BMXGroup group, String title, String content) {
        return BMXErrorCode.NoError;
    }

    public BMXErrorCode deleteAnnouncement(BMXGroup group, long announcementId) {
        return BMXErrorCode.NotFound;
    }

    public BMXErrorCode getSharedFilesList(BMXGroup group, BMXGroupSharedFileList list, boolean forceRefresh) {
        return BMXErrorCode.NoError;
    }

    public BMXErrorCode downloadSharedFile(BMXGroup group, BMXGroup.SharedFile file, FileProgressListener listener) {
        return BMXErrorCode.NotFound;
    }

    public BMXErrorCode changeSharedFileName(BMXGroup group, BMXGroup.SharedFile file, String name) {
        return BMXErrorCode.NotFound;
    }
}
