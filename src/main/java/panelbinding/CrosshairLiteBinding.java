package panelbinding;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.google.api.services.androidpublisher.AndroidPublisher;

import app.R;
import views.ViewFinder;
import app.projection.AudioProjectionType;
import app.subscription.AndroidPublisherHolder;
import appbar.ToolbarBinding;

/**
 * Several small holders under one name: the lite crosshair panel (inflate, inflatePreview), the
 * feedback settings screen (inflateFeedback), an app row (root and four views), the request of a
 * subscription check (activity, subscription id, purchase token, callback and the Play Developer
 * API client), and the foreground notification of a service (context and builder).
 */
public final class CrosshairLiteBinding {
    public final Object root;
    public Object firstChild;
    public Object secondChild;
    public Object thirdChild;
    public Object fourthChild;
    // lite crosshair panel
    public Object sizeSeekBar;
    public Object alphaSeekBar;
    public Object crosshairList;
    public Object colorList;
    // app row
    public Object firstView;
    public Object secondView;
    public Object thirdView;
    public Object fourthView;
    public int kind;
    // subscription check
    public Object activity;
    public Object subscriptionId;
    public Object purchaseToken;
    public Object callback;
    public Object publisherHolder;
    // service notification
    public Context context;
    public NotificationCompat.Builder builder;
    public AudioProjectionType type;

    private CrosshairLiteBinding(Object root) {
        this.root = root;
    }

    /** An app row: root, app icon, name, switch, game marker. */
    public CrosshairLiteBinding(Object root, Object firstView, Object secondView, Object thirdView, Object fourthView,
                                int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.kind = kind;
    }

    /**
     * A subscription check for the purchase token; the result goes to the callback. The Play
     * Developer API client it asks is made here.
     */
    public CrosshairLiteBinding(Object activity, Object subscriptionId, Object purchaseToken, Object callback) {
        this.root = null;
        this.activity = activity;
        this.subscriptionId = subscriptionId;
        this.purchaseToken = purchaseToken;
        this.callback = callback;
        AndroidPublisherHolder holder = new AndroidPublisherHolder();
        holder.service = new AndroidPublisher();
        this.publisherHolder = holder;
    }

    /** The foreground notification of a service running the given job. */
    public CrosshairLiteBinding(Context context, AudioProjectionType type) {
        this.root = null;
        this.context = context;
        this.type = type;
        this.builder = new NotificationCompat.Builder(context, channelId(type));
    }

    private static String channelId(AudioProjectionType type) {
        return "core_" + (type == null ? AudioProjectionType.GAME_PANEL : type).name().toLowerCase();
    }

    /** The notification that keeps the service in the foreground; its channel is made first. */
    public Notification buildNotification() {
        int text;
        if (type == AudioProjectionType.AUDIO_PROJECTION_SOUNDVIZ) {
            text = R.string.core_notification_soundviz;
        } else if (type == AudioProjectionType.AUDIO_PROJECTION_HAPTIC) {
            text = R.string.core_notification_haptic;
        } else {
            text = R.string.core_notification_game_panel;
        }
        String channel = channelId(type);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(channel, context.getString(text),
                    NotificationManager.IMPORTANCE_LOW));
        }
        return builder
                .setSmallIcon(R.drawable.core_ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(text))
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }

    /** The lite crosshair panel: crosshair and colour lists, size and opacity seek bars. */
    public static CrosshairLiteBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.core_crosshair_lite, null, false);
        CrosshairLiteBinding binding = new CrosshairLiteBinding(rootView);
        binding.crosshairList = ViewFinder.required(rootView, R.id.core_crosshair_list);
        binding.colorList = ViewFinder.required(rootView, R.id.core_color_list);
        binding.sizeSeekBar = ViewFinder.required(rootView, R.id.core_size_seek_bar);
        binding.alphaSeekBar = ViewFinder.required(rootView, R.id.core_alpha_seek_bar);
        return binding;
    }

    /**
     * The same panel as a preview: first the colour list, second the crosshair list, third and
     * fourth the opacity and size seek bars.
     */
    public static CrosshairLiteBinding inflatePreview(LayoutInflater inflater) {
        CrosshairLiteBinding binding = inflate(inflater);
        binding.firstChild = binding.colorList;
        binding.secondChild = binding.crosshairList;
        binding.thirdChild = binding.alphaSeekBar;
        binding.fourthChild = binding.sizeSeekBar;
        return binding;
    }

    /**
     * The feedback settings screen: first the toolbar (a ToolbarBinding), second the test
     * button, third the delay slider, fourth the offset text.
     */
    public static CrosshairLiteBinding inflateFeedback(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.core_feedback, null, false);
        CrosshairLiteBinding binding = new CrosshairLiteBinding(rootView);
        binding.firstChild = ToolbarBinding.bind(ViewFinder.required(rootView, R.id.core_toolbar_host));
        binding.secondChild = ViewFinder.required(rootView, R.id.core_test_button);
        binding.thirdChild = ViewFinder.required(rootView, R.id.core_delay_slider);
        binding.fourthChild = ViewFinder.required(rootView, R.id.core_offset_text);
        return binding;
    }
}
