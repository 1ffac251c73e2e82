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
import z.fragment.game_recorder.model.Video;

/**
 * Options of one recorded video: move it or share it. Both rows go to one ClickHandler, which
 * acts on menu and closes the dialog.
 */
public final class VideoOptionsDialog extends BaseDialogFragment {
    public final VideoMenu menu;

    public VideoOptionsDialog(VideoMenu menu) {
        this.menu = menu;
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
