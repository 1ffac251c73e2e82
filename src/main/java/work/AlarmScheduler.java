/*
 * Schedules and cancels exact AlarmManager alarms for work specs, each keyed by a per-spec integer
 * system id that becomes the PendingIntent request code. setAlarm reuses the id stored for the
 * spec when there is one, cancelling the previous alarm first. Otherwise it takes a new id from a
 * counter kept as a preference in the WorkDatabase and records it for the spec.
 */
package work;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;

import holders.AnimationHolder;
import workimpl.WorkManagerImpl;
import model.SystemIdInfo;
import model.WorkPreference;
import work.WorkManagerLock;

public abstract class AlarmScheduler {
    public static final String TAG = Logger.tagWithPrefix("Alarms");

    /**
     * The intent from createAlarmIntent must match the one used by setAlarm for the lookup to find
     * the alarm. A null PendingIntent means there is nothing to cancel.
     */
    public static void cancelAlarm(Context context, int systemId, String workSpecId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        // FLAG_NO_CREATE | FLAG_IMMUTABLE: only look up an existing alarm
        PendingIntent service = PendingIntent.getService(context, systemId, AlarmCommandHandler.createAlarmIntent(context, workSpecId), 603979776);
        if (service != null && alarmManager != null) {
            Logger.get().b(TAG, "Cancelling existing alarm with (workSpecId, systemId) (" + workSpecId + ", " + systemId + ")", new Throwable[0]);
            alarmManager.cancel(service);
        }
    }

    public static void setAlarm(Context context, WorkManagerImpl workManagerImpl, String workSpecId, long triggerAtMillis) {
        WorkDatabase workDatabase = workManagerImpl.workDatabase;
        AnimationHolder systemIdInfoDao = workDatabase.k();
        // A stored entry means an id was assigned to this spec earlier.
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        if (systemIdInfo != null) {
            int systemId = systemIdInfo.systemId;
            cancelAlarm(context, systemId, workSpecId);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            PendingIntent service = PendingIntent.getService(context, systemId, AlarmCommandHandler.createAlarmIntent(context, workSpecId), 201326592);
            if (alarmManager != null) {
                // Type 0 is AlarmManager.RTC_WAKEUP, so triggerAtMillis is wall-clock time and the
                // device wakes for it.
                alarmManager.setExact(0, triggerAtMillis, service);
            }
        } else {
            int intValue;
            // Take the stored id and advance the counter, wrapping to 0 at Integer.MAX_VALUE
            synchronized (WorkManagerLock.class) {
                workDatabase.c();
                try {
                    Long lastId = workDatabase.j().k("next_alarm_manager_id");
                    int nextId = 0;
                    // Examples: a stored 41 gives this spec 41 and saves 42; a stored
                    // Integer.MAX_VALUE gives that value and saves 0; no stored value gives 0 and
                    // saves 1.
                    intValue = lastId != null ? lastId.intValue() : 0;
                    if (intValue != Integer.MAX_VALUE) {
                        nextId = intValue + 1;
                    }
                    workDatabase.j().q(new WorkPreference("next_alarm_manager_id", nextId));
                    workDatabase.h();
                } finally {
                    workDatabase.f();
                }
            }
            // The id is recorded for the spec after the lock is released.
            systemIdInfoDao.insertSystemIdInfo(new SystemIdInfo(workSpecId, intValue));
            AlarmManager alarmManager2 = (AlarmManager) context.getSystemService("alarm");
            // Same as the reuse branch, but with the newly allocated id.
            PendingIntent service2 = PendingIntent.getService(context, intValue, AlarmCommandHandler.createAlarmIntent(context, workSpecId), 201326592);
            if (alarmManager2 != null) {
                alarmManager2.setExact(0, triggerAtMillis, service2);
            }
        }
    }
}
