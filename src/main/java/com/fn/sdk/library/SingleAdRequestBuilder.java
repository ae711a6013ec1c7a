package com.fn.sdk.library;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;

/**
 * Runs a load's configs one at a time through AdModuleLoader, each with its own AdTracker: when all the configs
 * started together have failed, the next ones start; a fill is let through while fewer than the strategy's loadNum
 * have; when every config has failed, the callback gets the last error.
 */
public class SingleAdRequestBuilder {
    public String action;
    public AdHolder holder;
    public AdStrategy strategy;
    public Activity activity;
    public ViewGroup container;
    public List<AdConfig> adConfigs;
    public AdLoadCallback callback;
    /**
     * next is the first config not yet started, pending is how many of the current batch are still
     * out, and loaded counts the fills let through. All three change only under this object's
     * lock.
     */
    public int next, pending, loaded;

    public static SingleAdRequestBuilder getInstance() {
        return new SingleAdRequestBuilder();
    }

    /** How many configs start together. */
    public int batchSize() {
        return 1;
    }

    public SingleAdRequestBuilder setAction(String action) {
        this.action = action;
        return this;
    }

    public SingleAdRequestBuilder setHolder(AdHolder holder) {
        this.holder = holder;
        return this;
    }

    public SingleAdRequestBuilder setStrategy(AdStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public SingleAdRequestBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public SingleAdRequestBuilder setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public SingleAdRequestBuilder setAdConfigs(List<AdConfig> adConfigs) {
        this.adConfigs = adConfigs;
        return this;
    }

    public SingleAdRequestBuilder setCallback(AdLoadCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        // This code and message reach the callback only when adConfigs is empty.
        startNext(107, "no ad data");
    }

    public synchronized void startNext(int code, String error) {
        if (next >= adConfigs.size()) {
            callback.onAdFailed(action, code, error);
            return;
        }
        // E.g. 5 configs with batch size 2 start as 0-1, then 2-3, then 4 alone with pending 1.
        int from = next;
        next = Math.min(from + batchSize(), adConfigs.size());
        pending = next - from;
        for (AdConfig config : adConfigs.subList(from, next)) {
            AdModuleLoader.loadAdModule(new AdTracker(this), config.getChannelClass(), activity, action,
                    container, config, callback);
        }
    }

    public synchronized void failed(int code, String error) {
        // A batch moves on only when its last config fails and nothing has filled. The last
        // failure's code and message go forward.
        if (--pending == 0 && loaded == 0) startNext(code, error);
    }

    public synchronized boolean loaded() {
        // Fills past loadNum get false and are not counted.
        if (loaded >= strategy.getLoadNum()) return false;
        loaded++;
        return true;
    }
}
