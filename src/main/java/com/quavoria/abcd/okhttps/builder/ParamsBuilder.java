package com.quavoria.abcd.okhttps.builder;

import android.content.Context;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 网络请求参数封装
 */
public class ParamsBuilder {

    private String url;
    private String tag;
    private Map<String, String> heads;
    private Map<String, String> params;
    private String json;
    /**
     * 解析类型，为空时直接回调响应字符串
     */
    private Type type;
    /**
     * 请求标识，原样回调给 onNetCallBack
     */
    private int command;
    private Context context;
    /**
     * Default loading text.
     */
    private String loadMessage = "加载中...";
    private int cacheOfflineTime;
    private int cacheOnlineTime;
    private int tryAgainCount;
    private String path;
    private String fileName;
    private boolean onlyOneNet;
    private boolean overrideError;
    private boolean successErrorOverrid;
    /**
     * Defaults to true; the other flags default to false.
     */
    private boolean showDialog = true;
    private boolean resume;

    /**
     * A fresh builder per call, so no settings carry over between requests.
     */
    public static ParamsBuilder build() {
        return new ParamsBuilder();
    }

    public ParamsBuilder url(String url) {
        this.url = url;
        return this;
    }

    public ParamsBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public ParamsBuilder json(String json) {
        this.json = json;
        return this;
    }

    /**
     * A generic result type needs a TypeToken, as LoginActivity builds one.
     */
    public ParamsBuilder type(Type type) {
        this.type = type;
        return this;
    }

    /**
     * Zero when unset, like every int field here.
     */
    public ParamsBuilder command(int command) {
        this.command = command;
        return this;
    }

    public ParamsBuilder context(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Not fluent: it returns nothing, so call it apart from a chain.
     */
    public void setHeads(Map<String, String> heads) {
        this.heads = heads;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    public Map<String, String> getHeads() {
        return heads;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getJson() {
        return json;
    }

    public Type getType() {
        return type;
    }

    public int getCommand() {
        return command;
    }

    public Context getContext() {
        return context;
    }

    public String getLoadMessage() {
        return loadMessage;
    }

    public int getCacheOfflineTime() {
        return cacheOfflineTime;
    }

    public int getCacheOnlineTime() {
        return cacheOnlineTime;
    }

    public int getTryAgainCount() {
        return tryAgainCount;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isOnlyOneNet() {
        return onlyOneNet;
    }

    public boolean isOverrideError() {
        return overrideError;
    }

    public boolean isSuccessErrorOverrid() {
        return successErrorOverrid;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public boolean isResume() {
        return resume;
    }
}
