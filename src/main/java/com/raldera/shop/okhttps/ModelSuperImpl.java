/*
 * Shared entry point that builds each request's full URL by putting DEFAULT_SERVER, or
 * IM_DEFAULT_SERVER for the IM calls, in front of a relative path, then hands the builder to the
 * matching sender inherited from ModelBase.
 */
package com.raldera.shop.okhttps;

import android.util.Pair;

import com.raldera.shop.okhttps.okcallback.OnDownloadListener;
import com.quavoria.abcd.okhttps.builder.ParamsBuilder;

import java.io.File;
import java.util.ArrayList;

/**
 * 网络请求入口：提供get、post、上传与下载的固定接口
 */
public class ModelSuperImpl extends ModelBase {


    /**
     * Created eagerly when the class is initialized; netWork always returns this one instance.
     */
    private static final ModelSuperImpl ourInstance = new ModelSuperImpl();
    public static ModelSuperImpl netWork() {
        return ourInstance;
    }
    /**
     * Returns a fresh helper on each call. It holds only a constant, so any instance behaves the
     * same.
     */
    public static ModelPermissionImpl permission() {
        return new ModelPermissionImpl();
    }

    private ModelSuperImpl() {

    }

    public void gankGet(ParamsBuilder paramsBuilder, String url, NetWorkListener listener) {
        paramsBuilder.url(SystemConst.DEFAULT_SERVER+url);
        sendOkHttpGet(paramsBuilder, listener);
    }

    /**
     * With no path given, the request goes to DEFAULT_SERVER itself.
     */
    public void gankPost(boolean isHas,ParamsBuilder paramsBuilder, NetWorkListener listener) {
        paramsBuilder.url(SystemConst.DEFAULT_SERVER);
        sendOkHttpPost(isHas,paramsBuilder, listener);
    }

    public void gankPost(boolean isHas,ParamsBuilder paramsBuilder, String url, NetWorkListener listener) {
        paramsBuilder.url(SystemConst.DEFAULT_SERVER+url);
        sendOkHttpPost(isHas,paramsBuilder, listener);
    }

    public void gankImPost(boolean isHas, ParamsBuilder paramsBuilder, String url, NetWorkListener listener) {
        paramsBuilder.url(SystemConst.IM_DEFAULT_SERVER+url);
        sendIMOkHttpPost(isHas,paramsBuilder, listener);
    }

    /**
     * Inserts a slash, so the path is expected without a leading one, unlike the SystemConst
     * paths.
     */
    public void downApk(ParamsBuilder paramsBuilder, String url, OnDownloadListener downloadListener) {
        paramsBuilder.url(SystemConst.DEFAULT_SERVER+"/"+url);
        sendOkHttpDownload(paramsBuilder, downloadListener);
    }

    /**
     * Each file becomes a pair under the same part name file[]: two files give two pairs, both
     * named file[], and an empty list gives an empty array. The target is always UPLOADPICTURES.
     */
    public void uploadPic(ParamsBuilder paramsBuilder, String name, ArrayList<File> files, NetWorkListener listener) {

        Pair<String, File>[] filePair = new Pair[files.size()];

        for (int i = 0; i < files.size(); i++) {
            Pair<String, File> pair = new Pair<>("file[]", files.get(i));
            filePair[i] = pair;
        }
        paramsBuilder.url(SystemConst.DEFAULT_SERVER+SystemConst.UPLOADPICTURES);
        sendOkHttpUpload(paramsBuilder, listener, filePair);
    }

    /**
     * Passes the part name and file list on unchanged to the sender.
     */
    public void uploadPic(ParamsBuilder paramsBuilder,  String url, String name, ArrayList<File> files, NetWorkListener listener) {

        paramsBuilder.url(SystemConst.DEFAULT_SERVER+url);
        sendOkHttpUpload(paramsBuilder, listener, name, files);

    }

    public void uploadIMPic(ParamsBuilder paramsBuilder, String url, String name, ArrayList<File> files, NetWorkListener listener) {

        paramsBuilder.url(SystemConst.IM_DEFAULT_SERVER+url);
        sendOkHttpUploadIM(paramsBuilder, listener, name, files);
    }
}
