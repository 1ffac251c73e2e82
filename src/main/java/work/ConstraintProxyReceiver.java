/*
 * Turns any broadcast it receives into an ACTION_CONSTRAINTS_CHANGED start command for
 * WorkManager's SystemAlarmService. Apart from logging the intent, it ignores the broadcast's
 * content. The class is abstract and is used through subclasses.
 */
package work;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.Logger;
import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class ConstraintProxyReceiver extends BroadcastReceiver {
    public static final String TAG = Logger.tagWithPrefix("ConstraintProxy");

    @Override
    public final void onReceive(Context context, Intent intent) {
        Logger.get().b(TAG, String.format("onReceive : %s", new Object[]{intent}), new Throwable[0]);
        String handlerTag = AlarmCommandHandler.TAG;
        Intent intent2 = new Intent(context, SystemAlarmService.class);
        intent2.setAction("ACTION_CONSTRAINTS_CHANGED");
        context.startService(intent2);
    }
}
