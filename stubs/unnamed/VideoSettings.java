// Stand-in for the Google ad SDK's VideoOptions, the defaults.
package unnamed;

public class VideoSettings {
    public VideoSettings(Builder builder, Object unused) {
    }

    public static class Builder {
    }
}
