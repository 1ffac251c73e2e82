// Stand-in for kotlinx.coroutines.flow.Flow, under the shrunk name the copied DataStore files use.
package Z7;

public interface i_2 extends kotlinx.coroutines.flow.Flow {}
