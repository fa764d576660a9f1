package com.beltabex.mobicomkit.uiwidgets.conversation.activity;

import android.app.Activity;

/**
 * Stand-in for the chat SDK's conversation screen; the app opens it with the group's extras.
 */
public class ConversationActivity extends Activity {
}
