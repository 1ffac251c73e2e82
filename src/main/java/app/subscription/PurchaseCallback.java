package app.subscription;

import billing.Subscription;

// interface to deliver results of fetching the subscription asynchronously
public interface PurchaseCallback {

  /**
   * subscription is null when the API request failed with an IOException.
   */
  void onPurchaseFetched(Subscription subscription, String purchaseToken);

}
