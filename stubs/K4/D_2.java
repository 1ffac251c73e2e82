// Stand-in for kotlinx.coroutines.flow.Flow, under the shrunk name the copied flow frames use.
package K4;

public interface D_2 extends kotlinx.coroutines.flow.Flow {}
