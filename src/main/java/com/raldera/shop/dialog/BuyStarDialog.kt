package com.raldera.shop.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import com.raldera.shop.R
import com.raldera.shop.entity.StarClusterItem

/**
 * Exchange confirmation: the item's name and price against the balance. Cancel only closes the
 * dialog; confirm calls the callback with type 1 and leaves closing to the caller.
 */
class BuyStarDialog(activity: Activity?) : Dialog(activity!!) {

    /**
     * Null until setOnClickback is called, and confirm does nothing in that case.
     */
    private var onClickback: ((View, Int) -> Unit)? = null
    private var item: StarClusterItem? = null
    private var balance: String = ""

    /**
     * The texts are read once here. Calling setData after the first show does not change them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_buy_star)
        findViewById<TextView>(R.id.buyNameTv)!!.text = item?.zname
        findViewById<TextView>(R.id.buyPriceTv)!!.text = "兑换需要：" + item?.zexchange
        findViewById<TextView>(R.id.buyBalanceTv)!!.text = "可用余额：" + balance
        findViewById<TextView>(R.id.buyCancelTv)!!.setOnClickListener { dismiss() }
        // Confirm does not dismiss. The callback must close the dialog.
        findViewById<TextView>(R.id.buySureTv)!!.setOnClickListener { view ->
            onClickback?.invoke(view, 1)
        }
    }

    /**
     * Call before show(): the texts are filled when the dialog is first created.
     */
    fun setData(item: StarClusterItem, balance: String) {
        this.item = item
        this.balance = balance
    }

    fun setOnClickback(onClickback: (view: View, type: Int) -> Unit) {
        this.onClickback = onClickback
    }
}
