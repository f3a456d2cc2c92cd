// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXRosterService): contacts. The local server
// keeps no contacts, requests or block list.
package im.floo.floolib;

public class BMXRosterService {
    BMXRosterService() {
    }

    /**
     * Each call returns a fixed code and leaves its arguments untouched, so lists stay empty,
     * unlike the SDK, which fetches roster data.
     */
    public BMXErrorCode get(ListOfLongLong list, boolean forceRefresh) {
        return BMXErrorCode.NoError;
    }

    public BMXErrorCode search(long rosterId, boolean forceRefresh, BMXRosterItem item) {
        return BMXErrorCode.UserNotExist;
    }

    public BMXErrorCode getApplicationList(ApplicationPage page, String cursor, int pageSize) {
        return BMXErrorCode.NoError;
    }

    public BMXErrorCode accept(long rosterId) {
        return BMXErrorCode.NotFound;
    }

    public BMXErrorCode decline(long rosterId, String reason) {
        return BMXErrorCode.NotFound;
    }

    public BMXErrorCode getBlockList(ListOfLongLong list, boolean forceRefresh) {
        return BMXErrorCode.NoError;
    }

    public BMXErrorCode block(long rosterId) {
        return BMXErrorCode.NoError;
    }

    public BMXErrorCode unblock(long rosterId) {
        return BMXErrorCode.NoError;
    }

    public BMXErrorCode downloadAvatar(BMXRosterItem item, boolean thumbnail, FileProgressListener listener) {
        return BMXErrorCode.NotFound;
    }
}
