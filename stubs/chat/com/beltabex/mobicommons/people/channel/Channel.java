package com.beltabex.mobicommons.people.channel;

/**
 * Stand-in for the chat SDK's group (channel): its key, name and unread count.
 */
public class Channel {
    private Integer key;
    private String name;
    private int unreadCount;

    public Channel(Integer key, String name) {
        this.key = key;
        this.name = name;
    }

    public Integer getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
