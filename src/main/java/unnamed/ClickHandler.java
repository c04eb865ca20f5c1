/*
 * A single callback with no arguments; EditClickHandler is one implementation.
 */
package unnamed;

/**
 * What the editor runs first on every button press.
 */
public interface ClickHandler {
    void handleClick();
}
