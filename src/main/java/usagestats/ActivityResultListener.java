/*
 * Activity-result callback that ignores the returned result and asks its AppUsageFragment to
 * rebuild its content.
 */
package usagestats;

import androidx.activity.result.ActivityResult;

public final class ActivityResultListener implements androidx.activity.result.ActivityResultCallback {
    public final AppUsageFragment fragment;

    public ActivityResultListener(AppUsageFragment i) {
        this.fragment = i;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        this.fragment.updateContent();
    }
}
