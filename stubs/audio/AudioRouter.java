// Stand-in for a bundled plugin's Bluetooth SCO audio router (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import app.camera.Builder;

import java.util.HashSet;

public class AudioRouter extends BroadcastReceiver {
    public final Context context;
    public final AudioManager audioManager;
    public final IntentFilter intentFilter = new IntentFilter();
    public final HashSet devices = new HashSet<>();
    public DeviceCallback deviceCallback;
    public Builder builder;
    public boolean scoActive;
    public boolean registered;

    public AudioRouter(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
