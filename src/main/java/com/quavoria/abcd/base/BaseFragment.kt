/*
 * Runs lazyInit and registers with the EventBus on the first onResume while visible. onDestroyView
 * unregisters and clears isLoaded, so a recreated view initializes again.
 */
package com.quavoria.abcd.base

import androidx.fragment.app.Fragment
import org.simple.eventbus.EventBus

abstract class BaseFragment : Fragment() {
    /**
     * 是否加载完成
     */
    private var isLoaded: Boolean = false

    override fun onResume() {
        super.onResume()
        // 判断是否已加载 && 是否隐藏
        if (!isLoaded && !isHidden) {
            lazyInit()
            EventBus.getDefault().register(this)
            isLoaded = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
        EventBus.getDefault().unregister(this)
    }

    /**
     * 懒加载
     */
    abstract fun lazyInit()

}
