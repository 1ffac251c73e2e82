// Stand-in for a shrunk type of the coroutines flow library that the copied frames keep as a saved
// local; only its name is used.
package Z7;

public interface j_2 {}
