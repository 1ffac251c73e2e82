// Stand-in for a layout library's callbacks that app/view/BaseContainerLayout implements.
package app.widget;

public interface LayoutCallbacks {}
