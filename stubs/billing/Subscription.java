package billing;

/**
 * Stand-in for the Google Play Developer API's SubscriptionPurchase model (the API is not rebuilt
 * here): whether the subscription renews and when it expires. The stand-in API refuses every
 * request, so none is ever received.
 */
public final class Subscription {
    private Boolean autoRenewing;
    private Long expiryTimeMillis;

    public Boolean getAutoRenewing() {
        return autoRenewing;
    }

    public Long getExpiryTimeMillis() {
        return expiryTimeMillis;
    }
}
