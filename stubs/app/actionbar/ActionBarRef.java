// Stand-in for kotlin.sequences' base that app/sequence/BaseSequence extends, as the copied files
// name it.
package app.actionbar;

public abstract class ActionBarRef {}
