/*
 * Shows a list of playback videos in a RecyclerView, one row per entry with its title and length,
 * and reports taps by row index to a click listener. The list is held by reference: getData
 * returns the same list given to setData, and setData does not notify the RecyclerView, so new
 * contents appear only after a notify call.
 */
package com.easefun.polyv.cloudclassdemo.watch.player.playback;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.cloudclassdemo.R;

import java.util.List;

public class PolyvPlaybackSelectedVideoAdapter extends RecyclerView.Adapter<PolyvPlaybackSelectedVideoAdapter.VideoViewHolder> {
    private Context mContext;
    private List<PlayBackVideoInfo> dataList;
    private OnVideoClickListener clickerListener;


    public PolyvPlaybackSelectedVideoAdapter(Context context, OnVideoClickListener clickerListener) {
        this.mContext = context;
        this.clickerListener = clickerListener;
    }

    /**
     * Must receive a non-null list before the RecyclerView first asks for the item count.
     */
    public void setData(List<PlayBackVideoInfo> dataList) {
        this.dataList = dataList;
    }

    public List<PlayBackVideoInfo> getData() {
        return this.dataList;
    }

    @NonNull
    @Override
    public PolyvPlaybackSelectedVideoAdapter.VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.polyv_controller_land_select_video_item, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PolyvPlaybackSelectedVideoAdapter.VideoViewHolder holder, int position) {
        holder.titleView.setText(dataList.get(position).getVideoTitle());
        holder.lengthView.setText(dataList.get(position).getVideoLength());

        // Both branches set both colours because holders are reused, so a row that was once blue
        // would otherwise stay blue for a video that is not playing.
        if (dataList.get(position).isPlaying()){
            holder.titleView.setTextColor(Color.parseColor("#5298F7"));
            holder.lengthView.setTextColor(Color.parseColor("#5298F7"));
        }else {
            holder.titleView.setTextColor(Color.WHITE);
            holder.lengthView.setTextColor(Color.WHITE);
        }

        // A new listener is made at each bind, so it carries the position from the latest bind.
        holder.itemView.setOnClickListener(getOnClickListener(position));
    }

    private View.OnClickListener getOnClickListener(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (clickerListener != null && v != null) {
                    clickerListener.onVideoClick(position);
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView lengthView;

        private VideoViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tvVideoTitle);
            lengthView = itemView.findViewById(R.id.tvVideoLength);
        }
    }

    /**
     * The index passed in is the row position, which matches the index in the data list.
     */
    interface OnVideoClickListener {
        void onVideoClick(int position);
    }

}
