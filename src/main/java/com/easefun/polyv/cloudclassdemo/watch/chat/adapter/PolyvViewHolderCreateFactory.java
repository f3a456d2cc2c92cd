/*
 * Turns a chat list view type into a clickable view holder: it inflates the chat item layout for
 * that type and wraps the view in a receive, send or tips holder that is handed the adapter passed
 * in.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.easefun.polyv.cloudclassdemo.watch.chat.adapter.viewholder.PolyvReceiveMessageHolder;
import com.easefun.polyv.cloudclassdemo.watch.chat.adapter.viewholder.PolyvSendMessageHolder;
import com.easefun.polyv.cloudclassdemo.watch.chat.adapter.viewholder.PolyvTipsMessageHolder;
import com.easefun.polyv.commonui.R;
import com.easefun.polyv.commonui.adapter.viewholder.ClickableViewHolder;

public class PolyvViewHolderCreateFactory {
    public static ClickableViewHolder createViewHolder(int viewType, Context context, ViewGroup parent, PolyvChatListAdapter presenter) {
        ClickableViewHolder viewHolder;
        // 0: received message, 1: sent message, 2 and others: tips message
        switch (viewType){
            case 0:
                // Inflating with the parent but attachToRoot false lets the item use the parent's
                // layout params while leaving the adding of the view to the list.
                viewHolder = new PolyvReceiveMessageHolder(LayoutInflater.from(context).inflate(R.layout.polyv_chat_receive_message_item,parent,false),presenter);
                break;
            case 1:
                viewHolder = new PolyvSendMessageHolder(LayoutInflater.from(context).inflate(R.layout.polyv_chat_send_message_item,parent,false),presenter);
                break;
            case 2:
                viewHolder = new PolyvTipsMessageHolder(LayoutInflater.from(context).inflate(R.layout.polyv_chat_tips_message_item,parent,false),presenter);
                break;
            default:
                // An unlisted type such as 5 or -1 lands here, so viewHolder is always assigned
                // and the method never returns null.
                viewHolder = new PolyvTipsMessageHolder(LayoutInflater.from(context).inflate(R.layout.polyv_chat_tips_message_item,parent,false),presenter);
                break;
        }
        return viewHolder;
    }
}
