package cj.mobile.adapter;

import android.app.Activity;

/** Shows the loaded GDT interstitial. CJInterstitial runs it on the executor, so the show goes to the UI thread. */
public class GdtInterstitialShowTask implements Runnable {
    public final GdtAdLoader loader;
    public final Activity activity;

    public GdtInterstitialShowTask(GdtAdLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Shows on the UI thread because the task runs on an executor. The field is read when the
        // task runs, so the latest load is shown.
        activity.runOnUiThread(() -> loader.interstitialAD.show(activity));
    }
}
