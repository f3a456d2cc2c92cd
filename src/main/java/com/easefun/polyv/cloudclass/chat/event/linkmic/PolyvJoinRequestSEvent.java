/*
 * Holds a room id and a join-info user as a mutable event object; both are set and read through
 * plain accessors with no checks, so either field stays null until it is set.
 */
package com.easefun.polyv.cloudclass.chat.event.linkmic;

import com.easefun.polyv.businesssdk.model.link.PolyvJoinInfoEvent;
import com.easefun.polyv.cloudclass.chat.PolyvBaseHolder;
import com.easefun.polyv.cloudclass.chat.event.IPolyvEvent;

public class PolyvJoinRequestSEvent extends PolyvBaseHolder implements IPolyvEvent {
    private String roomId;
    private PolyvJoinInfoEvent user;

    public static final String STATUS_WAIT = "wait";

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public PolyvJoinInfoEvent getUser() {
        return user;
    }

    public void setUser(PolyvJoinInfoEvent user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // The room id is wrapped in single quotes and the user is printed through its own
        // toString, so an unset user appears as null.
        return "PolyvJoinRequestSEvent{" +
                "roomId='" + roomId + '\'' +
                ", user=" + user +
                '}';
    }

}
