// Stand-in for a shrunk expression-resolver type of the layout library that
// span/layout/SpanLineBounds holds; only its name is used.
package J6;

public interface i_2 {}
