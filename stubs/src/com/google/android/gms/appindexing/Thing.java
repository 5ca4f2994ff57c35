// Stand-in for Play Services' app-indexing Thing: the indexed item (name, description, id, url).
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Thing {
    /**
     * These public fields exist only in this stub; the Play Services Thing exposes no fields for
     * reading its values back.
     */
    public final String name;
    public final String description;
    public final String id;
    public final Uri url;

    private Thing(Builder builder) {
        name = builder.name;
        description = builder.description;
        id = builder.id;
        url = builder.url;
    }

    public static class Builder {
        private String name;
        private String description;
        private String id;
        private Uri url;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setUrl(Uri url) {
            this.url = url;
            return this;
        }

        public Thing build() {
            return new Thing(this);
        }
    }
}
