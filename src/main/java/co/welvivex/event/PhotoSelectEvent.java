/*
 * Reports the outcome of picking a photo. The one-argument constructor marks failure and keeps
 * only the message, while the three-argument one marks success and keeps the result intent,
 * whether the camera or the gallery was used, and a content resolver. Fields the chosen
 * constructor does not set stay null.
 */
package co.welvivex.event;

import android.content.ContentResolver;
import android.content.Intent;

public class PhotoSelectEvent {
    private Intent data;
    private ActionBy actionBy;
    private boolean isSuccess;
    private String messageError;
    private ContentResolver mContentResolver;
    public enum ActionBy {
        Camera,
        Gallery
    }

    public ActionBy getActionBy() {
        return actionBy;
    }

    public PhotoSelectEvent(String messageError) {
        isSuccess = false;
        this.messageError = messageError;
    }
    public PhotoSelectEvent(Intent data , ActionBy actionBy , ContentResolver contentResolver) {
        this.data = data;
        this.actionBy = actionBy;
        isSuccess = true;
        mContentResolver = contentResolver;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessageError() {
        return messageError;
    }

    public ContentResolver getContentResolver() {
        return mContentResolver;
    }

    public Intent getData() {
        return data;
    }
}
