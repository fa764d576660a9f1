/*
 * Click callback for a conversation list item, passing its channel and contact.
 */
package com.calrilin.interfaces;

import com.beltabex.mobicommons.people.channel.Channel;
import com.beltabex.mobicommons.people.contact.Contact;

public interface ConversationAdapterClickListener {
    void onItemClick(Channel channel, Contact contact);
}
