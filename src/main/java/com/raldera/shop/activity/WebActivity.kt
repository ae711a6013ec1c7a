/*
 * Shows the privacy agreement in a titled screen by loading a remote page in an AgentWeb view, and
 * forwards the activity lifecycle to it.
 */
package com.raldera.shop.activity

import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.raldera.shop.R
import com.quavoria.abcd.base.BaseActivity

class WebActivity : BaseActivity() {
    var mAgentWeb: AgentWeb? = null
    override fun layout(): Int {
        return R.layout.activity_web_view
    }

    override fun initView() {
        initTitleNew(true, true, "隐私协议")

        // The lifecycle overrides below use mAgentWeb with !!, so they rely on initView having
        // assigned it first.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(findViewById(R.id.rootView), LinearLayout.LayoutParams(-1, -1))
            .closeIndicator()
            .createAgentWeb()
            .ready()
            .go("https://web.example/index_myShop.html")
    }

    override fun onResume() {
        mAgentWeb!!.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onPause() {
        mAgentWeb!!.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mAgentWeb!!.webLifeCycle.onDestroy()
        super.onDestroy()
    }


}
