package appbar;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.material.appbar.MaterialToolbar;

import app.R;

/**
 * A small binding in three uses: the toolbar of a screen (bind), a header row of a list
 * (inflate), the parts of a page (root, label, data, list); and, made from an activity, the
 * progress dialog a screen shows while it waits.
 */
public final class ToolbarBinding {
    public final View root;
    public final View toolbar;
    public final View label;
    public Object data;
    public final View list;
    public final Dialog dialog;

    public ToolbarBinding(View root, View label, Object data, View list) {
        this.root = root;
        this.toolbar = null;
        this.label = label;
        this.data = data;
        this.list = list;
        this.dialog = null;
    }

    private ToolbarBinding(View root, MaterialToolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
        this.label = null;
        this.data = null;
        this.list = null;
        this.dialog = null;
    }

    /**
     * A progress dialog over the activity; the user cannot cancel it.
     */
    public ToolbarBinding(Activity activity) {
        Dialog progressDialog = new Dialog(activity);
        FrameLayout frame = new FrameLayout(activity);
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        frame.setPadding(padding, padding, padding, padding);
        frame.addView(new ProgressBar(activity));
        progressDialog.setContentView(frame);
        progressDialog.setCancelable(false);
        this.root = frame;
        this.toolbar = null;
        this.label = null;
        this.data = null;
        this.list = null;
        this.dialog = progressDialog;
    }

    /**
     * Binds the toolbar layout: the view is the toolbar itself or holds it as R.id.toolbar.
     */
    public static ToolbarBinding bind(View rootView) {
        if (rootView instanceof MaterialToolbar) {
            return new ToolbarBinding(rootView, (MaterialToolbar) rootView);
        }
        MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.toolbar)));
        }
        return new ToolbarBinding(rootView, toolbar);
    }

    /**
     * A header row (a LinearLayout holding the text view R.id.label) for the parent list, not yet
     * attached to it.
     */
    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.core_header_row, parent, false);
        View label = rootView.findViewById(R.id.label);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.label)));
        }
        return new ToolbarBinding(rootView, label, null, null);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void hide() {
        dismiss();
    }

    /**
     * Called when the awaited ad opens or closes: the wait is over, so the dialog goes.
     */
    public void update() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Called right before another screen starts: the dialog must not stay behind it.
     */
    public void onBeforeLaunch() {
        if (isShowing()) {
            dismiss();
        }
    }
}
