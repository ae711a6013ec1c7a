/*
 * Builds the settings screen: it sets the title and its colour, shows the local version name, and
 * wires rows to clearing the cache, opening the mobile-number and password screens, or asking to
 * log out. Logging out goes through a DialogPopwindow that receives onClickListener, and the
 * clicked view id decides the outcome. Cancel only dismisses the popup. Sure also removes
 * activities, resets the cached session through CacheUtil and starts LoginActivity.
 * dialogPopwindow is the state shared by the quit button and the listener.
 */
package com.raldera.shop.activity.mine

import android.content.Intent
import android.view.Gravity
import android.view.View
import com.raldera.shop.MyApplication
import com.raldera.shop.R
import com.raldera.shop.activity.login.LoginActivity
import com.raldera.shop.dialog.DialogPopwindow
import com.raldera.shop.utils.AppCacheUtils
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.utils.CommonUtils
import com.quavoria.abcd.base.BaseActivity
import kotlinx.android.synthetic.main.activity_setting.*

class SettingActivity : BaseActivity() {
    // Latest confirm popup, kept so onClickListener can dismiss it; null until the quit button is
    // first tapped.
    var dialogPopwindow: DialogPopwindow? = null
    override fun layout(): Int {
        return R.layout.activity_setting
    }

    override fun initView() {

        initTitle(false,true,"设置")

        title_name.setTextColor(getActivity().resources.getColor(R.color.white))

        versionTv.text = "版本号：${CommonUtils.getLocalVersionName(this.getActivity())}"

        // Clears the cache, then reads the total size back into the same view so it shows what is
        // left; if reading the size throws, the error is only logged and the old text stays.
        cacheTv.setOnClickListener{
            AppCacheUtils.clearAllCache(this)
            try {
                cacheTv.setText(AppCacheUtils.getTotalCacheSize(this))
            } catch (e: Exception) {
                 e.printStackTrace()
            }
        }


        quitBtn.setOnClickListener{
            // A new popup is built on each tap and replaces the stored reference; onClickListener
            // is passed in so the popup's buttons report back by view id.
            dialogPopwindow = DialogPopwindow(getActivity(),onClickListener,"是否退出登录","取消","确定")
            dialogPopwindow!!.showAtLocation(rootLv, Gravity.CENTER, 0, 0)
        }


        updateMobileTv.setOnClickListener {
            startActivity(Intent(getActivity(), UpdateMobileActivity::class.java))
        }
//修改密码
        updatePassTv.setOnClickListener {
            startActivity(Intent(getActivity(), SetLoginPasswordActivity::class.java))
        }


    }

    var onClickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.sure_tv -> {
                if (dialogPopwindow != null) {
                    dialogPopwindow!!.dismiss()
                }
//                清除activity 后 登录
                MyApplication.removeActivity()
                // The session is reset before the login screen starts: user becomes null, token
                // becomes an empty string and the login flag becomes false.
                CacheUtil.setUser(null)
                CacheUtil.setToken("")
                CacheUtil.setIsLogin(false)
                startActivity(Intent(getActivity(), LoginActivity::class.java))
            }


            // Cancel only dismisses the popup; any other id matches no branch and does nothing.
            R.id.cancel_tv ->
                if (dialogPopwindow != null) {
                    dialogPopwindow!!.dismiss()
                }

        }
    }



}
