package com.raldera.shop.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.simple.eventbus.EventBus

/**
 * Inflates attachLayoutRes() and calls updateViews() once the view exists, so the synthetic
 * views of subclasses resolve. The fragment is registered on EventBus for as long as its view
 * lives, so @Subscriber methods never run against a destroyed view.
 */
abstract class BaseFragment2 : Fragment() {

    lateinit var mContext: Context

    abstract fun attachLayoutRes(): Int

    abstract fun updateViews()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext exists only after attach. Reading it earlier throws, because it is lateinit.
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the view itself.
        return inflater.inflate(attachLayoutRes(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with unregister in onDestroyView. A recreated view registers again after the
        // previous unregister.
        EventBus.getDefault().register(this)
        updateViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
