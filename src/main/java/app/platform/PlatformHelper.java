/*
 * Helper whose four untyped fields change meaning with the setup in use, so every method casts
 * them. The int constructor with kind 4 creates two 16-float arrays and a RotationQueue. Any other
 * kind creates a lock, an ArrayDeque and an AtomicReference, which execute, runNext and scheduleOn
 * use as a serial task queue. The no-argument constructor leaves the fields null. Callers must
 * then fill them in for isAutoInitEnabled (lock as an EventBus, messaging as a FirebaseMessaging),
 * setLifecycleState (messaging as a MessageChannel) or canSpatialize (lock as a Spatializer).
 * Otherwise the casts fail.
 */
package app.platform;

import app.concurrent.QueuedTask;
import app.config.DataCollectionConfig;
import app.core.AppInstance;
import app.events.EventBus;
import app.parcel.DelayedTask;
import app.receiver.ApiLevel;
import app.receiver.RotationQueue;
import app.track.AudioAttributesWrapper;
import app.track.TrackFormat;

import app.media.MultiTypeHandler;
import channel.MessageChannel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;
import android.opengl.Matrix;
import android.os.BaseBundle;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayDeque;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared helper whose fields are used differently depending on how it was constructed.
 */
public final class PlatformHelper {
    public Object messaging;
    public Object lock;
    public Object queue;
    public boolean running;

    /**
     * With kind 4, lock and queue hold 16-float arrays, the size of an OpenGL 4x4 matrix.
     */
    public PlatformHelper(int kind) {
        switch (kind) {
            case 4:
                lock = new float[16];
                queue = new float[16];
                messaging = new RotationQueue(1);
                return;
            default:
                lock = new Object();
                queue = new ArrayDeque<>();
                messaging = new AtomicReference<>();
                return;
        }
    }

    /**
     * Builds a rotation about the Y axis from source[8] and source[10], normalized, and writes it
     * into the column-major matrix. For example, source[10]=3 and source[8]=4 give norm 5 and
     * entries 0.6, 0.8, -0.8 and 0.6. If both are zero, the entries become NaN.
     */
    public static void computeRotationMatrix(float[] rotation, float[] source) {
        Matrix.setIdentityM(rotation, 0);
        float m10 = source[10];
        float m8 = source[8];
        float norm = (float) Math.sqrt(m10 * m10 + m8 * m8);
        rotation[0] = source[10] / norm;
        rotation[2] = source[8] / norm;
        rotation[8] = (-source[8]) / norm;
        rotation[10] = source[10] / norm;
    }

    /**
     * Some formats are first given a substitute channel count: eac3-joc with 16 channels uses 12,
     * iamf with -1 uses 6, and ac4 with 18 or 21 uses 24. The count is then turned into a channel
     * mask, and the Spatializer held in lock is asked about 16-bit PCM with that mask.
     */
    public boolean canSpatialize(AudioAttributesWrapper audioAttributesCompat, TrackFormat format) {
        int c;
        if (Objects.equals(format.mimeType, "audio/eac3-joc") && format.channelCount == 16) {
            c = 12;
        } else if (Objects.equals(format.mimeType, "audio/iamf") && format.channelCount == -1) {
            c = 6;
        } else if (Objects.equals(format.mimeType, "audio/ac4") && (format.channelCount == 18 || format.channelCount == 21)) {
            c = 24;
        } else {
            c = format.channelCount;
        }
        int channelMask = ApiLevel.channelMaskFor(c);
        // A mask of 0 means no layout exists for the count, so the format is reported as not
        // spatializable.
        if (channelMask == 0) {
            return false;
        }
        final AudioFormat.Builder formatBuilder = new AudioFormat.Builder()
                .setEncoding(2) //PCM 16bit
                .setChannelMask(channelMask);
        // -1 marks an unknown sample rate, in which case the builder keeps its own default.
        if (format.sampleRate != -1) {
            formatBuilder.setSampleRate(format.sampleRate);
        }

        return ((Spatializer) this.lock).canBeSpatialized((AudioAttributes) audioAttributesCompat.unwrap().attributes, formatBuilder.build());
    }

    public PlatformHelper() {
    }

    /**
     * The first call caches the stored setting in queue and sets running, so later calls skip the
     * lookup. A stored Boolean decides the result; otherwise the app's data-collection setting
     * does.
     */
    public synchronized boolean isAutoInitEnabled() {
        boolean enabled;
        synchronized (this) {
            if (!this.running) {
                queue = this.readAutoInitMetadata();
                // With nothing stored, a handler is subscribed to the EventBus held in lock.
                if (queue == null) {
                    MultiTypeHandler handler = new MultiTypeHandler(14);
                    ((EventBus) lock).subscribe(handler);
                }

                this.running = true;
            }
        }

        Boolean stored = (Boolean) queue;
        if (stored != null) {
            enabled = stored;
        } else {
            AppInstance app = ((FirebaseMessaging) messaging).a;
            app.checkState();
            DataCollectionConfig config = (DataCollectionConfig) app.dataCollection.get();
            synchronized (config) {
                enabled = config.enabled;
            }
        }

        return enabled;
    }

    /**
     * The shared-preferences value wins, then the manifest meta-data flag (128 is GET_META_DATA),
     * otherwise null. A missing package also gives null.
     */
    public Boolean readAutoInitMetadata() {
        AppInstance app = ((FirebaseMessaging) messaging).a;
        app.checkState();
        Context context = app.context;
        SharedPreferences preferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        if (preferences.contains("auto_init")) {
            return preferences.getBoolean("auto_init", false);
        } else {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                            return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }

            return null;
        }
    }
    /**
     * lock holds the last requested state, running the last secondaryView flag and queue the last
     * state sent.
     */
    public void setLifecycleState(LifecycleState state, boolean secondaryView) {
        if (this.lock == state && secondaryView == this.running) {
            return;
        }
        // A null state before any state has been set only records the flag.
        if (state == null && this.lock == null) {
            this.running = secondaryView;
            return;
        }
        LifecycleState newState = null;
        switch (state) {
            case PAUSED:
            case DETACHED: newState = state; break;
            case HIDDEN: case INACTIVE: newState = state; break;
            // RESUMED is sent only when secondaryView is true; otherwise it becomes INACTIVE.
            case RESUMED: newState = (secondaryView) ? LifecycleState.RESUMED : LifecycleState.INACTIVE; break;
        }

        this.lock = state;

        this.running = secondaryView;
        // A message goes out only when the resulting state differs from the last one sent. For
        // example, RESUMED with secondaryView false sends "AppLifecycleState.inactive".
        if (newState == (LifecycleState) queue)
            return;

        final String channelMessage =
                "AppLifecycleState." + newState.name().toLowerCase(Locale.ROOT);
        ((MessageChannel) messaging).send(channelMessage, null);

        queue = newState;
    }

    // Runs the submitted tasks one at a time; later ones wait in the queue.
    public void execute(Runnable runnable, Executor executor) {
        // running marks a task in flight. The first caller schedules directly, outside the lock,
        // and later callers queue until runNext picks them up.
        synchronized(lock) {
            if (this.running) {
                ((ArrayDeque)queue).add(new QueuedTask(runnable, executor));
                return;
            }
            this.running = true;
        }
        this.scheduleOn(runnable, executor);
    }
    public void runNext() {
        QueuedTask task;
        synchronized(lock) {
            // An empty queue clears running, so the next execute call schedules at once instead of
            // queuing.
            if (((ArrayDeque)queue).isEmpty()) {
                this.running = false;
                return;
            }
            task = (QueuedTask)((ArrayDeque)queue).remove();
        }
        scheduleOn(task.runnable, task.executor);
    }
    public void scheduleOn(Runnable runnable, Executor executor) {
        // The DelayedTask receives this helper along with the runnable.
        DelayedTask delayedTask = new DelayedTask(this, runnable, 14);
        try {
            executor.execute(delayedTask);
        } catch (RejectedExecutionException e) {
            // A rejected task is dropped and the next queued one is tried, so the chain keeps
            // going instead of leaving running set.
            this.runNext();
        }
    }
}
