// Stand-in for the lookup result that events/Subscriptions returns (a library type not in the
// tree).
package app.color;

public interface SubscriptionResult {}
