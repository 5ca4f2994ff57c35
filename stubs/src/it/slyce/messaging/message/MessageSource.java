// Stand-in for Slyce Messaging's MessageSource: who sent a chat message.
package it.slyce.messaging.message;

public enum MessageSource {
    EXTERNAL_USER,
    LOCAL_USER
}
