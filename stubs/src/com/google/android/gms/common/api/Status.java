// Stand-in for Play Services' Status: the result code of a call (0 = SUCCESS, 16 = CANCELED).
package com.google.android.gms.common.api;

public class Status {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
