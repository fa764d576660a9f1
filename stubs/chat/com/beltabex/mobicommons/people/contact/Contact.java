package com.beltabex.mobicommons.people.contact;

/**
 * Stand-in for the chat SDK's contact: its id, display name and unread count.
 */
public class Contact {
    private String userId;
    private String displayName;
    private Integer unreadCount;

    public Contact(String userId, String displayName) {
        this.userId = userId;
        this.displayName = displayName;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }
}
