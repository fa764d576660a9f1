package com.beltabex.mobicomkit.api.conversation.database;

import android.content.Context;

import com.beltabex.mobicomkit.channel.service.ChannelService;
import com.beltabex.mobicommons.people.channel.Channel;

/**
 * Stand-in for the chat SDK's message store: the unread count of a group.
 */
public class MessageDatabaseService {
    private final Context context;

    public MessageDatabaseService(Context context) {
        this.context = context;
    }

    public int getUnreadMessageCountForChannel(int channelKey) {
        Channel channel = ChannelService.getInstance(context).getChannel(channelKey);
        return channel == null ? 0 : channel.getUnreadCount();
    }
}
