/*
 * Holds a single response code, set once at construction.
 */
package billing.core;

import com.android.billingclient.api.p_2;

public final class BillingErrorResult extends p_2 {
  public BillingErrorResult(
      int responseCode) {
    this.responseCode = responseCode;
  }

  public final int responseCode;
}
