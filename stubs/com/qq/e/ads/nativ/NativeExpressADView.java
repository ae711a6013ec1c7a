/**
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves; an ad network is not rebuilt: a
 * placeholder express ad view, a grey box reading "广告" and its title with a close mark. render() reports success;
 * once rendered and in a window it reports its exposure, then each click and a tap on the close mark. destroy()
 * releases it.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressADView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private NativeExpressAD.NativeExpressADListener listener;
    private boolean rendered, exposed;

    NativeExpressADView(Context context, ADSize size, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        TextView box = new TextView(context);
        box.setText("广告\nGDT " + posId);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.LTGRAY);
        box.setMinimumHeight((int) ((size.height > 0 ? size.height : 120) * density));
        box.setOnClickListener(v -> { if (this.listener != null) this.listener.onADClicked(this); });
        addView(box, new LayoutParams(size.width > 0 ? (int) (size.width * density) : -1, -2));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(18);
        close.setOnClickListener(v -> { if (this.listener != null) this.listener.onADClosed(this); });
        addView(close, new LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
    }

    public void render() {
        main.post(() -> {
            rendered = true;
            if (listener != null) listener.onRenderSuccess(this);
            maybeExposed();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        maybeExposed();
    }

    /** A rendered view counts as exposed once it is in a window. */
    private void maybeExposed() {
        if (exposed || !rendered || !isAttachedToWindow()) return;
        exposed = true;
        main.post(() -> { if (listener != null) listener.onADExposure(this); });
    }

    public void destroy() {
        listener = null;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
