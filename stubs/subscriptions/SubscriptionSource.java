// Stand-in for a library source of a subscription list.
package subscriptions;

import java.util.List;

public interface SubscriptionSource {
    List getSubscriptions();
}
