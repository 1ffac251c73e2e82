// Stand-in for kotlinx.coroutines.flow.Flow, under the shrunk name the copied flow frames use.
package Z7;

public interface x_2 extends kotlinx.coroutines.flow.Flow {}
