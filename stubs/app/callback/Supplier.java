// Stand-in for a library's supplier interface that app/optional/ExtendedListener extends.
package app.callback;

public interface Supplier {}
