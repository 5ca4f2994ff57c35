// Stand-in for Play Services' GooglePlayServicesRepairableException (Play Services needs a repair).
// The stand-ins never throw it; callers still catch it.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
    public GooglePlayServicesRepairableException(String message) {
        super(message);
    }
}
