package billing.core;

import com.android.billingclient.api.p_2;

/** Shared instance that carries no data. */
public final class EmptyBillingResult extends p_2 {
  /**
   * Created once when the class loads; callers share this single instance.
   */
  public static final EmptyBillingResult INSTANCE = new EmptyBillingResult();
}
