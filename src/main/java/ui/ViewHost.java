package ui;

import android.content.res.Resources;
import android.view.View;

/**
 * Something that holds views and can find one by id (an activity, a view, a dialog).
 */
public interface ViewHost {
    <T extends View> T findViewById(int id);

    Resources getResources();
}
