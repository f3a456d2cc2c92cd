/*
 * Three host name constants, repeated in ALL_HOSTS in declaration order; a new host must be added
 * to the array too.
 */
package com.easefun.polyvsdk.endpoint;

public class Hosts {
    public static final String PLAYER_HOST = "player.vodhost.example";
    public static final String AB_MTS_HOST = "ab-mts.streamcdn.example";
    public static final String HLS_HOST = "hls.streamcdn.example";

    public static final String[] ALL_HOSTS = {PLAYER_HOST, AB_MTS_HOST, HLS_HOST};
}
