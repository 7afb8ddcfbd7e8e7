/*
 * Base activity that builds its content from a ViewBinding type argument, a data-binding layout or
 * a plain view or layout id, chosen by overridable flags. onCreate sets the content, binds clicks,
 * styles the status bar and optionally registers with EventBus. onPostCreate then calls initView
 * and initData once, and the first onResume calls loadData once, so subclasses can use viewBind in
 * those hooks. Touch dispatch hides the soft keyboard on outside taps, and getResources applies a
 * configured font scale.
 */
package com.galnevel.electrical.ui.activity

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

import com.weltetra.wslib.BaseConfig
import com.weltetra.wslib.ClickBind
import com.weltetra.wslib.ClickListener
import com.weltetra.wslib.WRouter
import com.weltetra.wslib.WSUtils
import com.weltetra.wslib.net.Logs
import com.weltetra.wslib.net.NetConfig
import com.weltetra.wslib.net.model.ViewModelFactory
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.noober.background.BackgroundLibrary

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import org.greenrobot.eventbus.EventBus

open class BaseActivity<T : ViewBinding> : AppCompatActivity(), ClickListener {

    /**
     * Set only in the two binding branches of onCreate; on the plain-layout path it stays
     * uninitialized, which is why onDestroy checks isInitialized.
     */
    lateinit var viewBind: T
    private var hasPostCreate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so an override must not rely on anything that super.onCreate
        // sets up.
        initObj()
        super.onCreate(savedInstanceState)
        Logs.d("Base", this.javaClass.simpleName + "  onCreate")

        if (isDataBind()) {
            // Unchecked cast: contentViewId must name a data-binding layout whose generated class
            // matches T.
            viewBind = DataBindingUtil.setContentView<ViewDataBinding>(this, contentViewId()) as T
            val vm = viewModel()
            vm?.let {
                try {
                    // The lookup needs a setViewModel parameter type exactly equal to vm's runtime
                    // class; otherwise NoSuchMethodException is caught and printed, and no view
                    // model is set.
                    viewBind.javaClass.getDeclaredMethod("setViewModel", vm::class.java)
                        .invoke(viewBind, vm)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            ClickBind.bind(this, viewBind.root)

        } else if (isBind()) {
            // Reads the first type argument of the direct generic superclass, e.g.
            // ActivityDocxBinding for DocxActivity. A subclass of a subclass has a
            // non-parameterized superclass, and this cast throws.
            val bindingClass: Type? = (javaClass.genericSuperclass as ParameterizedType)
                .actualTypeArguments[0]

            // The generated static inflate(LayoutInflater) is invoked with a null receiver because
            // it is static.
            val method: Method = (bindingClass as Class<*>).getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java
            )

            viewBind = method.invoke(null, layoutInflater) as T
            setContentView(viewBind.root)
            ClickBind.bind(this, viewBind.root)

        } else {
            // contentView wins over contentViewId, and an id of 0 means no content; contentView is
            // called twice, so an override should return the same view each time.
            if (contentView() != null) {
                setContentView(contentView()!!)
            } else if (contentViewId() != 0) {
                setContentView(contentViewId())
            }
        }
        setStatusBarLightMode(statusBarLightMode())


        if (isEvent()) {
            EventBus.getDefault().register(this)
        }

        if (backgroundInject()) {
            BackgroundLibrary.inject(this)
        }
        // Defaults to true, so navigation bar padding is applied unless a subclass opts out.
        if(enableImmersiveMode()){
            WSUtils.applyNavigationBarPadding(this)
        }
    }

    /**
     * Not called from onCreate; a subclass calls it to pad content by the bottom inset and consume
     * the insets so children do not apply them again.
     */
    protected fun immersiveMode() {
        findViewById<View>(android.R.id.content).setOnApplyWindowInsetsListener { v, insets ->
            v.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            insets.consumeSystemWindowInsets()
        }
    }

    open fun enableImmersiveMode(): Boolean {
        return true
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (!touchHideSoftInput()) return super.dispatchTouchEvent(ev)
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            // A down-tap outside the focused EditText clears focus and hides the keyboard, then
            // falls through so the tapped view still gets the event.
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                    KeyboardUtils.hideSoftInput(this)
                }
            } else {
                // With no EditText focused, a visible keyboard swallows the down event: the first
                // tap only hides the keyboard and reaches no view.
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this)
                    return true
                }
            }
        }

        // The window gets the event first. Only if the window leaves it unhandled does the
        // activity's own onTouchEvent get it, as in Activity.dispatchTouchEvent.
        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        // A null event returns false.
        return ev != null && onTouchEvent(ev)
    }

    open fun touchHideSoftInput(): Boolean {
        return true
    }

    open fun backgroundInject(): Boolean {
        return false
    }

    open fun isEvent(): Boolean {
        return false
    }

    open fun initObj() {
        WRouter.inject(this)
    }

    /**
     * Data binding is checked first, so a subclass reaches the plain-layout path only by returning
     * false here and leaving isDataBind false.
     */
    open fun isBind(): Boolean {
        return true
    }

    open fun isDataBind(): Boolean {
        return false
    }

    protected open fun viewModel(): ViewModel? {
        return null
    }

    open fun contentViewId(): Int {
        return 0
    }

    open fun contentView(): View? {
        return null
    }

    override fun clickIds(): IntArray {
        return intArrayOf()
    }

    override fun clickView(): Array<View> {
        return arrayOf()
    }

    open fun initView() {

    }

    open fun initData() {}

    open fun loadData() {}

    open fun statusBarLightMode(): Boolean {
        return true
    }

    fun fontScale(): Float {
        // -1 means no override; it stays -1 unless NetConfig.instance is a BaseConfig.
        var fontScale = -1f
        if (NetConfig.instance is BaseConfig) {
            fontScale = (NetConfig.instance as BaseConfig).fontScale()
        }
        return fontScale
    }

    // 按配置的字体缩放比例覆盖系统字体大小
    @SuppressLint("ResourceType")
    override fun getResources(): Resources {
        var res = super.getResources()
        // With no configured scale, the framework resources come back unchanged.
        if (null == res || fontScale() == -1f) return super.getResources()
        res.configuration?.let {
            // Writes the configured scale into the resources' configuration on every call; e.g.
            // 1.2 renders sp text 20% larger.
            if (it.fontScale != fontScale()){
                it.fontScale = fontScale()
            }
        }
        res.updateConfiguration(res.configuration, res.displayMetrics)
        return res
    }

    private fun setStatusBarLightMode(isLightMode: Boolean) {
        BarUtils.transparentStatusBar(this) // 设置状态栏透明
        BarUtils.setStatusBarLightMode(this, isLightMode);// 设置状态栏亮色模式
    }

    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        return ViewModelFactory.viewModel(this, modelClass)
    }

    private var hasResume = false

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (!hasPostCreate) {
            initView()
            initData()
            hasPostCreate = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume loads data; later resumes after pause do not reload.
        if (!hasResume) {
            loadData()
            hasResume = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isEvent()) {
            EventBus.getDefault().unregister(this)
        }
        Logs.d("Base", this.javaClass.simpleName + "  onDestroy")
        // Only data binding has an unbind step; plain view bindings need no cleanup.
        if (this::viewBind.isInitialized && viewBind is ViewDataBinding) {
            (viewBind as ViewDataBinding).unbind()
        }
    }
}
