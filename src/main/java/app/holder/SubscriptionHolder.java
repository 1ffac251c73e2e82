/*
 * Satisfies SubscriptionSource by returning its own list, so changes made through the returned
 * list change this holder.
 */
package app.holder;

import java.util.ArrayList;
import java.util.List;

import subscriptions.SubscriptionSource;

public final class SubscriptionHolder implements SubscriptionSource {
	public final ArrayList subscriptions = new ArrayList<>();

	@Override
	public final List getSubscriptions() {
		return subscriptions;
	}
}
