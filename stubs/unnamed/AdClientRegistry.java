// Stand-in for the Google ad SDK's client registry, where native ad loader builders come from.
package unnamed;

import android.content.Context;

public class AdClientRegistry {
    public static AdClientRegistry instance = new AdClientRegistry();
    public BuilderFactory builderFactory = new BuilderFactory();

    public static class BuilderFactory {
        public AdLoaderBuilderBinder createAdLoaderBuilder(Context context, String adUnitId,
                                                           AdapterCreator creator) {
            return new AdLoaderBuilderBinder();
        }
    }
}
