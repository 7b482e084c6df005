// Stand-in for the AdMob SDK's VideoController (an ad service that is not rebuilt here): the members this project calls.
package com.google.android.gms.ads;

public class VideoController {
    /**
     * Ignored here, so onVideoEnd never fires.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
