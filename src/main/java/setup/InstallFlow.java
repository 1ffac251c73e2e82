package setup;

/**
 * The in-app update flow behind the update sheet's button: action 1 continues (starts the
 * download), action 2 installs the downloaded update.
 */
public interface InstallFlow {
    void onAction(int action);
}
