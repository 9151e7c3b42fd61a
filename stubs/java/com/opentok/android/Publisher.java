// Stand-in for the OpenTok Android SDK's com.opentok.android.Publisher (video service with native
// code, not had here): a PublisherKit made by its Builder.
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {
    private Publisher(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Publisher build() {
            return new Publisher(context);
        }
    }
}
