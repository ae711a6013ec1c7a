/*
 * Keeps one shared autobahn WebSocket to the IM server open, and posts incoming private chat
 * messages to EventBus as ChatRow events. The connection and the manual-close flag live in the
 * companion, so all instances and the static disconnect share them. init connects and starts a
 * Handler heartbeat, which calls init again whenever the socket has dropped, until disconnect sets
 * the manual-close flag.
 */
package com.raldera.shop.utils

import android.os.Handler
import android.util.Log
import com.google.gson.Gson
import com.raldera.shop.entity.ChatRow
import de.tavendo.autobahn.WebSocketConnection
import de.tavendo.autobahn.WebSocketException
import de.tavendo.autobahn.WebSocketHandler
import org.json.JSONObject
import org.simple.eventbus.EventBus

class ComputerWebSocketUtils  {
    /**
     * Built when the object is constructed, so setImUser must have run first or the !! throws.
     */
    var url = "ws://im-socket.example/wss/default.io?token="+CacheUtil.getImUser()!!.access_token

    var firstConn = true


    companion object {
        /**
         * 5 * 2000 = 10000 ms between heartbeat checks.
         */
        private const val HEART_BEAT_RATE = 5 * 2000L
        var isConnComputer = false
        private var isManualClose = false
        var mConnect: WebSocketConnection? = WebSocketConnection()

        /**
         * 关闭连接
         */
        fun disconnect() {
            if (mConnect != null) {
                mConnect!!.disconnect()
            }
            // The heartbeat checks this flag and stops rescheduling itself.
            isManualClose = true
            isConnComputer = false
        }

        fun sendNews(
            content: String,
            sendId: Int,
            sendUsername: String,
            sendType: String,
            sendPhoto: String,
            inGroup: Int
        ) {
            // When the socket is down the caller only gets a toast.
            if (!mConnect!!.isConnected) {
                ToastUtils.showToast("正在连接websocket")
                return
            }
        }
    }

    fun init() {
        if (mConnect!!.isConnected) {
            return
        }
        // After a manual close, firstConn is set again so that this call restarts the heartbeat.
        if (isManualClose) {
            isManualClose = false
            firstConn = true
        }
        try {
            mConnect!!.connect(url, object : WebSocketHandler() {
                override fun onOpen() {
                    firstConn = true
                    Log.e("tag", "${url}打开连接")
                    sendFirstInit()
                }

                override fun onTextMessage(payload: String) {
                    Log.e( "tag", " WebSocketUtils onTextMessage: $payload")
                    try {
                        var obj = JSONObject(payload)
                        // Only event_talk frames with talk_type 1 are handled, and their nested
                        // "data" string is parsed as a ChatRow; malformed payloads are dropped by
                        // the empty catch.
                        if (obj.has("event") && obj.optString("event") == "event_talk") {
                            val msgObj =  obj.optJSONObject("content")
                            when (msgObj.optInt("talk_type")) {
                                1 -> {
                                    val peerObj = msgObj.optString("data")
                                    val peer = Gson().fromJson(peerObj,ChatRow::class.java)
                                    EventBus.getDefault().post(peer)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onClose(code: Int, reason: String) {
                    isConnComputer = false
                    Log.e("tag", " onClose: $code|$reason")
                }
            })
        } catch (e: WebSocketException) {
            e.printStackTrace()
        }

        // removeCallbacks clears any pending run before posting, so only one heartbeat is queued.
        if (firstConn) {
            mHandler.removeCallbacks(heartBeatRunnable)
            mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE)
            firstConn = false
        }
    }

    fun sendFirstInit(){

    }





    /**
     * Handler() binds to the Looper of the constructing thread, so that thread needs one, and the
     * heartbeat runs on it.
     */
    private val mHandler = Handler()
    private val heartBeatRunnable = object : Runnable {
        override fun run() {
            if (isManualClose) {
                return
            }
            if (mConnect != null) {
                if (!mConnect!!.isConnected) {
                    this@ComputerWebSocketUtils.init()
                } else {
                    this@ComputerWebSocketUtils.firstConn = false
                }
            } else {
                // If the shared connection was cleared, a new one is created before reconnecting.
                mConnect = WebSocketConnection()
                init()
            }
            mHandler.postDelayed(this, HEART_BEAT_RATE)
        }
    }

}
