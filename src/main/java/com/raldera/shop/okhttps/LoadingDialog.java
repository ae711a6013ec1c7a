package com.raldera.shop.okhttps;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 网络请求加载框（全局单例）
 */
public class LoadingDialog {

    /**
     * One dialog for the whole app. Showing it again reuses it or replaces it.
     */
    private static final LoadingDialog instance = new LoadingDialog();

    private Dialog dialog;
    private Context context;
    private TextView messageTv;
    /**
     * 上传请求的地址，用来判断进度是否属于当前加载框
     */
    private String tagUrl;

    private LoadingDialog() {
    }

    public static LoadingDialog getInstance() {
        return instance;
    }

    public void show(Context context, String msg) {
        show(context, msg, null);
    }

    public void show(Context context, String msg, String tagUrl) {
        // A Dialog belongs to its context's window, so a new context rebuilds it instead of
        // showing the old one elsewhere.
        if (dialog == null || this.context != context) {
            dismiss();
            this.context = context;
            // 20dp in pixels: density 3 gives 60px.
            int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(context));
            messageTv = new TextView(context);
            messageTv.setPadding(padding, 0, 0, 0);
            layout.addView(messageTv);
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Touching outside does not close the dialog while a request runs.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(layout);
        }
        // Set on every show, null for a plain load. Upload progress compares with getTagUrl to
        // check that the dialog is its own.
        this.tagUrl = tagUrl;
        messageTv.setText(msg);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setProgress(String progress) {
        // Does nothing when no dialog is built.
        if (messageTv != null) {
            messageTv.setText(progress);
        }
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public void dismiss() {
        // Cleared even when no dialog exists.
        tagUrl = null;
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Dropping the references lets the static instance release the activity context.
            dialog = null;
            context = null;
            messageTv = null;
        }
    }
}
