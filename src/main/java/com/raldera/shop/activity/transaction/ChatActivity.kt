/*
 * Runs a one-to-one chat between the two sides of a trade listing, and lets the current user
 * confirm or revoke that trade. The trade item comes from the intent's "data" extra in layout().
 * initView then creates the conversation; only after that succeeds does it load history, start the
 * socket helper and send any image passed in the "sendImg" extra. Text and images are posted to
 * the server and added to the shared mListData only when the post succeeds. Rows pushed to
 * updateData are appended to the same list, and history pages are inserted at its head, so the
 * single adapter shows all three sources in order.
 */
package com.raldera.shop.activity.transaction

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.reflect.TypeToken
import com.moving.kotlin.frame.ext.loadImage
import com.caltanex.custom.ext.hideSoftKeyboard
import com.caltanex.custom.log.Log
import com.tbruyelle.rxpermissions2.RxPermissions
import com.raldera.shop.R
import com.raldera.shop.dialog.DialogPopwindow
import com.raldera.shop.entity.ChatFileBean
import com.raldera.shop.entity.ChatHistoryListBean
import com.raldera.shop.entity.ChatRow
import com.raldera.shop.entity.ConversationBean
import com.raldera.shop.entity.TradListItemBean
import com.raldera.shop.entity.UserInfoBean
import com.raldera.shop.eventbus.EventBusConfig
import com.raldera.shop.fragment.MyViewDialogFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.utils.ComputerWebSocketUtils
import com.raldera.shop.utils.GlideEngine
import com.raldera.shop.utils.ImageManager
import com.raldera.shop.utils.MathUtils
import com.raldera.shop.utils.ToastUtils
import com.raldera.shop.view.CircleImageView
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import io.reactivex.functions.Consumer

import java.io.File

import kotlinx.android.synthetic.main.activity_chat.*

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Shared mutable state (mData, mReceiveId, mRecordId, mListData) is read and written from network
 * callbacks and the event subscriber. mReceiveId and mRecordId stay 0 until createConversation and
 * getHistory set them.
 */
class ChatActivity : BaseActivity() {

    /**
     * Holds the trade item taken from the intent. Its member_id is compared with the cached user's
     * member_id to pick the role. The listing's owner sees the counterpart's to_* fields and the
     * confirm action; anyone else sees the owner's fields and the revoke action.
     */
    var mData: TradListItemBean? = null
    /**
     * Member id of the other party. It is sent as receiver_id in every IM request and is also used
     * to filter pushed rows in updateData.
     */
    var mReceiveId = 0
    /**
     * Paging cursor for history. getHistory sends it as record_id and then replaces it with the
     * server's record_id, so each pull-to-refresh asks for the next older page.
     */
    var mRecordId = 0
    /**
     * Latest profile fetched by loadUserInfo. The same object is also written to CacheUtil, which
     * every role check reads.
     */
    var userBean : UserInfoBean ?= null
    private var dialogPopwindow: DialogPopwindow? = null

    /**
     * Sets up the header, starts conversation creation, fills the order card, then wires listeners
     * and the adapter. createConversation runs asynchronously, so sends attempted before its reply
     * still carry the receiver id it has already assigned.
     */
    override fun initView() {
        initTitleNew(true, true, "转赠方")
        createConversation()
        updateUI()
        // Branches on the same owner test as updateUI, so the action taken always matches the
        // button label set there: the owner confirms and the counterpart revokes.
        this.confirmExchange.setOnClickListener { _ ->
            if (mData!!.member_id == CacheUtil.getUser()!!.member_id) {
                confirmEx()
            } else {
                chargeBackEx()
            }
        }
        this.selectPic.setOnClickListener { v -> getPermission() }
        // Dials the number currently shown in the mobile view, which updateUI has set to the
        // counterpart's number.
        this.cell.setOnClickListener { _ -> normalcallPhone(findViewById<TextView>(R.id.mobile).text.toString()) }
        // Reacts only to the IME send action. Returning false lets the editor keep its default
        // handling.
        this.inputMessage?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Checks raw length without trimming, so input made only of spaces is still sent.
                if (inputMessage?.text?.length!! > 0) {
                    sendText(inputMessage?.text.toString())
                } else {
                    ToastUtils.showToast("聊天内容不能为空")
                }
                // The keyboard is hidden after both branches, so an empty-input toast also closes
                // it.
                hideSoftKeyboard(getActivity())
            }
            false
        }
        this.recyclerview.layoutManager = LinearLayoutManager(getActivity())
        // The adapter is bound to mListData itself, so adding to that list and calling
        // notifyDataSetChanged is how every caller refreshes the view.
        mAdapter = object :
            CommonAdapter<ChatRow>(getActivity()!!, R.layout.item_chat_view, mListData) {
            override fun convert(holder: ViewHolder, row: ChatRow, position: Int) {
                // A row counts as sent when its user_id equals the cached user's member_id. Rows
                // built locally by sendText and sendImg set user_id to that id, so they land on
                // the send side.
                if (row.user_id == CacheUtil.getUser()!!.member_id) {
                    holder.setVisible(R.id.receiveLayout, false)
                    holder.setVisible(R.id.sendLayout, true)
                    // msg_type 1 is drawn as text and 2 as an image; each branch toggles both the
                    // content view and the picture view because holders are recycled.
                    if (1 == row.msg_type) {
                        holder.setText(R.id.sendContent, row.content)
                        holder.setVisible(R.id.sendContent,true)
                        holder.setVisible(R.id.sendPic,false)
                        // 以"/"开头的头像路径直接拼接在域名后
                        if (row.avatar.startsWith("/")) {
                            holder.getView<CircleImageView>(R.id.sendAvatar)
                                .loadImage("http://img.example" + row.avatar)
                        } else {
                            holder.getView<CircleImageView>(R.id.sendAvatar)
                                .loadImage("http://img.example/" + row.avatar)
                        }
                    } else if (2 == row.msg_type) {
                        holder.setVisible(R.id.sendContent,false)
                        holder.setVisible(R.id.sendPic,true)
                        if (row.avatar.startsWith("/")) {
                            holder.getView<CircleImageView>(R.id.sendAvatar)
                                .loadImage("http://img.example" + row.avatar)
                        } else {
                            holder.getView<CircleImageView>(R.id.sendAvatar)
                                .loadImage("http://img.example/" + row.avatar)
                        }
                        // For images this user just sent, file.url is the local path handed to
                        // sendImg, so the picture loads from disk rather than from the server.
                        holder.getView<ImageView>(R.id.sendPic).loadImage(row.file!!.url)
                        // Tapping a picture opens the image viewer with a one-item list starting
                        // at index 0.
                        holder.getView<ImageView>(R.id.sendPic).setOnClickListener { view ->
                            val imgList = ArrayList<String>()
                            imgList.add(row.file!!.url)
                            ImageManager.getInstance().displayImage(mContext, imgList, 0)
                        }
                    }
                    holder.setText(R.id.sendContent, row.content)
                } else {
                    // Received rows always load the receive avatar first, using the same
                    // leading-slash rule as the send side.
                    holder.setVisible(R.id.receiveLayout, true)
                    holder.setVisible(R.id.sendLayout, false)
                    if (row.avatar.startsWith("/")) {
                        holder.getView<CircleImageView>(R.id.receiveAvatar)
                            .loadImage("http://img.example" + row.avatar)
                    } else {
                        holder.getView<CircleImageView>(R.id.receiveAvatar)
                            .loadImage("http://img.example/" + row.avatar)
                    }
                    if(1 == row.msg_type){
                        holder.setVisible(R.id.receiveContent,true)
                        holder.setVisible(R.id.receivePic,false)
                        holder.setText(R.id.receiveContent, row.content)
                    }else if(2 == row.msg_type){
                        holder.setVisible(R.id.receiveContent,false)
                        holder.setVisible(R.id.receivePic,true)
                        holder.getView<ImageView>(R.id.receivePic).loadImage(row.file!!.url)
                        holder.getView<ImageView>(R.id.receivePic).setOnClickListener { view ->
                            val imgList = ArrayList<String>()
                            imgList.add(row.file!!.url)
                            ImageManager.getInstance().displayImage(mContext, imgList, 0)
                        }
                    }
                }
            }
        }
        this.recyclerview.adapter = mAdapter
        // Pull-to-refresh is the only way to page older history; load-more is turned off below.
        refreshLayout.setOnRefreshListener {
            getHistory()
        }
        this.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * Reads the intent extras while returning the layout id. A missing "data" extra makes the
     * non-null cast throw here.
     */
    override fun layout(): Int {
        mData = intent.getSerializableExtra("data") as TradListItemBean
        // A pending image path is only stored at this point; it is sent later, once
        // createConversation succeeds.
        if(intent.hasExtra("sendImg")){
            sendImageUrl = intent.getStringExtra("sendImg").toString()
        }
        return R.layout.activity_chat
    }

    /**
     * Fills the order card from mData for the current role. Views are assigned in sequence, so an
     * exception part-way leaves the views after it unchanged, because the catch is empty.
     */
    private fun updateUI() {
        try {
            name.text = mData!!.nickname
            mobile.text = mData!!.mobile
            // Shows price and quantity as "price*quantity". The total is price parsed as a Double
            // times quantity, rounded to 2 places: for example price "2.5" and quantity 3 display
            // as "2.5*3" with a total of 7.5. A non-numeric price throws here and stops the rest
            // of the update.
            content.text = mData!!.price + "*" + mData!!.quantity
            val v = mData!!.price.toDouble() * mData!!.quantity
            priceAll.text = "总价" + MathUtils.round(v, 2)
            // The owner branch switches name, mobile and avatar to the to_* fields and uses the
            // confirm label. The other branch keeps the owner's own fields and uses the revoke
            // label.
            if (mData!!.member_id == CacheUtil.getUser()!!.member_id) {
                title_name.text = mData!!.to_nickname + "(求赠方)"
                orderbg.setBackgroundResource(R.mipmap.icon_chat_order_bg)
                name.text = mData!!.to_nickname
                avatar.loadImage("http://img.example/" + mData!!.to_img)
                mobile.text = mData!!.to_mobile
                confirmExchange.text = "确认交换"
            } else {
                title_name.text = "转赠方"
                name.text = mData!!.nickname
                confirmExchange.text = "撤回交换"
                mobile.text = mData!!.mobile
                avatar.loadImage("http://img.example/" + mData!!.img)
                orderbg.setBackgroundResource(R.mipmap.icon_chat_order_four_radius)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Every resume reloads the profile, so the cached member_id used by the role checks and the
     * chat rows is refreshed.
     */
    override fun onResume() {
        super.onResume()
        loadUserInfo()
    }

    private var mAdapter: CommonAdapter<ChatRow>? = null
    /**
     * The same code is passed to Matisse in pickImage and matched in onActivityResult.
     */
    var REQUEST_CODE_CHOOSE = 0x01
    /**
     * Sent as talk_type in the create, send and history requests; nothing in this class changes it
     * from 1.
     */
    var mChatType = 1

    /**
     * Kept oldest first: history pages are inserted at index 0, while sent and pushed rows are
     * appended at the end.
     */
    var mListData = ArrayList<ChatRow>()

    /**
     * Image path from the "sendImg" extra, waiting for the conversation. It is cleared once sent
     * so a later success callback does not send it again.
     */
    var sendImageUrl = ""

    /**
     * Closes the socket connection that the createConversation success callback opened.
     */
    override fun onDestroy() {
        super.onDestroy()
        ComputerWebSocketUtils.disconnect()
    }

    /**
     * Posts the text with receiver_id and talk_type. Only the success callback clears the input
     * and appends a row, so a failed send keeps the typed text and adds nothing.
     */
    private fun sendText(msg: String) {
        val sendJson = CommonJson.getPublicPara("")
        sendJson?.put("receiver_id", mReceiveId)
        sendJson?.put("talk_type", mChatType)
        sendJson?.put("text", msg)
        ModelSuperImpl.netWork()
            .gankImPost(
                false, ParamsBuilder.build().json(sendJson.toString()).context(getActivity())
                    .command(10024).type(object : TypeToken<ResponModel<String>>() {

                    }.type),
                SystemConst.IM_SEND_TEXT,
                object : NetWorkListener {
                    override fun onNetCallBack(command: Int, result: Any?) {
                        Log.d("-------IM----TXT发送成功")
                        inputMessage.setText("")
                        // The row is built from cached user data rather than the server reply. Its
                        // user_id is the current member, so convert draws it on the send side.
                        mListData.add(
                            ChatRow(
                                CacheUtil.getUser()!!.headimg,
                                msg,
                                null,
                                -999,
                                1,
                                CacheUtil.getUser()!!.nickname,
                                mReceiveId,
                                1,
                                CacheUtil.getUser()!!.member_id
                            )
                        )
                        mAdapter!!.notifyDataSetChanged()
                        // Scrolls to the new last index so the message just sent is visible.
                        recyclerview.scrollToPosition(mListData.size - 1)
                    }

                    override fun onError(code: Int) {
                        ToastUtils.showToast("消息发送失败")
                    }
                })
    }

    /**
     * Uploads the file at the given path as multipart field "image", with receiver_id and
     * talk_type as string params.
     */
    private fun sendImg(url: String) {
        val sendMap = java.util.HashMap<String, String>()
        sendMap["receiver_id"] = mReceiveId.toString()
        sendMap["talk_type"] = mChatType.toString()
        val imgList = ArrayList<File>()
        imgList.add(File(url))
        ModelSuperImpl.netWork()
            .uploadIMPic(
                ParamsBuilder.build()
                    .params(sendMap)
                    .context(getActivity())
                    .command(10025)
                    .type(object : TypeToken<ResponModel<String>>() {

                    }.type),
                SystemConst.IM_SEND_IMG,
                "image",
                imgList,
                object : NetWorkListener {

                    override fun onNetCallBack(command: Int, result: Any?) {
                        Log.d("-------IM----IMAGE发送成功")
                        // Builds a local image row whose ChatFileBean url is the local path, which
                        // the adapter then loads directly.
                        mListData.add(
                            ChatRow(
                                CacheUtil.getUser()!!.headimg,
                                "",
                                ChatFileBean(
                                    -999,
                                    url,
                                    url,
                                    CacheUtil.getUser()!!.member_id
                                ),
                                -999, 2,
                                CacheUtil.getUser()!!.nickname,
                                mReceiveId,
                                1,
                                CacheUtil.getUser()!!.member_id
                            )
                        )
                        mAdapter!!.notifyDataSetChanged()
                        recyclerview.scrollToPosition(mListData.size - 1)
                    }

                    override fun onError(code: Int) {
                        Log.d("-------IM----IMAGE发送成功")
                    }
                })
    }

    /**
     * Requests up to 50 rows before the current record_id cursor for this partner and talk type.
     */
    private fun getHistory() {
        val sendJson = CommonJson.getPublicPara("")
        sendJson?.put("receiver_id", mReceiveId)
        sendJson?.put("talk_type", mChatType)
        sendJson?.put("record_id", mRecordId)
        sendJson?.put("limit", 50)
        ModelSuperImpl.netWork()
            .gankImPost(
                false,
                ParamsBuilder.build()
                    .json(sendJson.toString())
                    .context(getActivity()).command(10026)
                    .type(object :
                        TypeToken<ResponModel<ChatHistoryListBean>>() {
                    }.type),
                SystemConst.IM_CHAT_HISTORY,
                object : NetWorkListener {
                    override fun onNetCallBack(command: Int, result: Any?) {
                        Log.d("-------IM----历史记录获取成功")
                        val res = result as ChatHistoryListBean
                        // The cursor is advanced before checking rows, so an empty page still
                        // moves it to the server's value.
                        mRecordId = res.record_id
                        if (res.rows != null && res.rows.size > 0) {
                            // The first page fills an empty list in order. Later, older pages go
                            // to the head: with 10 rows shown and 50 returned, the new rows take
                            // positions 0–49 and the old ones shift to 50–59.
                            if (mListData.size == 0) {
                                mListData.addAll(
                                    res.rows
                                )
                            } else {
                                mListData.addAll(
                                    0,
                                    res.rows
                                )
                            }
                            mAdapter!!.notifyDataSetChanged()
                        }
                        // Stops the refresh indicator on every success, including empty pages.
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMore()
                    }

                    override fun onError(code: Int) {

                    }
                })
    }

    /**
     * Works out mReceiveId from the trade's two member ids, then opens the conversation with that
     * receiver.
     */
    private fun createConversation() {
        val sendJson = CommonJson.getPublicPara("")
        // 会话对象为交易中的另一方
        if (CacheUtil.getUser()!!.member_id == mData!!.member_id) {
            mReceiveId = mData!!.to_member_id
        } else {
            mReceiveId = mData!!.member_id
        }
        sendJson?.put("receiver_id", mReceiveId)
        sendJson?.put("talk_type", mChatType)
        ModelSuperImpl.netWork()
            .gankImPost(
                false, ParamsBuilder.build().json(sendJson.toString())
                    .context(getActivity())
                    .command(10023).type(object :
                        TypeToken<ResponModel<ConversationBean>>() {
                    }.type),
                SystemConst.IM_CREATE_CONVERSATION,
                object : NetWorkListener {
                    override fun onNetCallBack(command: Int, result: Any?) {
                        Log.d("-------IM----会话创建成功")
                        // History loading, the socket helper and the pending image all wait for
                        // this success, so none of them runs before the conversation exists.
                        getHistory()
                        val computerWebSocketUtils =
                            ComputerWebSocketUtils()
                        computerWebSocketUtils.init()
                        // Sends the image from the intent exactly once, then clears the field.
                        if (sendImageUrl.isNotEmpty()) {
                            sendImg(sendImageUrl)
                            sendImageUrl = ""
                        }
                    }

                    override fun onError(code: Int) {
                        ToastUtils.showToast("会话创建失败")
                        // When creation fails, text input and picture picking are disabled, so no
                        // message can be sent on this screen.
                        inputMessage.isEnabled = false
                        selectPic.isEnabled = false
                    }
                }
            )
    }

    /**
     * Opens a dialog that collects a captcha id, a captcha code and a pay password. Submitting it
     * posts them with the trade's tid to the revoke endpoint.
     */
    private fun chargeBackEx() {
        MyViewDialogFragment(getActivity()!!, MyViewDialogFragment.ACTION_TRAD_FALMES_PWD_CODE).also {
            it.setCreateOrderInputPwdCodeListener(object : MyViewDialogFragment.CreateOrderInputPwdCodeListener {
                override fun check(codeId: String, codeStr: String, pwd: String) {
                    // 撤销
                    val sendJson = CommonJson.getPublicPara("")
                    sendJson?.put("tid", mData!!.tid)
                    sendJson?.put("captcha_code", codeStr)
                    sendJson?.put("captcha_id", codeId)
                    sendJson?.put("pay_password", pwd)
                    ModelSuperImpl.netWork()
                        .gankPost(
                            false, ParamsBuilder.build().json(sendJson.toString())
                                .context(getActivity())
                                .command(10019).type(object :
                                    TypeToken<ResponModel<String>>() {
                                }.type),
                            SystemConst.TRAD_ORDER_REVOKE,
                            object : NetWorkListener {
                                override fun onNetCallBack(command: Int, result: Any?) {
                                    // After success the action button is hidden and chat input is
                                    // disabled. The status then reads revoked, and an update event
                                    // is posted so list screens listening for UPDATE_TASK_LIST can
                                    // reload.
                                    confirmExchange.visibility = View.GONE
                                    orderbg.setBackgroundResource(R.mipmap.icon_chat_order_four_radius)
                                    inputMessage.isEnabled = false
                                    selectPic.isEnabled = false
                                    status.text = "已撤销"
                                    EventBus.getDefault().post(EventBusConfig.UPDATE_TASK_LIST)
                                }

                                override fun onError(code: Int) {

                                }
                            }
                        )
                }
            })
        }.show(supportFragmentManager, "mdf")
    }

    /**
     * Same dialog and payload as chargeBackEx, but posts to the confirm endpoint and marks the
     * status as completed.
     */
    private fun confirmEx() {
        MyViewDialogFragment(getActivity()!!, MyViewDialogFragment.ACTION_TRAD_FALMES_PWD_CODE).also {
            it.setCreateOrderInputPwdCodeListener(object : MyViewDialogFragment.CreateOrderInputPwdCodeListener {
                override fun check(codeId: String, codeStr: String, pwd: String) {
                    val sendJson = CommonJson.getPublicPara("")
                    sendJson?.put("tid", mData!!.tid)
                    sendJson?.put("captcha_code", codeStr)
                    sendJson?.put("captcha_id", codeId)
                    sendJson?.put("pay_password", pwd)
                    ModelSuperImpl.netWork()
                        .gankPost(
                            false, ParamsBuilder.build().json(sendJson.toString())
                                .context(getActivity())
                                .command(10019).type(object :
                                    TypeToken<ResponModel<String>>() {
                                }.type),
                            SystemConst.TRAD_ORDER_CONFIRM,
                            object : NetWorkListener {
                                override fun onNetCallBack(command: Int, result: Any?) {
                                    confirmExchange.visibility = View.GONE
                                    orderbg.setBackgroundResource(R.mipmap.icon_chat_order_four_radius)
                                    inputMessage.isEnabled = false
                                    selectPic.isEnabled = false
                                    status.text = "已完成"
                                    EventBus.getDefault().post(EventBusConfig.UPDATE_TASK_LIST)
                                }

                                override fun onError(code: Int) {
                                }
                            }
                        )
                }
            })
        }.show(supportFragmentManager, "mdf")
    }

    /**
     * Requests storage and camera permissions together. RxPermissions' request emits true only
     * when all three are granted, and only then does the picker open.
     */
    private fun getPermission() {
        RxPermissions(this).request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        )
            .subscribe(object : Consumer<Boolean> {
                override fun accept(aBoolean: Boolean?) {
                    if (aBoolean == true) {
                        pickImage()
                    } else {
                        ToastUtils.showToast("请打开相机权限")
                    }
                }
            })
    }


    /**
     * Opens the Matisse picker for a single image, with camera capture saved through the app's
     * file provider authority.
     */
    @SuppressLint("CheckResult")
    fun pickImage() {
        Matisse.from(this)
            .choose(MimeType.ofImage(), false)
            .countable(true)
            .maxSelectable(1)
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.raldera.shop.fileprovider"))
            .restrictOrientation(-1)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .forResult(REQUEST_CODE_CHOOSE)
    }

    /**
     * Only one image can be selected, so the first returned path is sent straight away.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val path = Matisse.obtainPathResult(data)
            sendImg(path[0])
        }
    }

    /**
     * Shared between normalcallPhone, which sets it, and callPhone, which dials it after the popup
     * is confirmed.
     */
    var phoneNum = ""

    /**
     * Shows a confirm popup with the number. The actual dial happens in onClickListener when the
     * sure button is tapped.
     */
    private fun normalcallPhone(mobile: String?) {
        phoneNum = mobile!!
        dialogPopwindow = DialogPopwindow(getActivity(), onClickListener, "呼叫  " + phoneNum, "取消", "确定")
        dialogPopwindow!!.showAtLocation(parentView, Gravity.CENTER, 0, 0)
    }

    /**
     * Posts only the common parameters and stores the returned profile.
     */
    private fun loadUserInfo() {
        val sendJson = CommonJson.getPublicPara("")
        ModelSuperImpl.netWork()
            .gankPost(
                false,
                ParamsBuilder.build()
                    .json(sendJson.toString())
                    .context(getActivity())
                    .command(72)
                    .type(object : TypeToken<ResponModel<UserInfoBean?>?>() {
                    }.type),
                SystemConst.UPDATE_USER,
                object : NetWorkListener {
                    override fun onNetCallBack(
                        command: Int,
                        result: Any?
                    ) {
                        // Both the field and the CacheUtil user are overwritten by the response.
                        userBean = result as UserInfoBean?
                        CacheUtil.setUser(userBean)
                    }

                    override fun onError(code: Int) {}
                })
    }

    /**
     * Handles the popup's two buttons: cancel only dismisses it, while sure dismisses it and
     * dials. Other view ids are ignored.
     */
    var onClickListener = View.OnClickListener { v ->
        when (v!!.id) {
            R.id.cancel_tv ->
                dialogPopwindow?.dismiss()
            R.id.sure_tv ->{
                dialogPopwindow?.dismiss()
                callPhone()
            }
            else -> {
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
     */
    fun callPhone() {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    /**
     * Receives ChatRow objects through the event bus and appends them to the same mListData used
     * by the send callbacks, so incoming and outgoing rows interleave in arrival order.
     */
    @Subscriber
    fun updateData(row: ChatRow) {
        // Pushed rows are added only when the current user is the receiver; rows this user sent
        // are already added by the send callbacks. The sender must also be the chat partner
        // mReceiveId.
        if (row.receiver_id == CacheUtil.getUser()!!.member_id && row.user_id == mReceiveId) {
            // 添加数据 并刷新列表
            mListData.add(row)
            // Redraws the list and scrolls to the new last row, the same way the send callbacks
            // do.
            mAdapter!!.notifyDataSetChanged()
            recyclerview.scrollToPosition(mListData.size - 1)
        }
    }
}
