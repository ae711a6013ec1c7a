/*
 * On start, requests a list of strings from the server, takes its first element as an image path,
 * and loads that image into the `codeImg` view. There is a single request with no refresh, and the
 * error callback does nothing, so the view stays empty on failure.
 */
package com.raldera.shop.activity.mine

import com.google.gson.reflect.TypeToken
import com.raldera.shop.R
import com.raldera.shop.entity.PromotionCodeBean
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.ImageManager
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel

class PromotionCodeActivity : BaseActivity() {
    override fun initView() {

        val jsonObject = CommonJson.getPublicPara("")
        val type = object : TypeToken<ResponModel<ArrayList<String>>>() { }
        ModelSuperImpl.netWork().gankPost(
            false,
            ParamsBuilder.build().json(jsonObject.toString()).context(getActivity()).command(32)
                .type(type.type),
            SystemConst.MEMBERPOSTER,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {

                    // Only the first element is used; an empty list makes `[0]` throw.
                    val bean = PromotionCodeBean((result as ArrayList<*>)[0] as String)

                    // The returned path is appended to a fixed image host prefix to build the full
                    // image address.
                    ImageManager.getInstance().loadImage(getActivity(), "http://images.example/"+bean.path,findViewById(R.id.codeImg))

                }

                override fun onError(code: Int) {

                }

            }
        )

    }

    override fun layout(): Int {
        return R.layout.activity_promotion_code2
    }
}
