// Stand-in for the OpenTok Android SDK's com.opentok.android.Stream (video service with native
// code, not had here): a published video stream.
package com.opentok.android;

public class Stream {
}
