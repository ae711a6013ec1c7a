package cj.mobile.dialog;

import android.app.Activity;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

public class DownloadConfirmHelper {

    /**
     * One shared listener for every download prompt. Each call builds a new dialog bound to the
     * given activity.
     */
    public static final DownloadConfirmListener downloadConfirmListener = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity activity, int scenes, String s, DownloadConfirmCallBack callBack) {
            // Each button forwards to the matching callback method, so the callback hears exactly
            // one of confirm or cancel per button press.
            new DownloadConfirmDialog(activity, new DialogListener() {
                @Override
                public void onConfirm() {
                    callBack.onConfirm();
                }

                @Override
                public void onCancel() {
                    callBack.onCancel();
                }
            }).show();
        }
    };
}
