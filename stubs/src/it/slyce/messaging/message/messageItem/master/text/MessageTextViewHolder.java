// Stand-in for Slyce Messaging's MessageTextViewHolder: a text chat row. Its views are found in the
// item view by tag ("text", "timestamp", "avatar", "carrot"); missing ones are created in code and
// added to it when it is a ViewGroup.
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
        avatar = findOrAdd("avatar", ImageView.class, new ImageView(itemView.getContext()));
        carrot = findOrAdd("carrot", View.class, new View(itemView.getContext()));
        text = findOrAdd("text", TextView.class, new TextView(itemView.getContext()));
        timestamp = findOrAdd("timestamp", TextView.class, new TextView(itemView.getContext()));
    }

    private <T extends View> T findOrAdd(String tag, Class<T> type, T created) {
        View found = itemView.findViewWithTag(tag);
        if (found != null) {
            return type.cast(found);
        }
        created.setTag(tag);
        if (itemView instanceof ViewGroup) {
            ((ViewGroup) itemView).addView(created);
        }
        return created;
    }
}
