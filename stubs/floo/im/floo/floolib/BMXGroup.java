// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXGroup): a group (chat room) as the local
// server (BMXGroupService) reports it; groupId() stays -1 until a lookup fills it.
package im.floo.floolib;

public class BMXGroup {
    long mGroupId = -1;
    String mName = "";

    public BMXGroup() {
    }

    public long groupId() {
        return mGroupId;
    }

    public String name() {
        return mName;
    }

    /** A member of a group, kept under a flooJNI handle so that BMXGroupMemberList can hold it. */
    public static class Member {
        private final long swigCPtr;
        private final long mUid;
        private final String mGroupNickname;

        public Member(long uid, String groupNickname) {
            mUid = uid;
            mGroupNickname = groupNickname;
            swigCPtr = flooJNI.handle(this);
        }

        protected Member(long cPtr, boolean cMemoryOwn) {
            Member member = flooJNI.at(cPtr);
            mUid = member.mUid;
            mGroupNickname = member.mGroupNickname;
            swigCPtr = cPtr;
        }

        protected static long getCPtr(Member obj) {
            return (obj == null) ? 0 : obj.swigCPtr;
        }

        public long getMUid() {
            return mUid;
        }

        public String getMGroupNickname() {
            return mGroupNickname;
        }
    }

    /** A file shared in a group (the local rooms have none). */
    public static class SharedFile {
    }

    /** A group announcement (the local rooms have none). */
    public static class Announcement {
    }
}
