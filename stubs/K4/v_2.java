// Stand-in for kotlinx.coroutines.flow.FlowCollector, under the shrunk name the copied flow frames
// use.
package K4;

public interface v_2 extends kotlinx.coroutines.flow.FlowCollector {}
