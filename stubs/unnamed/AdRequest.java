// Stand-in for the Google ad SDK's AdRequest; internalRequest is the form the ads' loads take.
package unnamed;

public class AdRequest {
    public Internal internalRequest = new Internal();

    public static class AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    public static class Internal {
    }
}
