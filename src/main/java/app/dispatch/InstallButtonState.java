package app.dispatch;

import app.ui.netoptimizer.NetOptimizerFragment;
import content.ContentInfoBuilderApi31;
import setup.InstallFlow;
import update.AppUpdateHelper;

/**
 * The views of the in-app update sheet and whether it is shown. flow takes the clicks of the
 * sheet's button for the page it was made for: 1 starts the download, 2 installs it.
 */
public final class InstallButtonState {
    public final ContentInfoBuilderApi31 page;
    public final InstallFlow flow;
    public Object settings;
    public Object titleText;
    public Object progressBar;
    public Object versionText;
    public Object actionButton;
    public boolean shown;

    public InstallButtonState(ContentInfoBuilderApi31 page) {
        this.page = page;
        this.flow = action -> {
            AppUpdateHelper helper = ((NetOptimizerFragment) page.target).updateHelper;
            if (helper == null) {
                return;
            }
            if (action == 1) {
                helper.startUpdate();
            } else if (action == 2) {
                helper.completeUpdate();
            }
        };
    }
}
