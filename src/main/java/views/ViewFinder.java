package views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.R;
import app.events.ProgressEvent;

/**
 * View-binding lookups (a child by id, or null when it is absent), the permission request-code to
 * permission-type map with each type's description, and a base for the listeners and values that
 * give themselves a name or take seek-bar progress.
 */
public class ViewFinder {

    /**
     * The name this object is known by; null unless a subclass names itself.
     */
    public String getName() {
        return null;
    }

    /**
     * A seek bar this listens to has moved; nothing happens unless a subclass acts on it.
     */
    public void onProgressChanged(ProgressEvent event) {
    }

    /**
     * The view with the given id below root (root itself is not matched), or null when root is no
     * view group or holds no such view.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }

    /** As findChildViewById, but a missing view throws, naming the id's resource. */
    public static <T extends View> T required(View root, int id) {
        T view = findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public static <T extends View> T findChildView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T findChildById(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T findView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T find(View root, int id) {
        return findChildViewById(root, id);
    }

    /**
     * The permission type that a request code asks for, as BaseActivity.checkPermission reports
     * it; 0 for a code that asks for no known permission.
     */
    public static int toPermissionType(int requestCode) {
        switch (requestCode) {
            case 2:
                return 12;
            case 101:
                return 2;
            case 1002:
                return 4;
            case 1012:
                return 5;
            case 1112:
                return 6;
            case 103:
                return 8;
            case 106:
                return 9;
            case 107:
                return 10;
            case 113:
                return 11;
            case 104:
                return 13;
            case 109:
                return 16;
            case 110:
                return 17;
            default:
                return 0;
        }
    }

    /**
     * What the permission of the given type is used for, shown under the request on the
     * permission screen; empty for an unknown type.
     */
    public static String getPermissionDescription(Context context, int type) {
        switch (type) {
            case 2:
                return context.getString(R.string.core_permission_desc_overlay);
            case 4:
            case 5:
            case 6:
                return context.getString(R.string.core_permission_desc_write_settings);
            case 8:
                return context.getString(R.string.core_permission_desc_notification_policy);
            case 9:
                return context.getString(R.string.core_permission_desc_accessibility);
            case 10:
                return context.getString(R.string.core_permission_desc_phone_state);
            case 11:
                return context.getString(R.string.core_permission_desc_location);
            case 12:
                return context.getString(R.string.core_permission_desc_read_storage);
            case 13:
                return context.getString(R.string.core_permission_desc_storage);
            case 16:
            case 17:
                return context.getString(R.string.core_permission_desc_record_audio);
            default:
                return "";
        }
    }

    /** Told about each view of a tree that is being let go. */
    public interface ViewVisitor {
        void visit(View view);
    }

    /**
     * Hands the view and every view below it, depth first, to the visitor, so that each can
     * release what it holds before the tree is removed.
     */
    public static void releaseViews(ViewVisitor visitor, View view) {
        visitor.visit(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                releaseViews(visitor, group.getChildAt(i));
            }
        }
    }
}
