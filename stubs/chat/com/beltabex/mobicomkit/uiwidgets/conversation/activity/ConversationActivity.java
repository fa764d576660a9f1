/*
 * Builds the screen in code from local chat data: the title comes from the stored group name or
 * else the groupName extra, then the member names, then each message with its writer's name or id.
 * Messages are marked read only after they are listed.
 */
package com.beltabex.mobicomkit.uiwidgets.conversation.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beltabex.mobicomkit.api.conversation.Message;
import com.beltabex.mobicomkit.api.conversation.database.MessageDatabaseService;
import com.beltabex.mobicomkit.channel.service.ChannelService;
import com.beltabex.mobicomkit.contact.database.ContactDatabase;
import com.beltabex.mobicommons.people.channel.Channel;
import com.beltabex.mobicommons.people.contact.Contact;

/**
 * Stand-in for the chat SDK's conversation screen: the group it is opened for (extra groupId; the
 * app also passes groupName and its primary colour), its members and its messages. Opening it
 * marks the group's messages read.
 */
public class ConversationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int groupId = getIntent().getIntExtra("groupId", 0);
        ChannelService channels = ChannelService.getInstance(this);
        Channel channel = channels.getChannelInfo(groupId);
        setTitle(channel != null ? channel.getName() : getIntent().getStringExtra("groupName"));

        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getTitle());
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(getIntent().getIntExtra("dapAppPrimaryColor", Color.DKGRAY));
        title.setPadding(24, 24, 24, 24);
        screen.addView(title);
        TextView members = new TextView(this);
        members.setText(TextUtils.join(", ", channels.getMemberNames(groupId)));
        screen.addView(members);
        LinearLayout messages = new LinearLayout(this);
        messages.setOrientation(LinearLayout.VERTICAL);
        ContactDatabase contacts = new ContactDatabase(this);
        MessageDatabaseService messageService = new MessageDatabaseService(this);
        for (Message message : messageService.getChannelMessages(groupId)) {
            Contact writer = contacts.getContactById(message.getContactIds());
            TextView row = new TextView(this);
            row.setText((writer != null ? writer.getDisplayName() : message.getContactIds()) + ": " + message.getMessage());
            messages.addView(row);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(messages);
        screen.addView(scroll);
        setContentView(screen);
        messageService.updateReadStatusForChannel(groupId);
    }
}
