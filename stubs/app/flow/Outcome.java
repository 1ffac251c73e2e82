// Stand-in for androidx.datastore's state base that app/flow/ValueState extends, as the copied
// DataStore files name it.
package app.flow;

public abstract class Outcome {}
