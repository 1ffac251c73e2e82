/*
 * Text watcher whose behaviour is picked by mode: 0 keeps a multi-line view's visible line count
 * in step with its text, 1 hands each edited text to the listeners registered on a
 * ListenerEditText, and any other mode filters an app picker's list by name as the user types.
 * target is cast to the type its mode expects, so mode and target have to match.
 */
package app.ui.click;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import app.ads.BrightnessHolder;
import app.dialog.AppPickerDialogFragment;
import callbacks.DefaultProvider;
import ui.adapter.ServerAdapter;
import widgets.ListenerEditText;
import z.fragment.game_launcher.bottomsheet.appList.model.AppInfo;

public final class DelegatingTextWatcher implements TextWatcher {

    /**
     * Selects the branch in afterTextChanged and onTextChanged; target must be of the type that
     * branch casts to.
     */
    public final int mode;
    public final Object target;

    public DelegatingTextWatcher(Object target, int mode){
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (mode){
            case 0:;
                DefaultMap view = (DefaultMap) target;
                ViewGroup.LayoutParams p = view.getLayoutParams();

                if (p != null && p.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    // Line count clamped to the range 1 to maxLines: 0 lines gives 1, 7 lines with
                    // a maximum of 5 gives 5, 3 lines gives 3.
                    int newLines = view.getLineCount() == 0 ? 1 : (view.getLineCount() > view.getMaxLines() ? view.getMaxLines() : view.getLineCount());
                    // With wrap-content height a layout pass is requested only when the count
                    // changes, so typing within the same number of lines causes no relayout.
                    if (view.visibleLines != newLines) {

                        view.visibleLines = view.getLineCount() == 0 ? 1 : (view.getLineCount() > view.getMaxLines() ? view.getMaxLines() : view.getLineCount());
                        view.requestLayout();
                    }
                } else {
                    // Other height settings only record the count, with no layout request.
                    view.visibleLines = view.getLineCount() == 0 ? 1 : (view.getLineCount() > view.getMaxLines() ? view.getMaxLines() : view.getLineCount());
                }

                return;
            case 1:
                ListenerEditText edittext = (ListenerEditText) target;
                // Listeners run in list order, each receiving the same Editable.
                Iterator it = ((ArrayList) edittext.textListeners).iterator();
                while (it.hasNext()) {
                    DefaultProvider listener = (DefaultProvider) it.next();
                    listener.invoke(editable);
                }
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch (mode){
            case 0:
                break;
            case 1:
                break;
            // Every mode other than 0 and 1 filters the app picker, on each text change.
            default:
                AppPickerDialogFragment fragment = (AppPickerDialogFragment) target;
                ServerAdapter adapter = fragment.adapter;
                String query = charSequence.toString();
                ((ArrayList) adapter.extra).clear();
                // extra is cleared and refilled from items: an empty query copies every app, any
                // other keeps apps whose name contains the query ignoring case, so cam keeps
                // Camera.
                if (query.isEmpty()) {
                    ((ArrayList) adapter.extra).addAll((ArrayList) adapter.items);
                } else {
                    ArrayList<AppInfo> it = (ArrayList<AppInfo>) adapter.items;
                    for (AppInfo package_info : it) {
                        if (package_info.getAppName().toLowerCase().contains(query.toLowerCase())) {
                            ((ArrayList) adapter.extra).add(package_info);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // When a holder exists, the picker's countView is shown if nothing matched and
                // hidden otherwise.
                BrightnessHolder holder = ((BrightnessHolder) adapter.source);

                if(holder != null){
                    boolean empty = ((ArrayList) adapter.extra).isEmpty();
                    AppPickerDialogFragment appPickerDialogFragment = (AppPickerDialogFragment) holder.target;
                    if (empty) {
                        appPickerDialogFragment.countView.setVisibility(View.VISIBLE);
                    } else {
                        appPickerDialogFragment.countView.setVisibility(View.GONE);
                    }
                }

                return;
        }
    }
}
