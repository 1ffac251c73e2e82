/*
 * Wraps an item that take hands out only once: the first call sets consumed and returns it, later
 * calls return null. getItem ignores the flag and always returns the item.
 */
package app.holder;

import subscriptions.Item;

public final class ConsumableItem implements Consumable {
	public final Item item;
	public boolean consumed;

	public ConsumableItem(Item item) {
		this.item = item;
	}

	@Override
	public final Item take() {
		if (consumed) {
			return null;
		}
		consumed = true;
		return item;
	}

	@Override
	public final Item getItem() {
		return item;
	}
}
