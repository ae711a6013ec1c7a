/*
 * Sends the app's HTTP requests through EasyOk and turns each reply into calls on a
 * NetWorkListener: onNetCallBack(command, payload) for data and onError(code) for refusals. GET,
 * encrypted POST, plain IM POST, two upload flavours and a download each build an EasyOk request
 * from a ParamsBuilder and enqueue a ResultCall. The ResultCall runs onBefore/onAfter around the
 * request to show and hide the shared LoadingDialog singleton. onSuccess parses the body, checks a
 * status code, and posts the listener call through EasyOk's delivery. Each flavour reads success
 * differently: code 1 for GET, 0 for encrypted POST, 200 for IM calls, 10069 for plain uploads.
 */
package com.raldera.shop.okhttps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.raldera.shop.MyApplication;
import com.raldera.shop.okhttps.okcallback.OnDownloadListener;
import com.raldera.shop.okhttps.okcallback.ResultCall;
import com.raldera.shop.utils.CacheUtil;
import com.raldera.shop.utils.CheckUtils;
import com.raldera.shop.utils.EncryptAndDecodeUtils;
import com.raldera.shop.utils.GsonUtil;
import com.raldera.shop.utils.ToastUtils;
import com.quavoria.abcd.okhttps.EasyOk;
import com.quavoria.abcd.okhttps.builder.ErrorBean;
import com.quavoria.abcd.okhttps.builder.NetFailBean;
import com.quavoria.abcd.okhttps.builder.ParamsBuilder;
import com.quavoria.abcd.okhttps.builder.ResponModel;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

/**
 * 网络请求的基类
 */
public abstract class ModelBase {

    /** Whether the app is a debuggable build, the only kind that logs decrypted requests and replies. */
    private static boolean isDebuggable() {
        // Reads the flags of the static MyApplication.mContext, so that context has to exist
        // before a reply is handled. The AND is nonzero only when the debuggable bit is set.
        return (MyApplication.mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Get请求
     *
     * @param paramsBuilder 网络请求参数封装
     */
    public void sendOkHttpGet(final ParamsBuilder paramsBuilder, final NetWorkListener netWorkListener) {

        // Finds the Context for the loading dialog. An activity listener is used as itself and a
        // fragment listener gives its host activity. getActivity() can be null while the fragment
        // is not attached. Any other listener falls back to the builder's own context.
        final Context context = netWorkListener instanceof AppCompatActivity ? (Context) netWorkListener :
                netWorkListener instanceof Fragment ? ((Fragment) netWorkListener).getActivity() :
                        paramsBuilder.getContext();
        // A null or empty tag is replaced by the listener's class string, such as "class
        // com.x.FooActivity". Requests from one listener class then share a tag unless the builder
        // names one.
        String tag = paramsBuilder.getTag();
        if (TextUtils.isEmpty(tag)) {
            tag = netWorkListener.getClass().toString();
        }
        // Sends the builder's params as request params rather than a body. This is the only
        // flavour that passes the offline and online cache times.
        EasyOk.get().
                url(paramsBuilder.getUrl())
                .tag(tag)
                .headers(paramsBuilder.getHeads())
                .params(paramsBuilder.getParams())
                .cacheOfflineTime(paramsBuilder.getCacheOfflineTime())
                .cacheOnlineTime(paramsBuilder.getCacheOnlineTime())
                .onlyOneNet(paramsBuilder.isOnlyOneNet())
                .tryAgainCount(paramsBuilder.getTryAgainCount())
                .build()
                .enqueue(new ResultCall() {
                    @Override
                    public void onBefore() {
                        // The context is checked only when a dialog is wanted. A null context then
                        // throws NullPointerException with the message "context is null" instead
                        // of failing inside the dialog.
                        if (paramsBuilder.isShowDialog()) {
                            Objects.requireNonNull(context, "context is null");
                            LoadingDialog.getInstance().show(context, paramsBuilder.getLoadMessage());
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Dismisses the singleton dialog whether or not this request showed it, so
                        // it can also close a dialog opened by another request.
                        LoadingDialog.getInstance().dismiss();
                    }

                    @Override
                    public void onError(String errMsg) {
                        // With override on, no toast is shown and the listener gets a NetFailBean
                        // carrying the error text. Here the call is made directly, not posted
                        // through the delivery like the success paths.
                        if (paramsBuilder.isOverrideError()) {
                            //不会显示 toast 直接由接口处理
                            NetFailBean failBean = new NetFailBean(errMsg);
                            netWorkListener.onNetCallBack(paramsBuilder.getCommand(), failBean);
                        } else {
                            ToastUtils.showToast(errMsg);
                        }
                    }

                    @Override
                    public void onSuccess(final String successBean) {
                        // A null type means the caller wants the raw body, so the unparsed string
                        // is posted as the payload.
                        final Type type = paramsBuilder.getType();
                        if (type == null) {
                            //  不需要解析直接回调出去
                            EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                @Override
                                public void run() {
                                    netWorkListener.onNetCallBack(paramsBuilder.getCommand(), successBean);
                                }
                            });
                        } else {
                            final ResponModel finalSuccessBean1;
                            try {

                                // If Gson can't map the body to the given type, the failure is
                                // only logged and the method returns. The listener is never called
                                // for that reply.
                                finalSuccessBean1 = (ResponModel) GsonUtil.deser(successBean, type);
                            } catch (Exception e) {
                                LogUtils.i("网络请求", "解析出错了 ==> 参数类型可能有误");
                                return;
                            }
                            // For GET, code 1 marks success. A reply {"code":1,"data":{...}} posts
                            // its data, while {"code":0,...} takes the error branch below.
                            if (finalSuccessBean1.getCode() == 1) {

                                EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        netWorkListener.onNetCallBack(paramsBuilder.getCommand(), finalSuccessBean1.getData());
                                    }
                                });
                            } else {

                                // With isSuccessErrorOverrid set, the server's message reaches the
                                // listener wrapped in an ErrorBean. Otherwise it is only shown as
                                // a toast and the listener hears nothing.
                                if (paramsBuilder.isSuccessErrorOverrid()) {
                                    EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                        @Override
                                        public void run() {

                                            ErrorBean bean = new ErrorBean(finalSuccessBean1.getMessage());
                                            netWorkListener.onNetCallBack(paramsBuilder.getCommand(), bean);
                                        }
                                    });

                                } else {
                                    EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showToast(finalSuccessBean1.getMessage());
                                        }
                                    });
                                }

                            }
                        }
                    }

                    @Override
                    public void inProgress(float progress) {
                    }
                });
    }


    /**
     * Post请求
     *
     * @param paramsBuilder 网络请求参数封装
     */

    public void sendOkHttpPost(final boolean isShow, final ParamsBuilder paramsBuilder, final NetWorkListener netWorkListener) {
        // This outer try catches exceptions thrown while the request is built, such as a
        // JSONException from put. It only logs them, so in that case the listener gets no callback
        // at all.
        try {
            final Context context = netWorkListener instanceof AppCompatActivity ? (Context) netWorkListener :
                    netWorkListener instanceof Fragment ? ((Fragment) netWorkListener).getActivity() :
                            paramsBuilder.getContext();
            String tag = paramsBuilder.getTag();
            if (TextUtils.isEmpty(tag)) {
                tag = netWorkListener.getClass().toString();
            }
            // The request body is an envelope: "encrypt" holds the encrypted params JSON and
            // "latest" is the fixed string "source". The server reply is read back from the same
            // "encrypt" field below.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("encrypt", EncryptAndDecodeUtils.encrypt(paramsBuilder.getJson()));
            jsonObject.put("latest", "source");
            // No params or cache times are passed here; all request data travels in the JSON
            // envelope.
            EasyOk.post()
                    .url(paramsBuilder.getUrl())
                    .tag(tag)
                    .headers(paramsBuilder.getHeads())
                    .json(jsonObject.toString())
                    .onlyOneNet(paramsBuilder.isOnlyOneNet())
                    .tryAgainCount(paramsBuilder.getTryAgainCount())
                    .build()
                    .enqueue(new ResultCall() {
                        @Override
                        public void onBefore() {
                            // The dialog appears only when both isShowDialog and isShow are true.
                            // The null-context check runs on isShowDialog alone, so isShow=false
                            // with a missing context still throws.
                            if (paramsBuilder.isShowDialog()) {
                                Objects.requireNonNull(context, "context is null");
                                if (isShow) {
                                    LoadingDialog.getInstance().show(context, paramsBuilder.getLoadMessage());
                                }
                            }
                        }


                        @Override
                        public void onAfter() {

                            // Dismissal is tied to isShow, so a silent request (isShow=false)
                            // leaves alone a dialog that another request is showing.
                            if (isShow) {
                                LoadingDialog.getInstance().dismiss();
                            }
                        }

                        @Override
                        public void onError(String errMsg) {
                            // The override path gives the listener a NetFailBean and skips both
                            // the toast and onError(-1).
                            if (paramsBuilder.isOverrideError()) {
                                NetFailBean failBean = new NetFailBean(errMsg);
                                netWorkListener.onNetCallBack(paramsBuilder.getCommand(), failBean);
                            } else {
                                ToastUtils.showToast(errMsg);
                                // A network failure also reaches onError, as -1, like a refused reply, so
                                // callers end their loading and retries.
                                netWorkListener.onError(-1);
                            }
                        }

                        @Override
                        public void onSuccess(final String response) {
                            try {
                                // optString gives "" when the reply has no "encrypt" key, and that
                                // empty string is then passed to decode.
                                JSONObject optjson = new JSONObject(response);
                                String encrypt = optjson.optString("encrypt");
                                final String responseNew = EncryptAndDecodeUtils.decode(encrypt);
                                // In debuggable builds only, this logs both the plaintext request
                                // JSON and the decrypted response under a tag built from the URL.
                                if (isDebuggable()) {
                                    Log.i(paramsBuilder.getUrl() + "----接口请求参数---", paramsBuilder.getJson());
                                    Log.i(paramsBuilder.getUrl() + "----接口返回数据---", responseNew);
                                }
                                // A decrypted text that is not a JSON object throws here and ends
                                // in the empty catch, so the listener gets no callback.
                                final JSONObject obj = new JSONObject(responseNew);
                                // These three codes show the server message and call
                                // CacheUtil.setquitLogin, then return before any listener call.
                                // For example, {"code":-10010,"message":"m"} toasts "m" and stops
                                // there.
                                if (obj.has("code") && (obj.optInt("code") == -10009 || obj.optInt("code") == -100009 || obj.optInt("code") == -10010)) {
                                    // The message is read before posting so the runnable does not
                                    // need to touch obj.
                                    final String message = obj.optString("message");
                                    EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                        @Override
                                        public void run() {

                                            ToastUtils.showToast(message);
                                            //退出登录
                                            CacheUtil.setquitLogin(MyApplication.mContext);
                                        }

                                    });

                                    return;
                                }
                                // Any other code that is present and not 0 is shown as a toast and
                                // passed to onError. For example, {"code":3,"message":"x"} toasts
                                // "x" and calls onError(3). A reply without "code" goes on to
                                // parsing.
                                if (obj.has("code") && (obj.optInt("code") != 0)) {

                                    EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                        @Override
                                        public void run() {

                                            ToastUtils.showToast(obj.optString("message"));
                                            netWorkListener.onError(obj.optInt("code"));
                                        }

                                    });

                                    return;
                                }
                                final ResponModel finalSuccessBean;
                                final Type type = paramsBuilder.getType();

                                //将Json转成指定的数据类型
                                if (type != null) {
                                    ResponModel responNew = null;
                                    if (CheckUtils.checkStringNoNull(responseNew)) {
                                        responNew = (ResponModel) GsonUtil.deser(responseNew, type);
                                    }
                                    finalSuccessBean = responNew;
                                } else {
                                    finalSuccessBean = null;
                                }
                                // With no type, the decrypted string, not the raw envelope, goes
                                // to the listener.
                                if (type == null) {
                                    //  不需要解析直接回调出去
                                    EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            netWorkListener.onNetCallBack(paramsBuilder.getCommand(), responseNew);
                                        }
                                    });
                                } else {
                                    if (finalSuccessBean != null) {
                                        // Reaching here means the JSON code was absent or 0. The
                                        // bean's own code must still equal 0 before its data is
                                        // delivered.
                                        if (finalSuccessBean.getCode() == 0) {
                                            EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    //在主线程回调
                                                    netWorkListener.onNetCallBack(paramsBuilder.getCommand(), finalSuccessBean.getData());
                                                }
                                            });

                                        }
                                        else {
                                            // A bean whose code is not 0 is shown as a toast and
                                            // passed to onError with that code.
                                            EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                                @Override
                                                public void run() {

                                                    ToastUtils.showToast(finalSuccessBean.getMessage());
                                                    netWorkListener.onError(finalSuccessBean.getCode());
                                                }
                                            });
                                        }
                                    }
                                }
                            } catch(Exception e){
                            }

                        }

                        @Override
                        public void inProgress(float progress) {
                        }
                    });
        } catch(Exception e){
            // Only build-time exceptions reach this log. Callback exceptions are caught inside
            // onSuccess.
            Log.i("----请求异常", e.toString());
        }
    }

    /**
     * Post请求
     *
     * @param paramsBuilder 网络请求参数封装
     */

    public void sendIMOkHttpPost(final boolean isShow, final ParamsBuilder paramsBuilder, final NetWorkListener netWorkListener) {
        // Same outer guard as the encrypted POST: build-time exceptions are logged and the
        // listener is not told.
        try {

            final Context context = netWorkListener instanceof AppCompatActivity ? (Context) netWorkListener :
                    netWorkListener instanceof Fragment ? ((Fragment) netWorkListener).getActivity() :
                            paramsBuilder.getContext();
            String tag = paramsBuilder.getTag();
            if (TextUtils.isEmpty(tag)) {
                tag = netWorkListener.getClass().toString();
            }

            // When the IM user is logged in, the builder's headers are replaced by a new map that
            // holds only "Authorization: Bearer <token>". setHeads writes into the builder, so a
            // reused builder keeps this header. When not logged in, the builder's headers are sent
            // unchanged.
            HashMap<String, String> maps = new HashMap<>();
            if (CacheUtil.INSTANCE.isImLogin()) {
                maps.put("Authorization", "Bearer " + CacheUtil.INSTANCE.getImUser().getAccess_token());
                paramsBuilder.setHeads(maps);
            }

            // The JSON goes out as plain text, with no encrypt envelope. The reply is likewise
            // read without decoding.
            EasyOk.post()
                    .url(paramsBuilder.getUrl())
                    .tag(tag)
                    .headers(paramsBuilder.getHeads())
                    .json(paramsBuilder.getJson())
                    .onlyOneNet(paramsBuilder.isOnlyOneNet())
                    .tryAgainCount(paramsBuilder.getTryAgainCount())
                    .build()
                    .enqueue(new ResultCall() {
                        @Override
                        public void onBefore() {
                            if (paramsBuilder.isShowDialog()) {
                                Objects.requireNonNull(context, "context is null");
                                if (isShow) {
                                    LoadingDialog.getInstance().show(context, paramsBuilder.getLoadMessage());
                                }
                            }
                        }

                        @Override
                        public void onAfter() {
                            if (isShow) {
                                LoadingDialog.getInstance().dismiss();
                            }
                        }

                        @Override
                        public void onError(String errMsg) {
                            // Without override, the failure is only posted as onError(-1), with no
                            // toast, unlike the encrypted POST.
                            if (paramsBuilder.isOverrideError()) {
                                NetFailBean failBean = new NetFailBean(errMsg);
                                netWorkListener.onNetCallBack(paramsBuilder.getCommand(), failBean);
                            } else {

                                EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        netWorkListener.onError(-1);
                                    }

                                });
                            }
                        }

                        @Override
                        public void onSuccess(final String responseNew) {
                            try {

                                Log.i(paramsBuilder.getUrl() + "----接口请求参数---", paramsBuilder.getJson());
                                Log.i(paramsBuilder.getUrl() + "----接口返回数据---", responseNew);
                                final JSONObject obj = new JSONObject(responseNew);
                                // A present code other than 200 is reported as onError(-1), not as
                                // the server's code. For example, {"code":401} gives onError(-1).
                                // The listener call is posted twice over through the delivery
                                // before it runs.
                                if (obj.has("code") && obj.optInt("code") != 200) {
                                    EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                                @Override
                                                public void run() {

                                                    netWorkListener.onError(-1);
                                                }

                                            });
                                        }

                                    });

                                    return;
                                }

                                final ResponModel finalSuccessBean;
                                final Type type = paramsBuilder.getType();

                                //将Json转成指定的数据类型
                                if (type != null) {
                                    // As in the encrypted POST, a null type or an empty body
                                    // leaves the bean null, and then no callback follows.
                                    ResponModel responNew = null;
                                    if (CheckUtils.checkStringNoNull(responseNew)) {
                                        responNew = (ResponModel) GsonUtil.deser(responseNew, type);
                                    }
                                    finalSuccessBean = responNew;
                                } else {
                                    finalSuccessBean = null;
                                }
                                if (type == null) {
                                    //  不需要解析直接回调出去
                                    EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // With no type, the raw reply string is the payload.
                                            netWorkListener.onNetCallBack(paramsBuilder.getCommand(), responseNew);
                                        }
                                    });
                                } else {
                                    if (finalSuccessBean != null) {
                                        // A bean code of 200 posts its data. Any other code posts
                                        // onError(-1).
                                        if (finalSuccessBean.getCode() == 200) {
                                            EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    //在主线程回调
                                                    netWorkListener.onNetCallBack(paramsBuilder.getCommand(), finalSuccessBean.getData());
                                                }
                                            });

                                        }
                                        else {

                                            EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    netWorkListener.onError(-1);
                                                }

                                            });

                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception in handling, such as a body that is not JSON, is
                                // turned into onError(-1), so the listener always gets a result on
                                // this path.
                                EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        netWorkListener.onError(-1);
                                    }

                                });
                            }

                        }

                        @Override
                        public void inProgress(float progress) {
                        }
                    });
        } catch (Exception e) {
            Log.i("----请求异常", e.toString());
        }
    }

    /**
     * 上传文件
     *
     * @param paramsBuilder 网络请求参数封装
     */
    public void sendOkHttpUpload(ParamsBuilder paramsBuilder, NetWorkListener netWorkListener, String key, ArrayList<File> files) {
        // Pairs every file with the same form key. With key "img" and files [a, b], the array is
        // [("img",a), ("img",b)]. An empty list gives a zero-length array, which is still
        // forwarded.
        Pair<String, File>[] filesPair = new Pair[files.size()];
        for (int i = 0; i < files.size(); i++) {
            Pair<String, File> pare = Pair.create(key, files.get(i));
            filesPair[i] = pare;
        }
        // Delegates to the varargs overload that does the actual upload.
        sendOkHttpUpload(paramsBuilder, netWorkListener, filesPair);
    }

    public void sendOkHttpUploadIM(ParamsBuilder paramsBuilder, NetWorkListener netWorkListener, String key, ArrayList<File> files) {
        // Same pairing as the plain upload, but it forwards to the IM upload, which adds the IM
        // bearer header when logged in.
        Pair<String, File>[] filesPair = new Pair[files.size()];
        for (int i = 0; i < files.size(); i++) {
            Pair<String, File> pare = Pair.create(key, files.get(i));
            filesPair[i] = pare;
        }
        sendOkHttpUploadIM(paramsBuilder, netWorkListener, filesPair);
    }

    /**
     * 上传文件
     *
     * @param paramsBuilder 网络请求参数封装
     */
    public void sendOkHttpUpload(final ParamsBuilder paramsBuilder, final NetWorkListener netWorkListener, Pair<String, File>... files) {
        // Same context resolution as the other requests; only onBefore uses it, for the dialog.
        final Context context = netWorkListener instanceof AppCompatActivity ? (Context) netWorkListener :
                netWorkListener instanceof Fragment ? ((Fragment) netWorkListener).getActivity() :
                        paramsBuilder.getContext();
        String tag = paramsBuilder.getTag();
        if (TextUtils.isEmpty(tag)) {
            tag = netWorkListener.getClass().toString();
        }

        // Each file goes under its pair's key, together with the builder's params. This builder is
        // given no headers and no cache times.
        EasyOk.upload()
                .url(paramsBuilder.getUrl())
                .tag(tag)
                .files(files)
                .params(paramsBuilder.getParams())
                .onlyOneNet(paramsBuilder.isOnlyOneNet())
                .tryAgainCount(paramsBuilder.getTryAgainCount())
                .build()
                .enqueue(new ResultCall() {
                    @Override
                    public void onBefore() {
                        if (paramsBuilder.isShowDialog()) {
                            Objects.requireNonNull(context, "context is null");
                            // Opens the dialog at "已上传0%" and stores the request URL as the
                            // dialog's tag. inProgress uses that tag to tell whether the dialog
                            // belongs to this upload.
                            LoadingDialog.getInstance().show(context, "已上传0%", paramsBuilder.getUrl());
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Dismisses the singleton dialog whether or not this request opened it.
                        LoadingDialog.getInstance().dismiss();
                    }

                    @Override
                    public void onError(final String message) {
                        // With override on, the error text reaches the listener as a NetFailBean.
                        // Otherwise a toast is posted and the listener is not told.
                        if (paramsBuilder.isOverrideError()) {
                            //不会显示 toast 直接由接口处理
                            NetFailBean failBean = new NetFailBean(message);
                            netWorkListener.onNetCallBack(paramsBuilder.getCommand(), failBean);
                        } else {
                            EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(message);
                                }
                            });

                        }
                    }

                    @Override
                    public void inProgress(float progress) {
                        // Progress is written only if the dialog's tag URL equals this request's
                        // URL, so an upload does not overwrite another request's dialog. A
                        // progress of 0.456 becomes (int)45.6 = 45 and shows "已上传45%". Unlike the
                        // IM version, setProgress is called here without posting.
                        if (!TextUtils.isEmpty(LoadingDialog.getInstance().getTagUrl())) {
                            if (LoadingDialog.getInstance().getTagUrl().equals(paramsBuilder.getUrl())) {
                                if (paramsBuilder.isShowDialog()) {
                                    LoadingDialog.getInstance().setProgress("已上传" + ((int) (progress * 100)) + "%");
                                }
                            }
                        }


                    }

                    @Override
                    public void onSuccess(final String response) {
                        try {

                            // An empty or null reply shows the "数据为空" toast and delivers nothing.
                            if (CheckUtils.checkStringNoNull(response)) {
                                JSONObject optjson = new JSONObject(response);
                                // The reply is decrypted from its "encrypt" field, the same way
                                // the encrypted POST reads it.
                                String encrypt = optjson.optString("encrypt");
                                String responseNew = EncryptAndDecodeUtils.decode(encrypt);
                                if (isDebuggable()) {
                                    Log.i(paramsBuilder.getUrl() + "----接口返回数据---", responseNew);
                                }
                                final JSONObject obj = new JSONObject(responseNew);
                                // The same three codes as the encrypted POST toast the message and
                                // call CacheUtil.setquitLogin, then return before parsing.
                                if (obj.has("code") && (obj.optInt("code") == -10009 || obj.optInt("code") == -100009 || obj.optInt("code") == -10010)) {
                                    EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showToast(obj.optString("message"));
                                            //退出登录
                                            CacheUtil.setquitLogin(MyApplication.mContext);
                                        }

                                    });

                                    return;
                                }
                                // The decrypted text is mapped to the builder's type. If that type
                                // does not give a ResponModel, the cast throws and the parse-error
                                // toast below is shown.
                                final ResponModel successBean = (ResponModel) GsonUtil.deser(responseNew, paramsBuilder.getType());
                                // Here only code 10069 counts as success. Any other code, 0
                                // included, shows the server message and returns without calling
                                // the listener.
                                if (successBean.getCode() != 10069) {
                                    EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                        @Override
                                        public void run() {

                                            ToastUtils.showToast(successBean.getMessage());
                                        }

                                    });

                                    return;
                                }

                                // On 10069 the bean's data goes to the listener under the
                                // builder's command.
                                EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        netWorkListener.onNetCallBack(paramsBuilder.getCommand(), successBean.getData());
                                    }
                                });


                            } else {
                                EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showToast("数据为空");
                                    }

                                });
                            }

                        } catch (Exception e) {
                            // Any failure in decoding, JSON parsing or Gson ends as the "数据解析异常"
                            // toast, and the listener hears nothing.
                            EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast("数据解析异常");
                                }

                            });
                        }
                    }
                });
    }


    /**
     * 下载文件
     */
    public void sendOkHttpDownload(ParamsBuilder paramsBuilder, OnDownloadListener downloadListener) {
        // Without a tag, the download listener's class string is used as the request tag.
        String tag = paramsBuilder.getTag();
        if (TextUtils.isEmpty(tag)) {
            tag = downloadListener.getClass().toString();
        }
        // Downloads bypass ResultCall entirely: EasyOk reports progress and the result straight to
        // the OnDownloadListener, and no dialog is shown. resume decides whether an existing
        // partial file is continued.
        EasyOk.download()
                .url(paramsBuilder.getUrl())
                .tag(tag)
                .path(paramsBuilder.getPath())
                .fileName(paramsBuilder.getFileName())//文件名加后缀
                .resume(paramsBuilder.isResume())//是否断点续传
                .build()
                .enqueue(downloadListener);
    }


    /**
     * 上传文件(im)
     *
     * @param paramsBuilder 网络请求参数封装
     */
    public void sendOkHttpUploadIM(final ParamsBuilder paramsBuilder, final NetWorkListener netWorkListener, Pair<String, File>... files) {
        // Same context resolution as the plain upload.
        final Context context = netWorkListener instanceof AppCompatActivity ? (Context) netWorkListener :
                netWorkListener instanceof Fragment ? ((Fragment) netWorkListener).getActivity() :
                        paramsBuilder.getContext();
        String tag = paramsBuilder.getTag();
        if (TextUtils.isEmpty(tag)) {
            tag = netWorkListener.getClass().toString();
        }

        // When the IM user is logged in, an immutable single-entry map with the bearer token
        // replaces the builder's headers for this request only. Unlike sendIMOkHttpPost, the
        // builder is not written to.
        EasyOk.upload()
                .url(paramsBuilder.getUrl())
                .tag(tag)
                .files(files)
                .headers(CacheUtil.INSTANCE.isImLogin() ? java.util.Collections.singletonMap("Authorization", "Bearer " + CacheUtil.INSTANCE.getImUser().getAccess_token()) : paramsBuilder.getHeads())
                .params(paramsBuilder.getParams())
                .onlyOneNet(paramsBuilder.isOnlyOneNet())
                .tryAgainCount(paramsBuilder.getTryAgainCount())
                .build()
                .enqueue(new ResultCall() {
                    @Override
                    public void onBefore() {
                        if (paramsBuilder.isShowDialog()) {
                            Objects.requireNonNull(context, "context is null");
                            // The dialog is opened through the delivery rather than directly on
                            // the thread that runs onBefore.
                            EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingDialog.getInstance().show(context, "已上传0%", paramsBuilder.getUrl());
                                }
                            });

                        }
                    }

                    @Override
                    public void onAfter() {
                        // Dismisses the singleton dialog unconditionally, like the plain upload.
                        LoadingDialog.getInstance().dismiss();
                    }

                    @Override
                    public void onError(final String message) {
                        // With override, the error reaches the listener as a NetFailBean.
                        // Otherwise only a posted toast appears.
                        if (paramsBuilder.isOverrideError()) {
                            //不会显示 toast 直接由接口处理
                            NetFailBean failBean = new NetFailBean(message);
                            netWorkListener.onNetCallBack(paramsBuilder.getCommand(), failBean);
                        } else {
                            EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(message);

                                }

                            });

                        }
                    }

                    @Override
                    public void inProgress(float progress) {
                        // Uses the same URL-tag check as the plain upload. The percentage is
                        // computed into a final int first so the posted runnable can read it, then
                        // the update runs through the delivery.
                        if (!TextUtils.isEmpty(LoadingDialog.getInstance().getTagUrl())) {
                            if (LoadingDialog.getInstance().getTagUrl().equals(paramsBuilder.getUrl())) {
                                if (paramsBuilder.isShowDialog()) {
                                    final int persent = (int) (progress * 100);

                                    EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            LoadingDialog.getInstance().setProgress("已上传" + persent + "%");
                                        }
                                    });

                                }
                            }
                        }


                    }

                    @Override
                    public void onSuccess(final String response) {
                        try {

                            // The IM reply is parsed as plain JSON with no "encrypt" envelope to
                            // decode.
                            if (CheckUtils.checkStringNoNull(response)) {
                                final JSONObject obj = new JSONObject(response);
                                // These three codes only show the server message here; unlike the
                                // other paths, no logout call is made.
                                if (obj.has("code") && (obj.optInt("code") == -10009 || obj.optInt("code") == -100009 || obj.optInt("code") == -10010)) {
                                    EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showToast(obj.optString("message"));

                                        }
                                    });

                                    return;
                                }
                                // The raw reply is mapped to the builder's type. A cast or parse
                                // failure falls to the parse-error toast.
                                final ResponModel successBean = (ResponModel) GsonUtil.deser(response, paramsBuilder.getType());
                                // For IM uploads, code 200 is success. Any other code shows the
                                // bean's message and returns without a listener call.
                                if (successBean.getCode() != 200) {
                                    EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showToast(successBean.getMessage());
                                        }
                                    });

                                    return;
                                }

                                // On 200 the bean's data is posted to the listener under the
                                // builder's command.
                                EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        netWorkListener.onNetCallBack(paramsBuilder.getCommand(), successBean.getData());
                                    }
                                });

                            } else {

                                // An empty or null reply shows "数据为空" and delivers nothing.
                                EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showToast("数据为空");
                                    }

                                });

                            }

                        } catch (Exception e) {
                            // Exceptions while parsing show "数据解析异常" and the listener is not
                            // called.
                            EasyOk.getInstance().getmDelivery().post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast("数据解析异常");
                                }

                            });

                        }
                    }
                });
    }
}
