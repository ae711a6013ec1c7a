package com.fn.sdk.library;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Describes one ad SDK integration. ChannelManager creates subclasses reflectively through a
 * no-arg constructor, so each subclass needs one that is accessible.
 */
public abstract class SdkChannel<T> {
    /**
     * 　获取引用的 SDK 名称
     *
     * @return String
     */
    public abstract String getSdkName();

    /**
     * 获取引用的 SDK API 类型
     */
    public abstract String getChannel();

    /**
     * 获取引用的 SDK API 版本
     *
     * @return String
     */
    public abstract String getVersion();

    /**
     * 获取 SDK API 包所在路径
     *
     * @return String
     */
    public abstract String getPackageName();

    /**
     * 获取类静态方法
     *
     * @param className 类名
     * @param name      方法名
     * @param argsType  参数类型
     * @return result Method
     */
    public Method getStaticMethod(String className, String name, Class<?>... argsType) throws ClassNotFoundException,
            NoSuchMethodException {
        Class<?> sdk = Class.forName(className);
        // getMethod finds only public methods, inherited ones included. A method that is not
        // public results in NoSuchMethodException.
        return sdk.getMethod(name, argsType);
    }

    /**
     * 获取类实例构造方法
     *
     * @param className 类名
     * @param argsType  参数类型
     * @return result Constructor
     * @throws NoSuchMethodException
     * @throws ClassNotFoundException
     */
    public Constructor<?> getInstanceConstructor(String className, Class<?>... argsType) throws NoSuchMethodException,
            ClassNotFoundException {
        Class<?> sdk = Class.forName(className);
        // getConstructor matches only public constructors whose parameter types are exactly
        // argsType.
        return sdk.getConstructor(argsType);
    }

    /**
     * 初始化渠道
     *
     * @param context   上下文
     * @param sdkConfig 渠道初始化参数
     */
    public abstract T init(Context context, AdSdkConfig sdkConfig);
}
