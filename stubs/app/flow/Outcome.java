// Stand-in for androidx.datastore's state base that app/flow/ValueState extends, as the copied
// DataStore files name it.
// Kept: DataStore's own State is package-private in androidx.datastore.core.
package app.flow;

public abstract class Outcome {}
