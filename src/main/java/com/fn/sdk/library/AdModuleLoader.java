/*
 * Instantiates an ad module class by reflection, then calls its init method and after that the
 * method named after the ad type, passing the tracker, activity, layout, config and callback. A
 * null class and each caught reflection failure log through AdLog and report error code 106
 * through the tracker. The exception is InstantiationException, which only prints its stack trace.
 */
package com.fn.sdk.library;

import android.app.Activity;
import android.view.ViewGroup;

import com.fn.sdk.config.FnConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 广告模块加载器:
 * 通过反射创建广告模块实例, 调用其 init 方法和以广告类型命名的加载方法
 */
public class AdModuleLoader {
    /**
     * adType doubles as a method name: insRef must declare a method with exactly that name and the
     * six listed parameter types, or NoSuchMethodException is reported. adData must be non-null,
     * since every error path reads it.
     */
    public static void loadAdModule(AdTracker adpter, Class<?> insRef, Activity activity, String adType, ViewGroup adLayout, AdConfig adData, AdLoadCallback callback) {

        try {

            if (insRef != null) {

                // Needs a no-argument constructor, else InstantiationException; one that is not
                // accessible raises IllegalAccessException.
                Object object = insRef.newInstance();

                // getDeclaredMethod finds only methods declared on insRef itself, not inherited
                // ones, and setAccessible lets private ones be called. init runs first so the
                // module is set up before the load call, and an exception thrown inside init skips
                // the load entirely.
                Method initMethod = insRef.getDeclaredMethod("init", AdTracker.class, Activity.class, String.class, AdConfig.class);
                initMethod.setAccessible(true);
                initMethod.invoke(object, adpter, activity, adType, adData);

                Method loadMethod = insRef.getDeclaredMethod(adType, AdTracker.class, Activity.class, ViewGroup.class, String.class, AdConfig.class, AdLoadCallback.class);
                loadMethod.setAccessible(true);
                loadMethod.invoke(object, adpter, activity, adLayout, adType, adData, callback);

            } else {
                AdLog.logError(adData.getSdkName(), new AdError(106, String.format("sdk [sdkName:%s, sdkNumber:%s] no has", adData.getSdkName(), adData.getSdkNumber())));
                adpter.reportError(
                        adData.getSdkNumber(),
                        adType,
                        adData.requestId,
                        adData.getPositionId(),
                        106,
                        AdErrorFactory.format(adData.getSdkName(), adData.getSdkNumber(), 106, String.format("sdk [sdkName:%s, sdkNumber:%s] no has", adData.getSdkName(), adData.getSdkNumber())),
                        false
                );
            }


        } catch (IllegalAccessException e) {
            if (FnConfig.config().isDebug()) {
                e.printStackTrace();
            }

            AdLog.logError(adData.getSdkName(), new AdError(106, e.getMessage()));
            adpter.reportError(
                    adData.getSdkNumber(),
                    adType,
                    adData.getRequestId(),
                    adData.getPositionId(),
                    106,
                    AdErrorFactory.format(adData.getSdkName(), adData.getSdkNumber(), 106, e.getMessage()),
                    false
            );


        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            if (FnConfig.config().isDebug()) {
                e.printStackTrace();
            }
            e.printStackTrace();

            AdLog.logError(adData.getSdkName(), new AdError(106, String.format("no ad module api :[%s]-[%s]", adType, e.getMessage())));
            adpter.reportError(
                    adData.getSdkNumber(),
                    adType,
                    adData.getRequestId(),
                    adData.getPositionId(),
                    106,
                    AdErrorFactory.format(adData.getSdkName(), adData.getSdkNumber(), 106, String.format("no ad module api :[%s]-[%s]", adType, e.getMessage())),
                    false
            );

        } catch (InvocationTargetException e) {
            // Reached when init or the load method throws from inside the module; the wrapped
            // exception is reported as a 106 error like the other cases.
            if (FnConfig.config().isDebug()) {
                e.printStackTrace();
            }

            AdLog.logMessage(adData.getSdkName(), e.toString());
            AdLog.logError(adData.getSdkName(), new AdError(106, e.toString()));
            adpter.reportError(
                    adData.getSdkNumber(),
                    adType,
                    adData.getRequestId(),
                    adData.getPositionId(),
                    106,
                    AdErrorFactory.format(adData.getSdkName(), adData.getSdkNumber(), 106, "InvocationTargetException error," + e.toString()),
                    false
            );
        }

    }
}
