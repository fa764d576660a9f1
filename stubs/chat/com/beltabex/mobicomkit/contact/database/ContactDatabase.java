package com.beltabex.mobicomkit.contact.database;

import android.content.Context;

import com.beltabex.mobicommons.people.contact.Contact;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the chat SDK's contact store: the contacts this device knows, by id.
 */
public class ContactDatabase {
    private static final Map<String, Contact> contacts = new HashMap<>();

    public ContactDatabase(Context context) {
    }

    public void addContact(Contact contact) {
        synchronized (contacts) {
            contacts.put(contact.getUserId(), contact);
        }
    }

    public Contact getContactById(String id) {
        synchronized (contacts) {
            return id == null ? null : contacts.get(id);
        }
    }
}
