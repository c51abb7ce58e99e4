// Stand-in for FilePicker (droidninja.filepicker), a media-picker UI library that no registry serves here.
// Only its picker settings are used: whether the picker was set to offer videos.
package droidninja.filepicker;

public class PickerManager {
    public static final PickerManager INSTANCE = new PickerManager();

    private boolean showVideos;

    private PickerManager() {
    }

    /** Whether the picker offers videos (and so what it hands back is a video); off unless set. */
    public boolean showVideo() {
        return showVideos;
    }

    public void setShowVideos(boolean showVideos) {
        this.showVideos = showVideos;
    }
}
