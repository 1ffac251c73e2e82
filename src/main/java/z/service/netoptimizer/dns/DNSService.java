package z.service.netoptimizer.dns;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.nio.channels.DatagramChannel;
import java.util.Locale;

import app.GameModeSettings;
import app.R;
import app.audiocapture.ActionReceiver;
import app.compat.DispatchTask;
import app.panel.TaggedHolder;
import dialogs.DialogHelper;
import dns.StopFlag;
import z.activity.MainActivity;
import z.service.netoptimizer.model.Server;

/**
 * The net optimizer: a VPN whose only job is to hand the system the DNS addresses of the chosen
 * server (extra "server"). It runs in the foreground while the tunnel is up and reports its state
 * with the status broadcast (3 starting, 6 connected, 4 stopping, 0 stopped, -1 failed). A user
 * without a subscription has it only while an unlocked reward lasts; the time left is broadcast
 * each second and the tunnel closes when it runs out. The broadcasts "stopDNSService" and
 * "dismiss_net_optimizer" stop it (ActionReceiver kind 6).
 */
public class DNSService extends VpnService {
    public static final String CHANNEL_ID = "netOptimizer";
    public static final int NOTIFICATION_ID = 106;

    /** True while the tunnel is to stay open; DispatchTask kind 17 holds it open until cleared. */
    public static volatile boolean running = false;

    /** 1 while connecting, 3 while connected, 0 otherwise. */
    public volatile int state = 0;
    /** Cleared to give up a start that has not connected yet. */
    public volatile boolean dnsRunning = false;
    /** Ends the time-left loop of the current connection. */
    public volatile StopFlag stopToken;
    public VpnService.Builder builder;
    public ParcelFileDescriptor tunnel;
    public DatagramChannel channel;
    /** The server whose DNS addresses the tunnel announces. */
    public Server dnsConfig;
    public final ActionReceiver stopReceiver = new ActionReceiver(this, 6);
    public Thread tunnelThread;
    public Thread connectThread;

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction("stopDNSService");
        filter.addAction("dismiss_net_optimizer");
        filter.addAction("cancelDNSService");
        DialogHelper.registerReceiver(this, stopReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Server server = intent != null ? (Server) intent.getParcelableExtra("server") : null;
        startForeground(NOTIFICATION_ID, buildNotification(server));
        if (server == null) {
            updateStatus(-1);
            return START_NOT_STICKY;
        }
        if (running || state != 0) {
            // A connection is already up or on its way.
            return START_NOT_STICKY;
        }
        dnsConfig = server;
        builder = new Builder();
        dnsRunning = true;
        running = true;
        state = 1;
        connectThread = new Thread(this::connect, "DNSService-connect");
        connectThread.start();
        return START_NOT_STICKY;
    }

    /**
     * Opens the tunnel on its own thread (DispatchTask kind 17) and waits until it is up; then
     * reports 6 and counts the time left until a stop.
     */
    public void connect() {
        tunnelThread = new Thread(new DispatchTask(this, 17), "DNSService-tunnel");
        tunnelThread.start();
        long deadline = System.currentTimeMillis() + 5000L;
        while (tunnel == null && tunnelThread.isAlive() && dnsRunning && System.currentTimeMillis() < deadline) {
            sleep(50L);
        }
        if (!dnsRunning || tunnel == null) {
            // Given up, or the system refused the tunnel: the tunnel thread ends and is waited for.
            boolean refused = dnsRunning;
            running = false;
            dnsRunning = false;
            waitFor(tunnelThread);
            if (tunnel == null) {
                updateStatus(refused ? -1 : 0);
            }
            return;
        }
        StopFlag token = new StopFlag();
        token.running = true;
        token.stopped = false;
        stopToken = token;
        state = 3;
        updateStatus(6);
        countTimeLeft(token);
        // The countdown ended: a stop was asked for or the reward ran out.
        running = false;
        waitFor(tunnelThread);
    }

    /**
     * Broadcasts the time left once a second while the token runs. With a subscription there is no
     * limit; otherwise the latest expiry of the unlocked rewards ends the connection.
     */
    public void countTimeLeft(StopFlag token) {
        GameModeSettings settings = GameModeSettings.getInstance();
        while (token.running && !token.stopped && running) {
            if (settings != null && !settings.isSubscribed()) {
                long expiry = 0L;
                for (String reward : settings.getUnlockedRewards()) {
                    expiry = Math.max(expiry, settings.prefs.getLong("rewardExpiryTime_" + reward, 0L));
                }
                long left = expiry - System.currentTimeMillis();
                if (left <= 0L) {
                    TaggedHolder.sendStatusBroadcast(4, this);
                    token.stopped = true;
                    token.running = false;
                    break;
                }
                sendTimeLeft(formatTime(left));
            }
            sleep(1000L);
        }
    }

    public void sendTimeLeft(String timeLeft) {
        Intent info = new Intent("actionNetOptimizerStatusConnectionTimeLeft");
        info.putExtra("actionNetOptimizerStatusConnectionTimeLeft", timeLeft);
        info.setPackage(getPackageName());
        sendBroadcast(info);
        Intent panel = new Intent("actionNetOptimizerStatus");
        panel.putExtra("actionNetOptimizerStatusConnectionTimeLeft", timeLeft);
        panel.setPackage(getPackageName());
        sendBroadcast(panel);
    }

    /** For example 3725000 ms gives "01:02:05". */
    public static String formatTime(long millis) {
        long seconds = millis / 1000L;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600L, (seconds / 60L) % 60L, seconds % 60L);
    }

    /**
     * Reports a status; 0 (closed) and -1 (failed) also end the service.
     */
    public void updateStatus(int status) {
        TaggedHolder.sendStatusBroadcast(status, this);
        if (status == 0 || status == -1) {
            running = false;
            dnsRunning = false;
            state = 0;
            StopFlag token = stopToken;
            if (token != null) {
                token.stopped = true;
                token.running = false;
            }
            stopForeground(true);
            stopSelf();
        }
    }

    public Notification buildNotification(Server server) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.netopt_channel_name), NotificationManager.IMPORTANCE_LOW));
        }
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        String text = server != null ? getString(R.string.netopt_notification_text, server.getName())
                : getString(R.string.netopt_channel_name);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.netopt_ic_server_on)
                .setContentTitle(getString(R.string.netopt_channel_name))
                .setContentText(text)
                .setContentIntent(open)
                .setOngoing(true)
                .build();
    }

    @Override
    public void onRevoke() {
        // The user gave the VPN to another app or turned it off in the settings.
        running = false;
        dnsRunning = false;
        StopFlag token = stopToken;
        if (token != null) {
            token.stopped = true;
            token.running = false;
        }
        super.onRevoke();
    }

    @Override
    public void onDestroy() {
        running = false;
        dnsRunning = false;
        StopFlag token = stopToken;
        if (token != null) {
            token.stopped = true;
            token.running = false;
        }
        try {
            unregisterReceiver(stopReceiver);
        } catch (Exception ignored) {
        }
        ParcelFileDescriptor open = tunnel;
        if (open != null) {
            try {
                open.close();
            } catch (IOException ignored) {
            }
            tunnel = null;
        }
        super.onDestroy();
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void waitFor(Thread thread) {
        try {
            thread.join(2000L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
