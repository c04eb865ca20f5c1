// Stand-in for the Google ad SDK's AdRequest under its shortened name; a is its internal form.
package unnamed;

public class Yp extends AdRequest {
    public AdRequest.Internal a = internalRequest;

    public static class a {
        public Yp a() {
            return new Yp();
        }
    }
}
