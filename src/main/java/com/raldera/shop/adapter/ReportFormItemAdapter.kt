/*
 * Fills each row of the report-form layout from a TaskLivenessBean: nickname, mobile, today's
 * value and a labelled balance as text, plus a round avatar loaded through ImageManager.
 */
package com.raldera.shop.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.raldera.shop.R
import com.raldera.shop.entity.TaskLivenessBean
import com.raldera.shop.utils.CheckUtils
import com.raldera.shop.utils.ImageManager
import com.raldera.shop.view.CircleImageView

class ReportFormItemAdapter(data:MutableList<TaskLivenessBean>?,private  var  mContext:Context?): BaseQuickAdapter<TaskLivenessBean,BaseViewHolder>(R.layout.fragment_report_form_item,data) {



   override fun convert(helper: BaseViewHolder, item: TaskLivenessBean?) {

       helper.setText(R.id.userName,item?.Nickname)
       helper.setText(R.id.phoneTv,item?.Mobile)
       helper.setText(R.id.tranValueTv,item?.TodayBean)
       // This is plain string concatenation, so a null item or Bean shows the label followed by
       // "null".
       helper.setText(R.id.balanceTv,"星钻余额："+item?.Bean)

       val photo = helper.getView(R.id.imageHolder) as CircleImageView
       // The avatar is loaded only when CheckUtils accepts the photo string. Otherwise the view is
       // left as it is.
       if (CheckUtils.checkStringNoNull(item?.photo)) {
           ImageManager.getInstance()?.loadPhotoImage(mContext as Context?, item?.photo, photo as ImageView)
       }

    }
}
