package jobs;

/**
 * Type of the game panel's pendingJob field; nothing reads it yet.
 */
public class PanelJob {
}
