/*
 * Shows the signed-in user's wallet figures and profile details, and links to the wallet's
 * sub-screens. Each onResume sends two independent POST requests through ModelSuperImpl.netWork(),
 * so their callbacks can arrive in either order. The user-info callback stores the bean in
 * userBean, caches it through CacheUtil, and then calls updateUI to fill the nickname and
 * promotion-code views. The wallet callback writes its numbers straight into the text views.
 * initView only wires navigation taps.
 */
package com.raldera.shop.activity.mine

import android.content.Intent
import com.google.gson.reflect.TypeToken
import com.raldera.shop.R
import com.raldera.shop.entity.MyWalletBean
import com.raldera.shop.entity.UserInfoBean
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.utils.CommonUtils
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import kotlinx.android.synthetic.main.activity_wallet_center.*

public class WalletCenterActivity :BaseActivity(){

     // Stays null until the first user-info callback arrives, and updateUI leaves the views
     // untouched while it is null.
     var userBean: UserInfoBean?=null

     // Each call replaces the click listener on the code view, so repeated resumes never stack
     // listeners. The listener reads userBean at tap time, so it copies whatever code was loaded
     // most recently.
     public  fun updateUI(){
          if(userBean!=null){
               nikeNameTv.setText(userBean?.nickname)
               wallet_tuijianma_tv.setText("推荐码："+userBean?.promotion_code)
               wallet_tuijianma_tv.setOnClickListener {
                    CommonUtils.copyClipboard(activity,userBean?.promotion_code)
                    ToastUtils.showToast("复制成功")
               }
          }

     }

     // Every tile starts its target screen with a bare Intent and no extras, and this screen stays
     // on the back stack underneath it.
     override fun initView() {
          initTitleNew(true, true, "我的钱包");
          extractStarLv.setOnClickListener {
               startActivity(Intent(activity, ChangeIntoStarActivity::class.java))
          }
          ercode_lv.setOnClickListener {
               startActivity(Intent(activity, PromotionCodeActivity::class.java))
          }
          rechargeFlame.setOnClickListener {
               startActivity(Intent(activity, RechargeFlameActivity::class.java))
          }
          outputFlame.setOnClickListener {
               startActivity(Intent(activity, OutputFlameActivity::class.java  ))
          }
          tradingFlame.setOnClickListener {
               startActivity(Intent(activity, TradingFlameActivity::class.java  ))
          }
          gametradingFlame.setOnClickListener {
               startActivity(Intent(activity, GameTradingFlameActivity::class.java  ))
          }
          gamerechargeFlame.setOnClickListener {
               startActivity(Intent(activity, GameRechargeFlameActivity::class.java  ))
          }
     }

     override fun layout(): Int {
          return R.layout.activity_wallet_center;

     }
     // Both requests run on every resume, not just on first creation, so the figures are fetched
     // again whenever this screen returns to the foreground.
     override fun onResume() {
          super.onResume()
          loadData()
          loadUserInfo()
     }

     private  fun loadUserInfo(){
          val automap = CommonJson.getPublicPara("");
          // The TypeToken carries the full generic type ResponModel<UserInfoBean>, and the
          // callback receives the inner UserInfoBean, as the cast below relies on.
          val type = object : TypeToken<ResponModel<UserInfoBean>>() {
          }.type
          ModelSuperImpl.netWork().gankPost(
               false,
               ParamsBuilder.build().json(automap.toString()).context(activity).command(886).type(type),
               SystemConst.UPDATE_USER,
               object : NetWorkListener {
                    // Failures are ignored, so the views keep whatever they last showed.
                    override fun onError(code: Int) {
                    }

                    override fun onNetCallBack(command: Int, result: Any?) {
                         // The nullable cast lets a null result through; it is still cached, and
                         // updateUI then skips the view updates.
                         userBean= result as UserInfoBean?
                         CacheUtil.setUser(userBean)
                         updateUI()
                    }
               }
          )

     }

     private fun loadData() {
          val automap = CommonJson.getPublicPara("");
          val type = object : TypeToken<ResponModel<MyWalletBean>>() {
          }.type
          ModelSuperImpl.netWork().gankPost(
               false,
               ParamsBuilder.build().json(automap.toString()).type(type).context(activity).command(31),
               SystemConst.MYWALLET,
               object : NetWorkListener {
                    override fun onError(code: Int) {

                    }

                    // The cast is non-nullable, so a null result throws here.
                    override fun onNetCallBack(command: Int, result: Any?) {
                         val response = result as MyWalletBean
                         // Each value is concatenated onto an empty string, so a null wallet or a
                         // null field is shown as the text "null" rather than left blank.
                         starTodayTv.setText(""+response.wallet?.tflames)
                         totalStarTv.setText(""+response.wallet?.flames)
                         cframesTv.setText(""+response.wallet?.cflames)
                         empiricalTv.setText(""+response.wallet?.contribution)
                         jframesTv.setText(""+response.wallet?.jflames)
                         fframesTv.setText(""+response.wallet?.frozen)
                         gamefframesTv.setText(""+response.wallet?.pflames)
                         gamejframesTv.setText(""+response.wallet?.pjflames)
                    }

               }
          )
     }

}
