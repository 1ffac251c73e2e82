package consent;

/**
 * Stand-in for the User Messaging Platform's privacy options requirement status (UMP is not
 * rebuilt here).
 */
public enum PrivacyRequirementStatus {
    UNKNOWN, NOT_REQUIRED, REQUIRED
}
