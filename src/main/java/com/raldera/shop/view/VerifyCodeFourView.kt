package com.raldera.shop.view

import android.content.Context
import android.util.AttributeSet

/**
 * Four-digit code input.
 */
class VerifyCodeFourView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VerifyCodeView(context, attrs, 4) {

    /**
     * A subtype, so setInputCompleteListener accepts it unchanged.
     */
    interface InputCompleteListener : VerifyCodeView.InputCompleteListener
}
