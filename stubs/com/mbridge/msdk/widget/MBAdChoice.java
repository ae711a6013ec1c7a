/**
 * Stand-in for the Mintegral ad SDK (com.mbridge.msdk), which no registry serves; an ad network is not rebuilt: the
 * ad mark shown on a native ad, here the plain word "广告".
 */
package com.mbridge.msdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.mbridge.msdk.out.Campaign;

public class MBAdChoice extends TextView {
    public MBAdChoice(Context context) { super(context); }

    public MBAdChoice(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setCampaign(Campaign campaign) {
        setText("广告");
        setTextSize(9);
        setGravity(Gravity.CENTER);
    }
}
