package com.qiniu.droid.imsdk;

import im.floo.BMXCallBack;
import im.floo.BMXDataCallBack;
import im.floo.floolib.BMXGroup;
import im.floo.floolib.BMXGroupManager;
import im.floo.floolib.BMXGroupMemberList;
import im.floo.floolib.BMXGroupService;
import im.floo.floolib.BMXGroupServiceListener;

public class BXMChatRoomManager {
    BMXGroupManager groupManager;


    //----------------------------- 群组操作————————————————————————————————————————————

    protected BXMChatRoomManager(BMXGroupManager groupManager) {
        this.groupManager = groupManager;
    }

    /**
     * 创建聊天室
     *
     * @param name     聊天室名称
     * @param callback 创建结果回调
     */
    public void create(String name, BMXDataCallBack<BMXGroup> callback) {
        BMXGroupService.CreateGroupOptions options = new BMXGroupService.CreateGroupOptions(name, "", true, true);
        groupManager.create(options, callback);
    }

    /**
     * 加入聊天室
     *
     * @param groupId  聊天室ID
     * @param callback 加入结果回调
     */
    public void join(long groupId, BMXCallBack callback) {
        // 1. 根据群id获取群详情数据
        groupManager.getGroupList(groupId, true, new JoinGroupCallback(this, callback));
    }

    /**
     * 退出聊天室
     *
     * @param groupId  聊天室ID
     * @param callback 退出结果回调
     */
    public void leave(long groupId, BMXCallBack callback) {
        // 1. 根据群id获取群详情数据
        groupManager.getGroupList(groupId, true, new LeaveGroupCallback(this, callback));
    }

    /**
     * 销毁聊天室
     *
     * @param groupId 群聊ID
     */
    public void destroy(long groupId, BMXCallBack callback) {
        // 1. 根据群id获取群详情数据
        groupManager.getGroupList(groupId, true, new DestroyGroupCallback(this, callback));
    }


    /**
     * 获取聊天室成员列表
     *
     * @param groupID     聊天室id
     * @param forceUpdate 强制更新数据
     * @param callback    聊天室成员列表获取结果回调
     */
    public void getMembers(long groupID, boolean forceUpdate, BMXDataCallBack<BMXGroupMemberList> callback) {
        // 1. 根据群id获取群详情数据
        groupManager.getGroupList(groupID, forceUpdate, new GetMembersCallback(this, callback));
    }

    //----------------------------- 群组监听方法 ————————————————————————————————————————————————————
    /**
     * 监听群组相关事件数据变更
     *
     * @param groupServiceListener 群聊监听
     */

    public void addGroupListener(BMXGroupServiceListener groupServiceListener) {
        groupManager.addGroupListener(groupServiceListener);
    }


    /**
     * 移除群组相关事件的监听
     *
     * @param groupServiceListener 群聊监听
     */

    public void removeGroupListener(BMXGroupServiceListener groupServiceListener) {
        groupManager.removeGroupListener(groupServiceListener);
    }
}
