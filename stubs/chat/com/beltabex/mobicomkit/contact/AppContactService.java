package com.beltabex.mobicomkit.contact;

import android.content.Context;

import com.beltabex.mobicomkit.api.conversation.database.MessageDatabaseService;
import com.beltabex.mobicomkit.contact.database.ContactDatabase;
import com.beltabex.mobicommons.people.contact.Contact;

/**
 * Stand-in for the chat SDK's contact service, over its contact store: a contact with the count of
 * its unread one-to-one messages.
 */
public class AppContactService {
    private final Context context;
    private final ContactDatabase contactDatabase;

    public AppContactService(Context context) {
        this.context = context;
        contactDatabase = new ContactDatabase(context);
    }

    public Contact getContactById(String contactId) {
        Contact contact = contactDatabase.getContactById(contactId);
        if (contact != null) {
            contact.setUnreadCount(new MessageDatabaseService(context).getUnreadMessageCountForContact(contactId));
        }
        return contact;
    }
}
