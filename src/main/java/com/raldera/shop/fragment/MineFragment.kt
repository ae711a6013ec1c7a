/*
 * Builds the account screen: it shows the user's profile, verification state and asset total, and
 * opens the account-related screens. updateViews first attaches the click handlers and then sends
 * three requests, for pay-password status, user info and customer-service config, through
 * ModelSuperImpl.netWork().gankPost. Each request names a command number, an endpoint and a
 * TypeToken, and the matching NetWorkListener callback receives the parsed value and updates the
 * views. The callbacks write the shared fields userBean and mKeFuUrl, and the click handlers read
 * them when tapped. An event-bus String message equal to UPDATE_USER reloads the profile.
 */
package com.raldera.shop.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.gson.reflect.TypeToken
import com.moving.kotlin.frame.ext.loadImage
import com.caltanex.custom.ext.startActivityExt
import com.raldera.shop.R
import com.raldera.shop.activity.mine.AuthenticationRealActivity
import com.raldera.shop.activity.mine.EditInfoActivity
import com.raldera.shop.activity.mine.KefuActivity
import com.raldera.shop.activity.mine.MySendActivity
import com.raldera.shop.activity.mine.OrderListActivity
import com.raldera.shop.activity.mine.ReportFormActivity
import com.raldera.shop.activity.mine.ServiceRegionActivity
import com.raldera.shop.activity.mine.SetPasswordActivity
import com.raldera.shop.activity.mine.SettingActivity
import com.raldera.shop.activity.mine.ShareErcodeActivity
import com.raldera.shop.activity.mine.StarClusterActivity
import com.raldera.shop.activity.mine.WalletCenterActivity
import com.raldera.shop.activity.pay.PaymentMethodActivity
import com.raldera.shop.base.BaseFragment2
import com.raldera.shop.entity.UserInfoBean
import com.raldera.shop.eventbus.EventBusConfig
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.pay.weixin.WXPay
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.utils.CheckUtils
import com.raldera.shop.utils.CommonUtils
import com.raldera.shop.utils.ImageManager
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel

import org.simple.eventbus.Subscriber

/**
 * 我的
 */
@Suppress("UNCHECKED_CAST")
class MineFragment : BaseFragment2() {

    /**
     * Stays null until the loadData callback assigns it. setData and the report, wallet,
     * signature, verification and asset handlers read it, and some pass it as a Serializable extra
     * under "userbean".
     */
    var userBean: UserInfoBean? = null
    /**
     * Stays empty unless loadKeFu receives a non-empty result; it is sent as the "url" extra to
     * KefuActivity.
     */
    var mKeFuUrl = ""

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_mine
    }

    /**
     * Listeners are attached before any data arrives, so the handlers must read the fields when
     * clicked rather than capture values at registration.
     */
    override fun updateViews() {
        onClickListener()
        isPayPassword()
        loadData()
        loadKeFu()
    }

    /**
     * Sends command 10051 to KEFU_CONFIG with a String result type. An empty result hides the
     * customer-service entry; any other result is kept as the URL and shows the entry. A null bean
     * becomes "null" through toString() and takes the else branch.
     */
    private fun loadKeFu() {
        val jsonObject = CommonJson.getPublicPara("")
        val builder = ParamsBuilder.build()
            .json(jsonObject.toString()).context(activity).command(10051)
            .type(object : TypeToken<ResponModel<String>>() {}.type)
        ModelSuperImpl.netWork().gankPost(false, builder, SystemConst.KEFU_CONFIG, object : NetWorkListener {
            override fun onNetCallBack(command: Int, bean: Any?) {
                val result = bean.toString()
                if ("" == result) {
                    view?.findViewById<TextView>(R.id.myKefu)?.visibility = View.GONE
                } else {
                    mKeFuUrl = result
                    view?.findViewById<TextView>(R.id.myKefu)?.visibility = View.VISIBLE
                }
            }

            // A failed request leaves the entry's visibility as the layout set it.
            override fun onError(command: Int) {
            }

        })
    }

    /**
     * Sends command 50 to UPDATE_USER with a UserInfoBean result type, caches the bean through
     * CacheUtil and then redraws with setData; updateInfo runs this again.
     */
    private fun loadData() {
        val jsonObject = CommonJson.getPublicPara("")
        val builder = ParamsBuilder.build()
            .json(jsonObject.toString()).context(activity).command(50)
            .type(object : TypeToken<ResponModel<UserInfoBean>>() {}.type)
        ModelSuperImpl.netWork().gankPost(false, builder, SystemConst.UPDATE_USER, object : NetWorkListener {
            override fun onNetCallBack(command: Int, result: Any?) {
                // The nullable cast accepts a null result, which is then cached and handed to
                // setData.
                userBean = result as UserInfoBean?
                CacheUtil.setUser(userBean)
                setData()
            }

            override fun onError(command: Int) {
            }

        })
    }

    /**
     * Copies userBean into the header views. Signature and avatar are set only when
     * checkStringNoNull passes, so otherwise the earlier text or image stays.
     */
    fun setData() {

        CommonUtils.setLevel(userBean?.member_level!!, view?.findViewById(R.id.level3IV))
        view?.findViewById<TextView>(R.id.nikeNameTv)?.text = userBean?.nickname
        if (CheckUtils.checkStringNoNull(userBean?.autograph)) view?.findViewById<TextView>(R.id.signTextview)?.text = userBean?.autograph
        view?.findViewById<TextView>(R.id.infoTv)?.text = userBean?.mobile
        if (CheckUtils.checkStringNoNull(userBean?.headimg)) {
            // The stored headimg is a relative path that is appended to a fixed image host before
            // loading.
            ImageManager.getInstance()
                ?.loadPhotoImage(mContext, "http://images.example/" + userBean?.headimg, view?.findViewById(R.id.photodefImg))
        }

        // is_auth 0 shows the not-verified label in the orange colour and 1 shows verified in the
        // app colour; any other value leaves the label as it was.
        if (userBean?.is_auth == 0) {
            view?.findViewById<TextView>(R.id.realnameTv)?.text = "还未实名认证"
            view?.findViewById<TextView>(R.id.realnameTv)?.setTextColor(activity?.resources?.getColor(R.color.c_FB912A)!!)
        } else if (userBean?.is_auth == 1) {
            view?.findViewById<TextView>(R.id.realnameTv)?.text = "已认证"
            view?.findViewById<TextView>(R.id.realnameTv)?.setTextColor(activity?.resources?.getColor(R.color.app_color)!!)
        }
    }

    /**
     * Each lookup goes through view?, so nothing is registered if the fragment has no view when
     * this runs.
     */
    fun onClickListener() {
        // mKeFuUrl is read on click, so it holds whatever loadKeFu has stored by then, possibly
        // still empty.
        view?.findViewById<TextView>(R.id.myKefu)?.setOnClickListener {
            val intent = Intent(activity, KefuActivity::class.java)
            intent.putExtra("url", mKeFuUrl)
            startActivity(intent)
        }

        view?.findViewById<TextView>(R.id.mySend)?.setOnClickListener {
            startActivity(Intent(activity, MySendActivity::class.java))
        }
        //设置二级密码
        view?.findViewById<TextView>(R.id.setPassTextview)?.setOnClickListener {
            startActivity(Intent(activity, SetPasswordActivity::class.java))
        }
        //分享群二码
        view?.findViewById<TextView>(R.id.ercodeTv)?.setOnClickListener {
            // Requests command 67 from MEMBERPOSTER as a list of strings and opens
            // ShareErcodeActivity with that list under "promotionBean"; on error no screen opens.
            val jsonObject = CommonJson.getPublicPara("")
            val builder = ParamsBuilder.build()
                .json(jsonObject.toString()).context(activity).command(67)
                .type(object : TypeToken<ResponModel<ArrayList<String>>>() {}.type)
            ModelSuperImpl.netWork().gankPost(false, builder, SystemConst.MEMBERPOSTER, object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    val promotionBean: ArrayList<String> = result as ArrayList<String>
                    val intent = Intent(activity, ShareErcodeActivity::class.java)
                    val bundle = Bundle()
                    bundle.putStringArrayList("promotionBean", promotionBean)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }

                override fun onError(command: Int) {
                }

            })
        }
        //星云
        view?.findViewById<TextView>(R.id.starClusterTextview)?.setOnClickListener {
            // The "type" extra set to "star" tells StarClusterActivity which mode to use.
            val intent = Intent(activity, StarClusterActivity::class.java)
            intent.putExtra("type", "star")
            startActivity(intent)
        }
        //我的星云
        view?.findViewById<TextView>(R.id.myStarClusterTextview)?.setOnClickListener {
            // This entry and the order-centre entry further down both open OrderListActivity
            // without extras.
            startActivity(Intent(activity, OrderListActivity::class.java))
        }
        //服务区域
        view?.findViewById<RelativeLayout>(R.id.serviceRegionRl)?.setOnClickListener {
            startActivity(Intent(activity, ServiceRegionActivity::class.java))
        }
        //报表
        view?.findViewById<TextView>(R.id.reportFormTextview)?.setOnClickListener {
            val intent = Intent(activity, ReportFormActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("userbean", userBean)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        //实名认证
        view?.findViewById<RelativeLayout>(R.id.verificationRl)?.setOnClickListener {
            // The tap follows the same is_auth values as setData: 0 opens verification, 1 shows
            // the already-verified toast, and any other value does nothing.
            if (userBean?.is_auth == 0) {
                startActivity(Intent(activity, AuthenticationRealActivity::class.java))
            } else if (userBean?.is_auth == 1) {
                ToastUtils.showToast("已认证")
            }
        }
        //财富中心
        view?.findViewById<FrameLayout>(R.id.richCenterTextview)?.setOnClickListener {
            val intent = Intent(activity, WalletCenterActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("userbean", userBean)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        //设置
        view?.findViewById<ImageView>(R.id.setImg)?.setOnClickListener {
            startActivity(Intent(activity, SettingActivity::class.java))
        }
        //签名
        view?.findViewById<TextView>(R.id.signTextview)?.setOnClickListener {
            val intent = Intent(activity, EditInfoActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("userbean", userBean)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        //显示隐藏总资产
        view?.findViewById<ImageView>(R.id.accountShow)?.setOnClickListener {
            // Toggles the asset label between the sum flames + cflames + jflames and "****". It
            // compares the label's text with the sum's string form. For example, with the label
            // showing the sum of 10, 5 and 2, a tap masks it and sets the show icon; the next tap
            // writes the sum back and sets the unshow icon.
            if ("${userBean?.account?.flames}" != "") {
                val otherAccount = userBean?.account?.flames?.plus(userBean?.account?.cflames!!)?.plus(userBean?.account?.jflames!!)
                if (view?.findViewById<TextView>(R.id.account)?.text == "${otherAccount}") {
                    view?.findViewById<TextView>(R.id.account)?.text = "****"
                    loadImage(view?.findViewById<ImageView>(R.id.accountShow)!!, R.mipmap.icon_mine_account_show)
                } else {
                    view?.findViewById<TextView>(R.id.account)?.text = "${otherAccount}"
                    loadImage(view?.findViewById<ImageView>(R.id.accountShow)!!, R.mipmap.icon_mine_account_unshow)
                }
            }
        }


        //支付方式
        view?.findViewById<RelativeLayout>(R.id.payType)?.setOnClickListener {
            // startActivityExt opens the screen from the class alone, with no Intent built here.
            startActivityExt(PaymentMethodActivity::class.java)
        }
        //我的订单
        view?.findViewById<RelativeLayout>(R.id.orderCenter)?.setOnClickListener {
            startActivityExt(OrderListActivity::class.java)
        }
    }


    /**
     * Sends command 68 to ISSETPAYPASSWORD with an Int result type. 0 labels the entry as setting
     * the second-level password and 1 as changing it; other values keep the current label.
     */
    private fun isPayPassword() {
        val jsonObject = CommonJson.getPublicPara("")
        val builder = ParamsBuilder.build()
            .json(jsonObject.toString()).context(activity).command(68)
            .type(object : TypeToken<ResponModel<Int>>() {}.type)
        ModelSuperImpl.netWork().gankPost(false, builder, SystemConst.ISSETPAYPASSWORD, object : NetWorkListener {
            override fun onNetCallBack(command: Int, result: Any?) {
                val resultbean: Int = result as Int
                if (resultbean == 0) {
                    view?.findViewById<TextView>(R.id.setPassTextview)?.text = "设置二级密码"
                } else if (resultbean == 1) {
                    view?.findViewById<TextView>(R.id.setPassTextview)?.text = "修改二级密码"
                }
            }

            override fun onError(command: Int) {
            }

        })
    }

    /**
     * 微信支付
     */
    private fun doWXPay(pay_param: String) {
        // WXPay is initialised with the app ID before doPay, and doPay takes the pay_param string
        // as given.
        WXPay.init(activity, "WX_APP_ID_PLACEHOLDER")
        WXPay.getInstance().doPay(pay_param, object : WXPay.WXPayResultCallBack {
            override fun onSuccess() {
                ToastUtils.showToast("支付成功")
            }

            override fun onError(error_code: Int) {
                // Codes 1, 2 and 3 map to WeChat missing or too old, bad parameters, and payment
                // failed; any other code shows no toast.
                when (error_code) {
                    1 -> ToastUtils.showToast("未安装微信或微信版本过低")
                    2 -> ToastUtils.showToast("参数错误")
                    3 -> ToastUtils.showToast("支付失败")
                }
            }

            override fun onCancel() {
                ToastUtils.showToast("支付取消")
            }

        })
    }

    /**
     * Receives String events from the event bus; only EventBusConfig.UPDATE_USER triggers a reload
     * and all other messages are ignored.
     */
    @Subscriber
    fun updateInfo(msg: String) {
        if (msg == EventBusConfig.UPDATE_USER) {
            loadData()
        }
    }

}
