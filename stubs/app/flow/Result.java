// Stand-in for androidx.datastore's read state base, as the copied DataStore files name it.
package app.flow;

public abstract class Result {}
