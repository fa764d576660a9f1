package com.beltabex.mobicomkit.channel.service;

import android.content.Context;

import com.beltabex.mobicommons.people.channel.Channel;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the chat SDK's channel service: the groups this device knows, by key.
 */
public class ChannelService {
    private static ChannelService instance;
    private final Map<Integer, Channel> channels = new HashMap<>();

    private ChannelService() {
    }

    public static synchronized ChannelService getInstance(Context context) {
        if (instance == null) {
            instance = new ChannelService();
        }
        return instance;
    }

    public synchronized void saveChannel(Channel channel) {
        channels.put(channel.getKey(), channel);
    }

    public synchronized Channel getChannel(Integer key) {
        return key == null ? null : channels.get(key);
    }

    public synchronized Channel getChannelInfo(Integer key) {
        return getChannel(key);
    }
}
