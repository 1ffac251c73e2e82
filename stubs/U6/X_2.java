package U6;

/**
 * Stand-in for a layout library's shrunk action description that ControlsClickListener's third
 * mode (copied from that library) passes on to U5.s_2's handler.
 */
public class X_2 {
}
