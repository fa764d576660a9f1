package com.calrilin.notification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltabex.mobicomkit.api.conversation.Message;
import com.beltabex.mobicomkit.channel.service.ChannelService;
import com.beltabex.mobicomkit.contact.AppContactService;
import com.beltabex.mobicomkit.contact.database.ContactDatabase;
import com.beltabex.mobicommons.people.channel.Channel;
import com.beltabex.mobicommons.people.contact.Contact;
import com.calrilin.R;
import com.calrilin.interfaces.ConversationAdapterClickListener;

import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.MyViewHolder> {
    private Context mContext;
    private List<Message> mList;
    private ConversationAdapterClickListener mListener;


    public ConversationListAdapter(Context mContext, List<Message> list, ConversationAdapterClickListener mListener) {
        this.mContext = mContext;
        this.mList = list;
        this.mListener = mListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Message message = mList.get(position);
        int unreadCount = 0;
        if (message.getGroupId() == null) {
            Contact contact = new AppContactService(mContext).getContactById(message.getContactIds());
            if (contact != null) {
                holder.header.setText(contact.getDisplayName());
                unreadCount = contact.getUnreadCount() != null ? contact.getUnreadCount() : 0;
                holder.count.setText(contact.getUnreadCount() + "");
                holder.image.setImageResource(R.drawable.man_user);
            }
        } else {
            Channel channel = ChannelService.getInstance(mContext).getChannelInfo(message.getGroupId());
            if (channel != null) {
                holder.header.setText(channel.getName());
                unreadCount = channel.getUnreadCount();
                holder.image.setImageResource(R.drawable.ic_multiuser_chat);

            }
        }

        if (unreadCount > 0) {
            holder.count.setVisibility(View.VISIBLE);
            holder.count.setText(String.valueOf(unreadCount));
        } else {
            holder.count.setVisibility(View.INVISIBLE);
        }
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    Channel channel = ChannelService.getInstance(mContext).getChannel(message.getGroupId());//Returns channel.
                    Contact contact = new ContactDatabase(mContext).getContactById(channel == null ? message.getContactIds() : null);//Returns contact.
                    mListener.onItemClick(channel, contact);
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.conversation_list_item, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView header, count;
        LinearLayout parentLayout;
        View divider;
        ImageView image;
        MyViewHolder(View view) {
            super(view);
            header = view.findViewById(R.id.header);
            count = view.findViewById(R.id.count);
            parentLayout = view.findViewById(R.id.conversationParent);
            divider = view.findViewById(R.id.divider);
            image = view.findViewById(R.id.image);
        }
    }
}
