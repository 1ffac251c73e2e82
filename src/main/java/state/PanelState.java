package state;

/**
 * Type of the game panel's panelState field; nothing reads it yet.
 */
public class PanelState {
}
