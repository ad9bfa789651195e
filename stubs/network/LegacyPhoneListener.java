// Stand-in for ExoPlayer's display-info listener of the network type observer (renamed; not on Maven
// Central): a 5G non-standalone display reports network type 10, any other LTE display 5.
package network;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyDisplayInfo;

public class LegacyPhoneListener extends PhoneStateListener {
    private final SafeSignal observer;

    public LegacyPhoneListener(SafeSignal observer) {
        this.observer = observer;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        SafeSignal.dispatch(observer, override == 3 || override == 4 || override == 5 ? 10 : 5);
    }
}
