/**
 * Stand-in for ZXingLite's scanner (com.king.zxing.CaptureActivity), which no registry serves. The camera is a
 * device, so this plain stand-in returns the scan result its own intent carries in "SCAN_RESULT" (RESULT_OK), or
 * RESULT_CANCELED without one.
 */
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    private static final String KEY_RESULT = "SCAN_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = getIntent().getStringExtra(KEY_RESULT);
        if (result != null) {
            setResult(RESULT_OK, new Intent().putExtra(KEY_RESULT, result));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
