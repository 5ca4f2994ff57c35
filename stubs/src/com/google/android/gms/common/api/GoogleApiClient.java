// Stand-in for Play Services' GoogleApiClient. There is no Play Services process to connect to, so
// connect() and disconnect() do nothing; the app-indexing stand-in works without a connection.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
    public void connect() {
    }

    public void disconnect() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder addApi(Object api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
