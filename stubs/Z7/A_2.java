// Stand-in for kotlinx.coroutines.flow.FlowCollector, under the shrunk name the copied flow frames
// use.
package Z7;

public interface A_2 extends kotlinx.coroutines.flow.FlowCollector {}
