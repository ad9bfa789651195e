// Stand-in for ExoPlayer's display-info callback of the network type observer (renamed; not on Maven
// Central): a 5G non-standalone display reports network type 10, any other LTE display 5.
package app.receiver;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public class TelephonyCallbackAdapter extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    private final NetworkStateHandler handler;

    public TelephonyCallbackAdapter(NetworkStateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        NetworkStateHandler.apply(override == 3 || override == 4 || override == 5 ? 10 : 5, handler);
    }
}
