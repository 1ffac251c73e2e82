package optimizer;

/**
 * The host of the recorder page (the main activity): the page asks it for the permissions and the
 * screen-capture consent it needs.
 */
public interface OptimizerPresenter {
}
