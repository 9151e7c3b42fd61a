// Stand-in for EasyImage 3.x's MediaFile (pl.aprilapps.easyphotopicker), which can't be had here:
// one picked image, already copied into the picker's folder.
package pl.aprilapps.easyphotopicker;

import java.io.File;

public class MediaFile {
    private final File file;

    MediaFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
