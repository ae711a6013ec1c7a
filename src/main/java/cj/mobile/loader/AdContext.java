package cj.mobile.loader;

import android.app.Activity;

import cj.mobile.ad.AdSource;
import cj.mobile.net.AdLoadListener;

/** A "sup" ad request: where it runs, its ids, its reward and whom to tell. */
public class AdContext implements AdSource {
    public Activity activity;
    public String advertId;
    public String requestId;
    public RewardInfo rewardInfo;
    /** The waterfall that asked for this ad. */
    public AdLoadListener reqListener;
    /**
     * The caller's callbacks, separate from reqListener, which drives the waterfall.
     */
    public Listener listener;

    public interface Listener {
        void onLoad();

        void onShow();

        void onClick();

        void onClose();

        void onVideoStart();

        void onVideoEnd();

        /**
         * The reward callback; sign comes with the reward.
         */
        void onReward(String sign);
    }
}
