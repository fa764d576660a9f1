package com.beltabex.mobicomkit.contact;

import android.content.Context;

import com.beltabex.mobicomkit.contact.database.ContactDatabase;
import com.beltabex.mobicommons.people.contact.Contact;

/**
 * Stand-in for the chat SDK's contact service, over its contact store.
 */
public class AppContactService {
    private final ContactDatabase contactDatabase;

    public AppContactService(Context context) {
        contactDatabase = new ContactDatabase(context);
    }

    public Contact getContactById(String contactId) {
        return contactDatabase.getContactById(contactId);
    }
}
