package com.raldera.shop.activity.mine

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.raldera.shop.R
import com.raldera.shop.eventbus.EventBusConfig
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CheckUtils
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import org.simple.eventbus.EventBus

/**
 * Screen where the user submits a real name and ID card number for verification.
 */
class AuthenticationRealActivity : BaseActivity() {

    override fun initView() {
        findViewById<TextView>(R.id.title_tv).setText("实名认证")
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }

        findViewById<Button>(R.id.submitBtn).setOnClickListener {
            val name = findViewById<EditText>(R.id.nameEt).text.toString()
            val idCard = findViewById<EditText>(R.id.idcardEt).text.toString()
            if (!CheckUtils.checkStringNoNull(name)){
                ToastUtils.showToast("请输入姓名")
                return@setOnClickListener
            }
            // Only emptiness is checked; the ID number format is left for the server to check.
            if (!CheckUtils.checkStringNoNull(idCard)){
                ToastUtils.showToast("请输入身份证")
                return@setOnClickListener
            }

            var json = CommonJson.getPublicPara("");
            json?.put("realname", name);
            json?.put("auth_card_no", idCard);

            val type = object : TypeToken<ResponModel<String?>?>() {}.type
            ModelSuperImpl.netWork().gankPost(
                true,
                ParamsBuilder.build().type(type).json(json.toString()).context(
                    getActivity()
                )
                    .command(38),
                SystemConst.MODIFYREALNAME,
                object : NetWorkListener {
                    override fun onNetCallBack(command: Int, result: Any?) {
                        /**
                         * 通知刷新界面
                         */
                        EventBus.getDefault().post(EventBusConfig.UPDATE_USER)
                        ToastUtils.showToast("认证成功")
                        finish()
                    }

                    // Failures keep the form open with its input intact so it can be sent again.
                    override fun onError(code: Int) {
                    }
                })

        }
    }

    override fun layout(): Int {
        return R.layout.activity_authentication_real
    }
}
