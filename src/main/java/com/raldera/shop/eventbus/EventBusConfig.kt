package com.raldera.shop.eventbus

/**
 * EventBus 事件
 */
object EventBusConfig {
    /**
     * Values for EventBusMessage.type. Sender and subscriber must use the same constant.
     */
    const val UPDATE_TASK_LIST = "update_task_list"
    const val CREATE_TRAD_ORDER = "create_trad_order"
    const val UPDATE_USER = "update_user"
    const val UPDATE_PAY_WAY = "update_pay_way"
    const val UPDATE_DYNAMIC = "update_dynamic"
    const val LOGIN_COMPLETE = "login_complete"
    const val UPDATE_PASSWORD = "update_password"
    const val TRAD_ORDER_REVOKE = "trad_order_revoke"
}
