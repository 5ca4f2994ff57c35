// Stand-in for Slyce Messaging's MessageTextViewHolder: a text chat row. Its views (text, timestamp,
// avatar, carrot) are created in code and added to the item view when it is a ViewGroup. They carry
// no tag: Glide keeps its request in the avatar's tag.
package it.slyce.messaging.message.messageItem.master.text;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import it.slyce.messaging.message.messageItem.MessageViewHolder;

public class MessageTextViewHolder extends MessageViewHolder {
    public TextView text;
    public TextView timestamp;
    public ImageView avatar;
    public View carrot;

    public MessageTextViewHolder(View itemView) {
        super(itemView);
        avatar = add(new ImageView(itemView.getContext()));
        carrot = add(new View(itemView.getContext()));
        text = add(new TextView(itemView.getContext()));
        timestamp = add(new TextView(itemView.getContext()));
    }

    private <T extends View> T add(T created) {
        if (itemView instanceof ViewGroup) {
            ((ViewGroup) itemView).addView(created);
        }
        return created;
    }
}
