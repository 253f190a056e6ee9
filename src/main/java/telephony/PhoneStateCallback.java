/*
 * Turns display-info changes into a network type for the listener. Any of the three NR override
 * types reports 10; every other override reports 5.
 */
package telephony;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import session.tasks.NetworkTypeListener;

// Telephony callback; kind 1 tells the listener whether an LTE link is 5G NSA (10) or 4G (5).
public final class PhoneStateCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkTypeListener listener;
    public final int kind;

    public PhoneStateCallback(NetworkTypeListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        // For example, OVERRIDE_NETWORK_TYPE_NONE or OVERRIDE_NETWORK_TYPE_LTE_CA matches none of
        // the three NR types and yields 5.
        int override = info.getOverrideNetworkType();
        listener.onNetworkType(override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED ? 10 : 5);
    }
}
