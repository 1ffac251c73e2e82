/*
 * Holds the context, the service start id and a WorkConstraintsTracker for handling a
 * constraints-changed command. The tracker is built from the supplied ExpandedChangeListener's
 * holder, with null as its third argument.
 */
package work;

import android.content.Context;

import androidx.work.Logger;

import constraints.WorkConstraintsTracker;

public final class ConstraintsCommandHandler {
    public static final String TAG = Logger.tagWithPrefix("ConstraintsCmdHandler");
    public final WorkConstraintsTracker constraintsTracker;
    public final Context context;
    public final int startId;

    public ConstraintsCommandHandler(Context context, int startId, ExpandedChangeListener expandedChangeListener) {
        this.context = context;
        this.startId = startId;
        this.constraintsTracker = new WorkConstraintsTracker(context, expandedChangeListener.holder, null);
    }
}
