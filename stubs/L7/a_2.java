// Stand-in for kotlin.jvm.functions.Function0, under the shrunk name the copied files use.
package L7;

public interface a_2 extends kotlin.jvm.functions.Function0 {}
