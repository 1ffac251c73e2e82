/*
 * Builds and fills the cell of one app in a grid page. The icon has three cases, checked in order:
 * the "direct.launch" entry gets a bundled drawable, an installed package gets its own icon, and
 * any other package gets a default drawable. The name is always set, and its visibility is read
 * from the settings on every bind.
 */
package oa;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.GameModeSettings;
import app.R;
import z.fragment.game_launcher.bottomsheet.appList.model.AppInfo;

/**
 * Makes and fills the cell of one app in a HorizontalGridView page: its icon and, unless the game
 * title is switched off (enableGameLauncherGameTitle), its name. The "direct.launch" entry shows
 * the launch icon.
 */
public class ItemsAdapter {

    public View onCreateItemView(ViewGroup parent) {
        // The parent supplies the layout params, but attachToRoot is false, so the RecyclerView
        // adds the view itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.netopt_grid_item, parent, false);
    }

    public void onBindItemView(View view, AppInfo app) {
        Context context = view.getContext();
        ImageView icon = view.findViewById(R.id.netopt_grid_icon);
        TextView name = view.findViewById(R.id.netopt_grid_name);
        Drawable drawable;
        // The entry is checked before the package manager is asked, because it names no installed
        // package.
        if ("direct.launch".equals(app.getPackageName())) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_direct_launch);
        } else {
            try {
                drawable = context.getPackageManager().getApplicationIcon(app.getPackageName());
            } catch (PackageManager.NameNotFoundException e) {
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_app_default);
            }
        }
        icon.setImageDrawable(drawable);
        name.setText(app.getAppName());
        GameModeSettings settings = GameModeSettings.getInstance();
        // Without a settings instance, or with the key unset, the title shows. A changed
        // preference takes effect at the next bind.
        boolean showTitle = settings == null || settings.prefs.getBoolean("enableGameLauncherGameTitle", true);
        // GONE rather than INVISIBLE, so a hidden title takes up no space in the cell.
        name.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }
}
