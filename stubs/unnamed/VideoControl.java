// Stand-in for the Google ad SDK's VideoController: these ads carry no video.
package unnamed;

public class VideoControl {
    public boolean hasVideoContent() {
        return false;
    }

    /**
     * Drops the callbacks; the SDK's VideoController keeps them to report video events.
     */
    public void setVideoCallbacks(VideoCallbacks callbacks) {
    }

    public abstract static class VideoCallbacks {
    }
}
