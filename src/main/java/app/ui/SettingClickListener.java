/*
 * Click listener for the settings screen that routes a click either to an activity picked by view
 * id or to an intent built from the encoded table. It falls back to PrivacyPolicyActivity when no
 * activity can handle that intent. The static helpers supply onClick with the table, a default
 * index, the activity's view-id map and the crash reporter, each guarded by a gate helper result.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import crash.CrashReporter;
import z.activity.SettingActivity;
import z.activity.settings.ActivityHelpers;
import z.activity.settings.AppUpdateActivity;
import z.activity.settings.DecoderUtils;
import z.activity.settings.PrivacyPolicyActivity;
import z.activity.settings.ViewHelpers;

public final class SettingClickListener implements View.OnClickListener {
    // Encoded string data, decoded by range at runtime
    private static final short[] ENCODED = {1443, 1452, 1446, 1456, 1453, 1451, 1446, 1516, 1451, 1452, 1462, 1447, 1452, 1462, 1516, 1443, 1441, 1462, 1451, 1453, 1452, 1516, 1428, 1419, 1415, 1429, 1111, 1099, 1099, 1103, 1100, 1029, 1040, 1040, 1099, 1041, 1106, 1114, 1040, 1044, 1127, 1042, 1030, 1097, 1125, 1035, 1148, 1138, 1113, 1138, 1035, 1094, 1137, 1131, 1115, 1107};
    public final int index;
    public final SettingActivity settingActivity;

    public SettingClickListener(SettingActivity settingActivity, int index) {
        this.index = index;
        this.settingActivity = settingActivity;
    }

    public static short[] encodedStrings() {
        // zeroGate must be negative for the table to be returned; otherwise decoding receives
        // null.
        return DecoderUtils.zeroGate() < 0 ? ENCODED : null;
    }

    public static int defaultIndex() {
        // A negative zeroGate gives SettingActivity.DEFAULT_INDEX, and any other result gives 0.
        return DecoderUtils.zeroGate() < 0 ? SettingActivity.DEFAULT_INDEX : 0;
    }

    public static void reportError(Object reporterObj, Object exceptionObj) {
        // The exception is passed to the reporter only when activityGate is negative; otherwise it
        // is dropped.
        if (ActivityHelpers.activityGate() < 0) {
            ((CrashReporter) reporterObj).report((Exception) exceptionObj);
        }
    }

    public static ParamMap paramMap(Object activity) {
        // Unlike the table gate, zero also passes here and gives the activity's paramMap; a
        // positive result gives null.
        return DecoderUtils.zeroGate() <= 0 ? ((SettingActivity) activity).paramMap : null;
    }

    public static CrashReporter crashReporter() {
        return DecoderUtils.zeroGate() <= 0 ? CrashReporter.getInstance() : null;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity settingActivity = DecoderUtils.getActivity(this);
        // Case 0 handles view-id routing, and every other value takes the encoded-intent branch.
        switch (ActivityHelpers.getIndex(this)) {
            case 0:
                defaultIndex();
                DecoderUtils.checkActivity(settingActivity);
                // View id 2131362463 always opens AppUpdateActivity before the map is consulted.
                if (ViewHelpers.getViewId(view) == 2131362463) {
                    ActivityHelpers.startActivity(settingActivity, new Intent(settingActivity, (Class<?>) AppUpdateActivity.class));
                    return;
                }
                // Other views open the activity mapped to their id
                Integer viewId = DecoderUtils.boxInt(ViewHelpers.getViewId(view));
                Class cls = (Class) DecoderUtils.mapGet(paramMap(settingActivity), viewId);
                // Ids with no map entry are ignored, and the click does nothing.
                if (cls != null) {
                    ActivityHelpers.startActivity(settingActivity, new Intent(settingActivity, (Class<?>) cls));
                }
                return;
            default:
                defaultIndex();
                DecoderUtils.checkActivity(settingActivity);
                try {
                    // The action comes from the first 26 table entries and the URI from the
                    // remaining 30, each decoded with its own numeric argument (1474 and 1087).
                    Intent intent = new Intent(DecoderUtils.decode(encodedStrings(), 0, 26, 1474), ViewHelpers.parseUri(ActivityHelpers.decode(encodedStrings(), 26, 30, 1087)));
                    ActivityHelpers.addFlags(intent, 268435456);
                    ActivityHelpers.startActivity(settingActivity, intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    reportError(crashReporter(), e);
                    ActivityHelpers.startActivity(settingActivity, new Intent(settingActivity, (Class<?>) PrivacyPolicyActivity.class));
                    return;
                }
        }
    }
}
