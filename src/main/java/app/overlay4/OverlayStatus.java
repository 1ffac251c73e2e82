package app.overlay4;

/**
 * Represents the statuses for engine.
 */
public enum OverlayStatus {
    /**
     * Sent as a Serializable broadcast extra by OverlayController.broadcastStatus.
     */
    STARTED, FAILED, SUCCESS, STOPPED
}
