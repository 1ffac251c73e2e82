package oa;

import z.fragment.game_launcher.bottomsheet.appList.model.AppInfo;

/**
 * Told when an app of a HorizontalGridView page is tapped.
 */
public interface OnClickItemListener {
    void onClickItem(AppInfo app);
}
