// Stand-in for kotlin.jvm.functions.Function2, under the shrunk name the copied files use.
package L7;

public interface p_2 extends kotlin.jvm.functions.Function2 {}
