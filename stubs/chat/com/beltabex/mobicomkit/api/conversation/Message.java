package com.beltabex.mobicomkit.api.conversation;

/**
 * Stand-in for the chat SDK's message: the group it belongs to (null for a one-to-one message), the
 * chat user who wrote it (contactIds) and its text.
 */
public class Message {
    private Integer groupId;
    private String contactIds;
    private String message;

    public Message(Integer groupId, String contactIds, String message) {
        this.groupId = groupId;
        this.contactIds = contactIds;
        this.message = message;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getContactIds() {
        return contactIds;
    }

    public String getMessage() {
        return message;
    }
}
