/*
 * Runs getChannelInfoFromServer in the background and keeps any exception, then calls onSuccess
 * with the group or onFailure with that exception.
 */
package com.beltabex.mobicomkit.uiwidgets.async;

import android.content.Context;
import android.os.AsyncTask;

import com.beltabex.mobicomkit.channel.service.ChannelService;
import com.beltabex.mobicommons.people.channel.Channel;

/**
 * Stand-in for the chat SDK's task that loads a group's information from the chat service and
 * reports it to a listener.
 */
public class AlGroupInformationAsyncTask extends AsyncTask<Void, Void, Channel> {
    private final Context context;
    private final Integer groupId;
    private final GroupMemberListener listener;
    private Exception exception;

    public AlGroupInformationAsyncTask(Context context, Integer groupId, GroupMemberListener listener) {
        this.context = context;
        this.groupId = groupId;
        this.listener = listener;
    }

    @Override
    protected Channel doInBackground(Void... voids) {
        try {
            return ChannelService.getInstance(context).getChannelInfoFromServer(groupId);
        } catch (Exception e) {
            exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(Channel channel) {
        if (listener == null) {
            return;
        }
        if (channel != null) {
            listener.onSuccess(channel, context);
        } else {
            listener.onFailure(null, exception, context);
        }
    }

    public interface GroupMemberListener {
        void onFailure(Channel channel, Exception e, Context context);

        void onSuccess(Channel channel, Context context);
    }
}
