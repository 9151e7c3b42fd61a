// Stand-in for EasyImage 3.x's MediaSource (pl.aprilapps.easyphotopicker), which can't be had here:
// where a picked file came from. The stand-in only opens the chooser.
package pl.aprilapps.easyphotopicker;

public enum MediaSource {
    CHOOSER
}
