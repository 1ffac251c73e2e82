package app.subscription;

import com.google.api.services.androidpublisher.AndroidPublisher;

// holder for the AndroidPublisher service
public final class AndroidPublisherHolder {

  /**
   * Must hold a built client before SubscriptionFetchTask.transform reads it.
   */
  public AndroidPublisher service;

}
