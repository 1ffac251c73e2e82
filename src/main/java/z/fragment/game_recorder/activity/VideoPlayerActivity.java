/*
 * Reads the Video parcel from the intent and titles the toolbar with its formatted name. It then
 * hands the video's path to a VideoView with an anchored MediaController. Playback starts once the
 * view reports the media prepared, and pauses whenever the activity pauses. The screen closes on
 * the toolbar's up button, or at once when no playable path came in.
 */
package z.fragment.game_recorder.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;

import app.R;
import text.TitleFormatter;
import z.fragment.game_recorder.model.Video;

/**
 * Plays one recorded video, passed in as the "videoUrl" extra, with the platform's media
 * controls.
 */
public class VideoPlayerActivity extends AppCompatActivity {
    public Video video;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        MaterialToolbar toolbar = findViewById(R.id.rec_player_toolbar);
        this.videoView = findViewById(R.id.rec_player_video);
        this.video = getIntent().getParcelableExtra("videoUrl");
        // The title is set before the missing-video check, so an absent extra still leaves an
        // empty title instead of dereferencing null.
        toolbar.setTitle(this.video != null ? TitleFormatter.format(this.video.name) : "");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Without a video or its path there is nothing to play, so the screen shows a toast and
        // closes; the return keeps the player setup below from running.
        if (this.video == null || this.video.path == null) {
            Toast.makeText(this, "Failed to Load Video", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        MediaController controller = new MediaController(this);
        controller.setAnchorView(this.videoView);
        this.videoView.setMediaController(controller);
        this.videoView.setVideoURI(Uri.parse(this.video.path));
        // Starting here rather than right after setVideoURI waits until the media has loaded.
        this.videoView.setOnPreparedListener(player -> this.videoView.start());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.videoView != null) {
            this.videoView.pause();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
