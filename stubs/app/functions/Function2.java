// Stand-in for kotlin.jvm.functions.Function2, as the copied flow internals name it.
package app.functions;

public interface Function2 extends kotlin.jvm.functions.Function2 {}
