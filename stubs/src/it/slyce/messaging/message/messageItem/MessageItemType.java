// Stand-in for Slyce Messaging's MessageItemType: the kind of row a chat message renders as.
package it.slyce.messaging.message.messageItem;

public enum MessageItemType {
    INCOMING_TEXT,
    OUTGOING_TEXT
}
