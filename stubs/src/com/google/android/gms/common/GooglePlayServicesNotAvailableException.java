// Stand-in for Play Services' GooglePlayServicesNotAvailableException (Play Services missing).
// The stand-ins never throw it; callers still catch it.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
    public GooglePlayServicesNotAvailableException(String message) {
        super(message);
    }
}
