// Stand-in for the OpenTok Android SDK's com.opentok.android.BaseVideoRenderer (video service with
// native code, not had here): a renderer that takes style settings and draws nothing.
package com.opentok.android;

public class BaseVideoRenderer {
    public static final String STYLE_VIDEO_SCALE = "STYLE_VIDEO_SCALE";
    public static final String STYLE_VIDEO_FILL = "STYLE_VIDEO_FILL";

    public void setStyle(String key, String value) {
    }
}
