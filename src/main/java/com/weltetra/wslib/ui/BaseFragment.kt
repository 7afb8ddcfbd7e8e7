/*
 * Turns a subclass's ViewBinding type argument into its inflated view and runs its setup. onAttach
 * keeps the context, and onCreate lets WRouter inject into the fragment. onCreateView finds the
 * binding class by reflection and calls its static inflate(LayoutInflater, ViewGroup, boolean).
 * onViewCreated wires clicks through ClickBind and then calls initView and initData in that order,
 * so both hooks can use viewBind.
 */
package com.weltetra.wslib.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.weltetra.wslib.ClickBind
import com.weltetra.wslib.ClickListener
import com.weltetra.wslib.WRouter
import java.lang.reflect.ParameterizedType

/**
 * A fragment whose view is its ViewBinding T, read from the direct superclass's type argument
 * (class XFrag : BaseFragment<XBinding>()). initView and then initData run once the view exists.
 */
open class BaseFragment<T : ViewBinding> : Fragment(), ClickListener {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBind: T
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WRouter.inject(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the direct superclass is read, so a subclass must extend BaseFragment<SomeBinding>
        // itself; otherwise these casts fail.
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        viewBind = bindingClass.getDeclaredMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as T
        return viewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ClickBind.bind(this, view)
        initView()
        initData()
    }

    open fun initView() {}

    open fun initData() {}

    override fun clickIds(): IntArray = intArrayOf()

    override fun clickView(): Array<View> = arrayOf()
}
