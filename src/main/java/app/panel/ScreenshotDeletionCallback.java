/*
 * Applies the result of a deletion activity to the fragment's adapter list: it removes the entry
 * at the returned position and drops a date header when the deletion leaves no screenshot right
 * after it. Each single removal is announced to the adapter as it happens, and the empty view is
 * updated once nothing is left.
 */
package app.panel;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.adapter.ItemAdapter;
import app.model.DateHeader;
import z.fragment.game_recorder.model.Screenshot;

public final class ScreenshotDeletionCallback implements ActivityResultCallback {
    public final ListPanel fragment;

    public ScreenshotDeletionCallback(ListPanel fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        Intent data;
        ActivityResult result = (ActivityResult) obj;
        ListPanel fragment = this.fragment;
        // Only result code 101 carrying data goes on; any other result leaves the list as it is.
        if (result.getResultCode() != 101 || (data = result.getData()) == null) {
            return;
        }

        int intExtra = data.getIntExtra("position", 0);
        ItemAdapter adapter = fragment.adapter;
        // A missing position extra reads as 0; a null adapter or an out-of-range position returns
        // with no change.
        if (adapter == null || intExtra < 0 || intExtra >= adapter.items.size()) {
            return;
        }

        // Entries that are neither a Screenshot nor a DateHeader are left in place.
        Object item = adapter.items.get(intExtra);
        if (item instanceof Screenshot) {
            adapter.items.remove(intExtra);
            adapter.notifyItemRemoved(intExtra);
            int i = intExtra - 1;
            if (i >= 0 && (adapter.items.get(i) instanceof DateHeader)) {
                int i2 = i;

                boolean hasScreenshot = false;
                while (true) {
                    if (i2 < adapter.items.size()) {
                        Object item3 = adapter.items.get(i2);
                        if (!(item3 instanceof DateHeader)) {
                            if (item3 instanceof Screenshot) {
                                hasScreenshot = true;
                                break;
                            }
                            i2++;
                            continue;
                        }
                    }
                    break;
                }

                // The date header goes once no screenshot follows it.
                if (!hasScreenshot && (intExtra >= adapter.items.size() || !(adapter.items.get(intExtra) instanceof Screenshot))) {
                    // The header sits before the removed screenshot, so its index is still valid.
                    // Example: [H, S, H2] at 1 becomes [H, H2]; H2 is not a Screenshot, so H goes
                    // too, leaving [H2].
                    adapter.items.remove(i);
                    adapter.notifyItemRemoved(i);
                }
            }
        } else if (item instanceof DateHeader) {
            // A deleted header takes its screenshots with it: each pass removes whatever now sits
            // at the same index until a non-screenshot or the end. Example: [H, S, S, H2] at 0
            // leaves [H2].
            while (true) {
                adapter.items.remove(intExtra);
                adapter.notifyItemRemoved(intExtra);
                if (intExtra >= adapter.items.size() || !(adapter.items.get(intExtra) instanceof Screenshot)) {
                    break;
                }
            }
        }
        // Updates the empty view's visibility once the list holds nothing.
        if (adapter.items.size() == 0) {
            fragment.emptyView.setVisibility(0);
        }
    }
}
