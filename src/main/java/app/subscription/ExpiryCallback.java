/*
 * Receives true when the checked expiry time has already passed.
 */
package app.subscription;

public interface ExpiryCallback {

    void onExpiryResult(boolean isExpired);

}
