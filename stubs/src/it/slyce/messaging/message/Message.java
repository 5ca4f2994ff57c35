// Stand-in for Slyce Messaging's Message: a chat message's date, sender avatar and source.
package it.slyce.messaging.message;

public class Message {
    private long date;
    private String avatarUrl;
    private MessageSource source;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public MessageSource getSource() {
        return source;
    }

    public void setSource(MessageSource source) {
        this.source = source;
    }
}
