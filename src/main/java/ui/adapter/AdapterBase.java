/*
 * Adapter state that holds the caller's entry list and context, an AppUsageHelper built from that
 * context and the GameModeSettings instance fetched at creation.
 */
package ui.adapter;

import oa.ItemsAdapter;

import android.content.Context;

import usagestats.AppUsageHelper;

import java.util.ArrayList;

import app.GameModeSettings;

public final class AdapterBase extends ItemsAdapter {
    public final Context context;
    public final AppUsageHelper helper;
    public final ArrayList entries;
    public final GameModeSettings settings = GameModeSettings.getInstance();

    public AdapterBase(ArrayList arrayList, Context context) {
        this.entries = arrayList;
        this.helper = new AppUsageHelper(context);
        this.context = context;
    }
}
