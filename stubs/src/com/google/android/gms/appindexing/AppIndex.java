// Stand-in for Play Services' app indexing (a remote service): start() keeps the started action in
// AppIndex.lastStarted instead of sending it to Google; end() sends nothing.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public class AppIndex {
    public static final Object API = new Object();

    /** The action passed to the latest AppIndexApi.start, or null. */
    public static Action lastStarted;

    public static class AppIndexApi {
        public static void start(GoogleApiClient client, Action action) {
            lastStarted = action;
        }

        public static void end(GoogleApiClient client, Action action) {
        }
    }
}
