// Stand-in for Slyce Messaging's MessageViewHolder: the RecyclerView holder of a chat row.
package it.slyce.messaging.message.messageItem;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class MessageViewHolder extends RecyclerView.ViewHolder {
    public MessageViewHolder(View itemView) {
        super(itemView);
    }
}
