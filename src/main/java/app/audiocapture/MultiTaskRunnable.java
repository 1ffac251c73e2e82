package app.audiocapture;

import android.media.AudioRecord;

import app.files.ElapsedTimer;
import app.rewards.AdTimeoutWatcher;
import app.rewards.RewardTask;
import z.ads.rewards.RewardActivity;
import z.service.common.audio.AudioProjectionService;

/**
 * One Runnable for three jobs, chosen by kind: 0 the audio capture loop of AudioProjectionService
 * (run on its own thread), 25 the rewarded-ad load timeout, 26 the screencast elapsed-time tick.
 */
public final class MultiTaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public MultiTaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AudioProjectionService service = (AudioProjectionService) target;
                // Reads until recording is cleared (stop command, failed start or destroy) and
                // hands each filled buffer to the bound listener.
                while (service.recording) {
                    AudioRecord record = service.audioRecord;
                    if (record == null) {
                        break;
                    }
                    int read = record.read(service.buffer, 0, service.buffer.length);
                    AudioDataListener listener = service.errorListener;
                    if (read > 0 && listener != null) {
                        listener.onAudioData(service.buffer);
                    }
                }
                synchronized (service.lock) {
                    AudioRecord record = service.audioRecord;
                    if (record != null) {
                        // 3 is RECORDSTATE_RECORDING; stop() is only valid while recording.
                        if (record.getRecordingState() == 3) {
                            record.stop();
                        }
                        record.release();
                        service.audioRecord = null;
                    }
                }
                service.releaseProjection();
                break;
            }
            case 25: {
                AdTimeoutWatcher watcher = (AdTimeoutWatcher) target;
                // Counts the load timeout down in 100 ms steps; when it runs out without an ad,
                // the screen shows the load failure.
                watcher.timeoutMillis -= 100L;
                if (watcher.timeoutMillis > 0L) {
                    watcher.handler.postDelayed(this, 100L);
                } else {
                    watcher.cancelTimeout();
                    RewardActivity activity = watcher.activity;
                    activity.runOnUiThread(new RewardTask(activity, 1));
                }
                break;
            }
            default: {
                // Kind 26: one second of recording passed; the running time is counted from
                // startMillis (moved on by pauses) and the next tick is posted.
                ElapsedTimer timer = (ElapsedTimer) target;
                timer.elapsedMillis = System.currentTimeMillis() - timer.startMillis;
                timer.handler.postDelayed(this, 1000L);
                break;
            }
        }
    }
}
