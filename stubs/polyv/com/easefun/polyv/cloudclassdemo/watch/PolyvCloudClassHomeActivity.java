// Stand-in for the POLYV cloud-class demo's live room (com.easefun.polyv.cloudclassdemo.watch.PolyvCloudClassHomeActivity;
// the SDK and its demo are not served). The live room is a renderer: this one shows what it was opened with.
package com.easefun.polyv.cloudclassdemo.watch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class PolyvCloudClassHomeActivity extends Activity {
    private static final String CHANNEL_ID = "channelId", USER_ID = "userId", IS_NORMAL_LIVE = "isNormalLive",
            IS_PARTICIPANT = "isParticipant", RTC_TYPE = "rtcType", LIVE_TITLE = "liveTitle", COURSE_NAME = "courseName";

    public static void startActivityForLiveWithParticipant(Activity activity, String channelId, String userId, boolean isNormalLive,
                                                           boolean isParticipant, String rtcType, String liveTitle, String courseName) {
        Intent intent = new Intent(activity, PolyvCloudClassHomeActivity.class);
        intent.putExtra(CHANNEL_ID, channelId);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(IS_NORMAL_LIVE, isNormalLive);
        intent.putExtra(IS_PARTICIPANT, isParticipant);
        intent.putExtra(RTC_TYPE, rtcType);
        intent.putExtra(LIVE_TITLE, liveTitle);
        intent.putExtra(COURSE_NAME, courseName);
        activity.startActivity(intent);
    }

    /**
     * Unlike the SDK demo's room, which plays the channel, this stub only shows text; userId,
     * isNormalLive and isParticipant go into the intent but are never read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TextView text = new TextView(this);
        text.setText(intent.getStringExtra(COURSE_NAME) + "\n" + intent.getStringExtra(LIVE_TITLE)
                + "\n直播间 " + intent.getStringExtra(CHANNEL_ID) + " (" + intent.getStringExtra(RTC_TYPE) + ")");
        setContentView(text);
    }
}
