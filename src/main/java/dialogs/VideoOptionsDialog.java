package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.R;
import app.rewards.ClickHandler;
import panel.VideoMenu;
import ui.BaseDialogFragment;
import work.WorkManagerLock;
import z.fragment.game_recorder.model.Video;

/**
 * Options of one recorded video: move it or share it. Both rows go to one ClickHandler, which
 * acts on menu and closes the dialog.
 */
public final class VideoOptionsDialog extends BaseDialogFragment {
    public VideoMenu menu;

    public VideoOptionsDialog(VideoMenu menu) {
        this.menu = menu;
    }

    /** Android re-creates a dialog that showed with this, when it restores the video list. */
    public VideoOptionsDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created: the video list it was opened from is its parent, and the video and its row
        // were saved.
        if (this.menu == null) {
            this.menu = new VideoMenu(new WorkManagerLock(getParentFragment(), 0),
                    savedInstanceState.getParcelable("video"), savedInstanceState.getInt("position"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("video", (Video) this.menu.video);
        outState.putInt("position", this.menu.container);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_video_options, container, false);
        TextView title = view.findViewById(R.id.rec_video_options_title);
        TextView moveView = view.findViewById(R.id.rec_video_move);
        TextView shareView = view.findViewById(R.id.rec_video_share);
        title.setText(((Video) this.menu.video).name);
        ClickHandler listener = new ClickHandler(4, moveView, this, shareView);
        moveView.setOnClickListener(listener);
        shareView.setOnClickListener(listener);
        return view;
    }
}
