// Stand-in for B4A's AdMob library (AdViewWrapper, InterstitialAdWrapper, MobileAdsWrapper). Ad
// services are not rebuilt: no ad ever loads or shows. MobileAds raises MobileAds_Ready, and every
// LoadAd raises <event>_FailedToReceiveAd, as the real ones do when no ad is served.
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<FrameLayout> {
    public static final Object SIZE_BANNER = "BANNER";
    private static final String NO_AD = "No ad: the ad service is a stand-in";
    private BA ba;
    private String eventName;

    public static class MobileAdsWrapper {
        /** Raises MobileAds_Ready with the returned object as sender. */
        public Object Initialize(BA ba) {
            Object sender = new Object();
            ba.raiseEventFromUI(sender, "mobileads_ready");
            return sender;
        }
    }

    public static class InterstitialAdWrapper extends AbsObjectWrapper<Object> {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
            setObject(adUnitId);
        }

        public void LoadAd(BA ba) {
            this.ba.raiseEventFromUI(this, eventName + "_failedtoreceivead", NO_AD);
        }

        public boolean getReady() {
            return false;
        }

        public void Show(BA ba) {
        }
    }

    @Override
    protected View createView(Context context) {
        return new FrameLayout(context);
    }

    /** An empty banner view, where no ad will appear. */
    public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        innerInitialize(ba, this.eventName, false);
    }

    public void LoadAd() {
        ba.raiseEventFromUI(this, eventName + "_failedtoreceivead", NO_AD);
    }
}
