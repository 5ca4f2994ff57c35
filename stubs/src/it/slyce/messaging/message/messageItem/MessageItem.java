// Stand-in for Slyce Messaging's MessageItem: a chat message bound to a row; subclasses fill the holder.
package it.slyce.messaging.message.messageItem;

import it.slyce.messaging.message.Message;
import it.slyce.messaging.message.MessageSource;

public abstract class MessageItem {
    protected Message message;
    protected String avatarUrl;
    protected boolean isFirstConsecutiveMessageFromSource;
    protected boolean isLastConsecutiveMessageFromSource;

    public MessageItem(Message message) {
        this.message = message;
    }

    public abstract void buildMessageItem(MessageViewHolder messageViewHolder);

    public abstract MessageItemType getMessageItemType();

    public abstract MessageSource getMessageSource();
}
