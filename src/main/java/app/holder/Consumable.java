package app.holder;

import subscriptions.Item;

/**
 * A one-shot holder where take() hands the item out only once.
 */
public interface Consumable {

	// Returns the item on the first call only; later calls return null.
	Item take();

	Item getItem();
}
