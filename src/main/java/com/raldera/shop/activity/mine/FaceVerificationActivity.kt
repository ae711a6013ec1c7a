/*
 * Shows a screen with the face verification layout and a title bar whose title text is recolored
 * to c_333333.
 */
package com.raldera.shop.activity.mine

import com.raldera.shop.R
import com.quavoria.abcd.base.BaseActivity
import kotlinx.android.synthetic.main.activity_face_verification.*

class FaceVerificationActivity : BaseActivity() {
    override fun layout(): Int {
        return R.layout.activity_face_verification
    }

    override fun initView() {
        initTitle(false, true, "人脸认证")
        title_name.setTextColor(activity.getResources().getColor(R.color.c_333333))
    }

}
