// Stand-in for androidx.datastore's read state base, as the copied DataStore files name it.
// Kept: DataStore's own State is package-private in androidx.datastore.core.
package app.flow;

public abstract class Result {}
