package com.raldera.shop.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Six-digit code input (VerifyCodeFourView: four): one box per digit over a transparent EditText that takes
 * the typing. Each change calls inputComplete() once all digits are typed and invalidContent() otherwise.
 */
open class VerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val codeLength: Int = 6
) : FrameLayout(context, attrs) {

    interface InputCompleteListener {
        fun inputComplete()
        fun invalidContent()
    }

    private val editText = EditText(context)
    private val boxes = ArrayList<TextView>()
    private var inputCompleteListener: InputCompleteListener? = null

    /**
     * Inflated from XML, this view gets the two-argument constructor and so six boxes.
     * VerifyCodeFourView passes 4.
     */
    init {
        val density = resources.displayMetrics.density
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        for (i in 0 until codeLength) {
            val box = TextView(context)
            box.gravity = Gravity.CENTER
            box.textSize = 22f
            box.setTextColor(Color.parseColor("#333333"))
            val border = GradientDrawable()
            border.setStroke((1 * density).toInt(), Color.parseColor("#CCCCCC"))
            box.background = border
            // Zero width with weight 1 splits the row evenly. Sizes are dp times density: 48 dp is
            // 144 px at density 3.
            val lp = LinearLayout.LayoutParams(0, (48 * density).toInt(), 1f)
            lp.setMargins((4 * density).toInt(), 0, (4 * density).toInt(), 0)
            row.addView(box, lp)
            boxes.add(box)
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        // Transparent text, background and cursor, so only the boxes show the digits.
        editText.setBackgroundColor(Color.TRANSPARENT)
        editText.setTextColor(Color.TRANSPARENT)
        editText.isCursorVisible = false
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        // Caps the text at codeLength, so the loop below never indexes past boxes.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(codeLength))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                for (i in 0 until codeLength) {
                    // Box i shows character i, and boxes past the text are blanked, which also
                    // covers deletions.
                    boxes[i].text = if (i < s.length) s[i].toString() else ""
                }
                // invalidContent fires on every change short of full, including deleting down to
                // empty.
                if (s.length == codeLength) {
                    inputCompleteListener?.inputComplete()
                } else {
                    inputCompleteListener?.invalidContent()
                }
            }
        })
        // Added after the row so it lies on top and takes the touches and focus.
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setInputCompleteListener(inputCompleteListener: InputCompleteListener) {
        // Only one listener is kept; a new one replaces it. Text typed earlier is not replayed.
        this.inputCompleteListener = inputCompleteListener
    }

    fun getEditContent(): String {
        // May be shorter than codeLength.
        return editText.text.toString()
    }
}
