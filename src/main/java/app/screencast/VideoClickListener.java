/*
 * Click handler for video rows. Mode 0 opens an options dialog for the clicked video, and any
 * other mode starts VideoPlayerActivity with that video. Both paths reach the hosting VideoPanel
 * by casting the holder presenter's extra to WorkManagerLock and its host to VideoPanel.
 */
package app.screencast;

import panel.VideoMenu;

import app.panel.VideoPanel;

import work.WorkManagerLock;

import app.adapter.ItemAdapter;

import dialogs.VideoOptionsDialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import z.fragment.game_recorder.activity.VideoPlayerActivity;
import z.fragment.game_recorder.model.Video;

public final class VideoClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoViewHolder holder;
    public final Video video;

    public VideoClickListener(VideoViewHolder videoViewHolder, Video video, int i) {
        this.mode = i;
        this.holder = videoViewHolder;
        this.video = video;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoViewHolder videoViewHolder = this.holder;
        switch (this.mode) {
            case 0:
                WorkManagerLock workManagerLock = (WorkManagerLock) videoViewHolder.presenter.extra;
                // In mode 0, clicks are ignored while the presenter has no extra.
                if (workManagerLock != null) {
                    // The position is read at click time rather than bind time, so it reflects any
                    // moves since the row was bound.
                    int absoluteAdapterPosition = videoViewHolder.getAbsoluteAdapterPosition();
                    Video video = this.video;
                    // The video name serves as the fragment tag under the panel's child fragment
                    // manager.
                    new VideoOptionsDialog(new VideoMenu(workManagerLock, video, absoluteAdapterPosition)).show(((VideoPanel) workManagerLock.host).getChildFragmentManager(), video.name);
                    return;
                }
                return;
            default:
                // Unlike mode 0, this branch does not check extra before casting it.
                ItemAdapter adapter = ((VideoPanel) ((WorkManagerLock) videoViewHolder.presenter.extra).host).adapter;
                // getClass on a null adapter throws NullPointerException here, before the intent
                // is built.
                adapter.getClass();
                Intent intent = new Intent((Context) adapter.context, (Class<?>) VideoPlayerActivity.class);
                // The Video object itself, not a string, goes under the "videoUrl" extra.
                intent.putExtra("videoUrl", this.video);
                ((Context) adapter.context).startActivity(intent);
                return;
        }
    }
}
