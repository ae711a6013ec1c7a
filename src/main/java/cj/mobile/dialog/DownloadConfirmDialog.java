package cj.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cj.mobile.R;
import cj.mobile.net.Config;

/**
 * Two-button confirm dialog. The listener is told the choice before the dialog is dismissed.
 */
public class DownloadConfirmDialog extends Dialog {
    public DialogListener listener;
    public TextView cencleButton;
    public TextView sureButton;
    public LinearLayout layout;


    public DownloadConfirmDialog(Context context, DialogListener listener) {
        // The listener must not be null, because the click handlers call it without a check.
        super(context, R.style.CJStyle_Dialog);
        this.listener = listener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cj_download_dialog);
        // Taps outside the dialog are ignored, so it closes only through the two buttons.
        this.setCanceledOnTouchOutside(false);
        layout = (LinearLayout) findViewById(R.id.ll);
        // The width is 80% of Config.screenWidth, e.g. 1080 gives 864 px. If screenWidth is still
        // 0, the width becomes 0.
        layout.getLayoutParams().width = (int) (Config.screenWidth * 0.8);
        //声明控件
        cencleButton = (TextView) findViewById(R.id.tv_cencle);
        sureButton = (TextView) findViewById(R.id.tv_sure);
        //添加事件
        cencleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs first, then the dialog is dismissed.
                listener.onCancel();
                DownloadConfirmDialog.this.dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onConfirm();
                DownloadConfirmDialog.this.dismiss();
            }
        });
    }


}
