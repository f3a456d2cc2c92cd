// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXGroupManager): the group calls the Qiniu IM
// chat-room manager makes, answered through callbacks on the caller's thread.
package im.floo.floolib;

import im.floo.AsyncExecutor;
import im.floo.BMXCallBack;
import im.floo.BMXDataCallBack;

public class BMXGroupManager {
    final BMXGroupService mService;

    BMXGroupManager(BMXGroupService service) {
        mService = service;
    }

    public void create(BMXGroupService.CreateGroupOptions options, BMXDataCallBack<BMXGroup> callback) {
        BMXGroup group = new BMXGroup();
        BMXErrorCode code = mService.create(options, group);
        if (callback != null) {
            callback.onResult(code, group);
        }
    }

    /** Looks one group up by its id. */
    public void getGroupList(long groupId, boolean forceRefresh, BMXDataCallBack<BMXGroup> callback) {
        AsyncExecutor.exec(new SearchGroupTask(this, groupId, new BMXGroup(), forceRefresh, callback));
    }

    public void join(BMXGroup group, String message, BMXCallBack callback) {
        BMXErrorCode code = mService.join(group, message);
        if (callback != null) {
            callback.onResult(code);
        }
    }

    public void leave(BMXGroup group, BMXCallBack callback) {
        BMXErrorCode code = mService.leave(group);
        if (callback != null) {
            callback.onResult(code);
        }
    }

    public void destroy(BMXGroup group, BMXCallBack callback) {
        BMXErrorCode code = mService.destroy(group);
        if (callback != null) {
            callback.onResult(code);
        }
    }

    public void getMembers(BMXGroup group, boolean forceRefresh, BMXDataCallBack<BMXGroupMemberList> callback) {
        BMXGroupMemberList list = new BMXGroupMemberList();
        BMXErrorCode code = mService.getMembers(group, list, forceRefresh);
        if (callback != null) {
            callback.onResult(code, list);
        }
    }

    /** The local server raises no group events, so listeners are not kept. */
    public void addGroupListener(BMXGroupServiceListener listener) {
    }

    public void removeGroupListener(BMXGroupServiceListener listener) {
    }
}
