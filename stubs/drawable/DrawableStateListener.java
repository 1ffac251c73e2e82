// Stand-in for a library's drawable state listener that drawable/ObservableDrawable implements.
package drawable;

public interface DrawableStateListener {}
