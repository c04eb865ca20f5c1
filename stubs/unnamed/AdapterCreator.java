// Stand-in for the Google ad SDK's mediation adapter creator; there are no adapters.
package unnamed;

public class AdapterCreator {
}
