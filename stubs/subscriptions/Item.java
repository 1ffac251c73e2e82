// Stand-in for the item that app/holder hands out once (a library type not in the tree).
package subscriptions;

public interface Item {}
