package B6;

/**
 * Stand-in for a layout library's shrunk view holder that ControlsClickListener's third mode
 * (copied from that library) hands to A6.n_2.
 */
public class k_2 {
}
