/*
 * Runs one ad load through a shared instance. setup stores the activity, container, ad configs,
 * action and error listener. load supplies a default strategy, adjusts its load number and checks
 * the action. checkAndLoad then picks the list, group or single request builder from the
 * strategy's way, its exec number and the config count. Each load gives the builders a fresh
 * AdHolder, and showAd shows whatever ad that holder holds. Errors that stop a load go to the
 * listener's onError with the strategy's load number and a code.
 */
package com.fn.sdk.library;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AdManager<T> {
    public Activity activity;
    public ViewGroup container;
    public String adAction = "";
    public List<AdConfig> adConfigs = new ArrayList<>();
    public AdStrategy strategy;
    public static AdManager instance;
    public AdHolder adHolder;
    public AdLoadCallback errorListener;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static AdManager getInstance() {
        if (null == instance) {
            instance = new AdManager<>();
        }
        return instance;
    }

    /**
     * Must run before load, because load and checkAndLoad read the configs and action stored here;
     * returns this so setStrategy can be chained.
     */
    public AdManager setup(Activity activity, ViewGroup container, List<AdConfig> adConfigs, String action, AdLoadCallback listener) {
        this.activity = activity;
        this.container = container;
        this.adConfigs = adConfigs;
        this.adAction = action;
        this.errorListener = listener;
        return this;
    }

    public AdManager setStrategy(AdStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public synchronized void load() {
        // With no strategy set, the default is exec number 2 and load number 1, so even a load
        // with a single config goes to the group builder.
        if (null == strategy) {
            strategy = new AdStrategy();
            strategy.setExecNum(2);
            strategy.setLoadNum(1);
        }
        // An exec number of zero or below forces load number 1. An exec number above the config
        // count sets the load number to that count: exec 3 with 2 configs gives load number 2,
        // while exec 2 with 2 configs leaves it unchanged.
        if (strategy.getExecNum() <= 0) {
            strategy.setLoadNum(1);
        } else {
            if (strategy.getExecNum() > adConfigs.size()) strategy.setLoadNum(adConfigs.size());
        }
        // An unsupported action stops here with error 121, and no builder is started.
        if (AdActionChecker.isSupported(adAction)) {
            checkAndLoad();
        } else {
            AdLog.logError(new AdError(121, "unknown ad action"));
            if (null != errorListener) {
                errorListener.onError(strategy.getLoadNum(), 121, "unknown ad action");
            }
        }
    }

    public final void dispatchLoad(AdHolder adHolder, AdStrategy strategy, Activity activity, String adAction,
                              ViewGroup container, List<AdConfig> adConfigs, AdLoadCallback errorListener) {
        // An exec number above 1 selects the group builder, otherwise the single builder; the
        // default exec number 2 goes to the group builder.
        if (strategy.getExecNum() > 1) {
            GroupAdRequestBuilder.getInstance()
                    .setAction(adAction)
                    .setHolder(adHolder)
                    .setStrategy(strategy)
                    .setActivity(activity)
                    .setContainer(container)
                    .setAdConfigs(adConfigs)
                    .setCallback(errorListener)
                    .start();
        } else {
            SingleAdRequestBuilder.getInstance()
                    .setHolder(adHolder)
                    .setAction(adAction)
                    .setStrategy(strategy)
                    .setActivity(activity)
                    .setContainer(container)
                    .setAdConfigs(adConfigs)
                    .setCallback(errorListener)
                    .start();
        }
    }

    public final void checkAndLoad() {
        // Each load makes a new holder that replaces the previous one, so showAd only sees the
        // result of the latest load.
        adHolder = new AdHolder();

        AdLog.log(new AdError(140, "load ad strategy way:["
                + strategy.getWay() + "], execNum:[" + strategy.getExecNum() + "]"));
        if (null != adConfigs && adConfigs.size() != 0) {
            AdLog.log(new AdError(140, "load ad strategy ad size:["
                    + adConfigs.size() + "]"));
            // Way 1 with more than one config uses the list builder. Way 1 with one config, way 2
            // and any other way all go through dispatchLoad, and the last case also logs that the
            // default path was taken.
            switch (strategy.getWay()) {
                case 1:
                    // way 1 with more than one ad goes through the list request
                    if (adConfigs.size() > 1) {
                        ListAdRequestBuilder.getInstance()
                                .setHolder(adHolder)
                                .setAction(adAction)
                                .setStrategy(strategy)
                                .setActivity(activity)
                                .setContainer(container)
                                .setAdConfigs(adConfigs)
                                .setCallback(errorListener)
                                .start();
                        break;
                    }
                    dispatchLoad(adHolder, strategy, activity, adAction, container, adConfigs, errorListener);
                    break;

                case 2:
                    dispatchLoad(adHolder, strategy, activity, adAction, container, adConfigs, errorListener);
                    break;

                default:
                    AdLog.log(new AdError(140, "no ad strategy, use default strategy way:["
                            + strategy.getWay() + "], execNum:[" + strategy.getExecNum() + "]"), true);
                    dispatchLoad(adHolder, strategy, activity, adAction, container, adConfigs, errorListener);
                    break;
            }
        } else {
            // A null or empty config list ends the load with error 107.
            AdLog.log(new AdError(107, "no ad data"), true);
            if (null != errorListener) {
                errorListener.onError(strategy.getLoadNum(), 107, "no ad data");
            }
        }
    }

    public synchronized void showAd() {
        if (null != adHolder) {
            // If the holder has no loaded ad, error 112 goes to the listener instead of a show;
            // the holder is reset only after show is called.
            if (adHolder.getLoadedAd() != null) {
                adHolder.getLoadedAd().show();
                adHolder.reset();
            } else {
                if (null != errorListener) {
                    errorListener.onError(strategy.getLoadNum(), 112, "ad was no load, please reload ad.");
                }
            }
        } else {
            // Reached when no load has created a holder; only a log entry is written and the
            // listener is not called.
            Log.e("xxxx", "12321321");
        }
    }
}
