/*
 * Renders a Slyce chat message into the library's text view holder and reports whether the message
 * is incoming or outgoing. Only a MessageTextViewHolder is filled; for any other holder, or a null
 * message, buildMessageItem changes nothing.
 */
package co.welvivex.test;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;

import it.slyce.messaging.message.Message;
import it.slyce.messaging.message.MessageSource;
import it.slyce.messaging.message.messageItem.MessageItem;
import it.slyce.messaging.message.messageItem.MessageItemType;
import it.slyce.messaging.message.messageItem.MessageViewHolder;
import it.slyce.messaging.message.messageItem.master.text.MessageTextViewHolder;
import it.slyce.messaging.utils.DateUtils;

public class GetlinksCustomMessageType extends MessageItem {
    /**
     * Context that Glide uses to load the avatar image.
     */
    private Context context;

    public GetlinksCustomMessageType(Message message,Context con) {
        super(message);
        context = con;
    }

    @Override
    public void buildMessageItem(MessageViewHolder messageViewHolder) {

        if(message != null && messageViewHolder != null && messageViewHolder instanceof MessageTextViewHolder){
            MessageTextViewHolder holder = (MessageTextViewHolder) messageViewHolder;
            CharSequence timestamp = DateUtils.getTimestamp(message.getDate());
            avatarUrl = message.getAvatarUrl();

            // The bubble always shows the literal "modtext", not the message's own text.
            holder.text.setText("modtext");
            holder.timestamp.setText(timestamp == null ? "" : timestamp);

            // Only the first message in a run from one source loads an avatar, and it is shown
            // only when the URL is non-empty; the others use INVISIBLE, which keeps the avatar's
            // space.
            if(isFirstConsecutiveMessageFromSource){
                Glide.with(context).load(avatarUrl).into(holder.avatar);
            }

            //show/hide timestamp and avatar
            holder.avatar.setVisibility(isFirstConsecutiveMessageFromSource && !TextUtils.isEmpty(avatarUrl) ? View.VISIBLE : View.INVISIBLE);
            holder.carrot.setVisibility(View.INVISIBLE);
            // GONE, unlike INVISIBLE, frees the space, so only the last message of a run takes
            // room for a timestamp.
            holder.timestamp.setVisibility(isLastConsecutiveMessageFromSource ? View.VISIBLE : View.GONE);



        }
    }

    @Override
    public MessageItemType getMessageItemType() {
        // EXTERNAL_USER messages render as incoming; every other source renders as outgoing.
        return getMessageSource() == MessageSource.EXTERNAL_USER ? MessageItemType.INCOMING_TEXT : MessageItemType.OUTGOING_TEXT;
    }

    @Override
    public MessageSource getMessageSource() {
        return message.getSource();
    }
}
