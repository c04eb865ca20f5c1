/*
 * Declares the single resetState hook that PanelController implements.
 */
package unnamed;

/**
 * What Image_Edit_Activity2 does before each button's action.
 */
public interface PanelActions {
    void resetState();
}
