/*
 * Base activity that inflates its view binding and gets its ViewModel from the type arguments a
 * subclass passes. onCreate sets the status bar and portrait orientation, builds the binding, sets
 * it as content, and makes the ViewModel a lifecycle observer. It then routes the ViewModel's
 * defUI events to the loading, toast and message hooks. After that it calls initData, addObserve,
 * initViews and loadData in that order. It also applies a default configuration to its resources
 * and switches fragments by hiding and showing them.
 */
package com.tormeria.common.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.tormeria.common.temp.Message

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * describe：Activity基类:接入Jetpack
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {
    protected lateinit var TAG: String
    lateinit var mViewModel : VM
        protected set
    lateinit var mBinding : VB //viewBinding
        protected set

    lateinit var context: Context

    // Function forms of mBinding and context, for Kotlin subclasses that call the getters.
    @JvmName("mBindingOf") fun getMBinding(): VB = mBinding
    @JvmName("contextOf") fun getContext(): Context = context

    lateinit var mFragmentManager: FragmentManager

    var mFragmentTAG = "1"


    var mFragment: Fragment? = null //Fragment组管理
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TAG = javaClass.simpleName
        transparentStatusBar()
        setStatusBarColor(true)
        mFragmentManager =  supportFragmentManager
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The binding must exist before setContentView, and the ViewModel must exist before
        // addObserver and registerDefUIChange, because both are lateinit and reading them earlier
        // throws.
        mBinding = createViewBinding()
        mViewModel = createViewModel()

        setContentView(mBinding.root)

        // Assigned only after setContentView, so nothing that runs before this line may read
        // context.
        context = this

        lifecycle.addObserver(mViewModel)
        //注册UI事件
        registerDefUIChange()
        //初始化参数
        initData()

        //注册LiveData观察者
        addObserve()
        //初始化View
        initViews()

        loadData()
    }

    /**
     * 获取VM
     */
    private fun createViewModel(): VM {
        // Index 0 is the VM argument. When it is not a concrete Class, such as a type variable
        // passed on by a generic subclass, BaseViewModel is requested instead, and the cast to
        // Class<VM> is unchecked.
        var tp = getType().actualTypeArguments[0]
        if (tp !is Class<*>) {
            tp = BaseViewModel::class.java
        }
        return ViewModelProvider(viewModelStore,defaultViewModelProviderFactory).get(tp as Class<VM>)
    }

    /**
     * 获取布局文件对应的viewBinding
     */
    private fun createViewBinding(): VB {
        // Index 1 is the VB argument, and it has no fallback. The binding class's static
        // inflate(LayoutInflater) is called reflectively with a null receiver.
        val bindingClass = getType().actualTypeArguments[1] as Class<*>
        return bindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }

    /**
     * Reads the direct superclass, or the one above it when the direct one is not parameterized.
     * For example, with B : A and A : BaseActivity<MyVM, MyBinding>, an instance of B reads A's
     * superclass. A deeper chain fails the cast.
     */
    private fun getType(): ParameterizedType {
        var type: Type? = null
        // 判断父类是否带泛型，是否是ParameterizedType
        if (javaClass.genericSuperclass is ParameterizedType) {
            type = javaClass.genericSuperclass
        } else {
            //得到泛型父类,获取带有泛型的父类
            type = javaClass.superclass.genericSuperclass
        }
        return type!! as ParameterizedType
    }

    /**
     * 设置状态栏颜色
     * @param isBlack 是否为黑色
     */
    public fun setStatusBarColor(isBlack:Boolean) {
        BarUtils.setStatusBarLightMode(this, isBlack)
    }



    fun transparentStatusBar() {
        BarUtils.transparentStatusBar(this);
    }

    /**
     * 注册UI事件
     */
    private fun registerDefUIChange() {
        //显示弹窗
        mViewModel.defUI.showDialog.observe(this@BaseActivity) {
            showLoading()
        }

        //关闭弹窗
        mViewModel.defUI.dismissDialog.observe(this@BaseActivity) {
            dismissLoading()
        }

        //Toast
        mViewModel.defUI.toastEvent.observe(this@BaseActivity) {
             ToastUtils.showShort(it)
        }

        //消息事件
        mViewModel.defUI.msgEvent.observe(this@BaseActivity) {
            handleEvent(it)
        }
    }


    /**
     * 重置为默认Configuration
     */

    override fun getResources(): Resources {
        // On every call a fresh default Configuration, which has fontScale 1, is applied to the
        // resources before they are returned, so the system font size setting does not scale text
        // here.
        val displayMetrics = super.getResources().displayMetrics
        val configuration = Configuration()
        configuration.setToDefaults()
        super.getResources().updateConfiguration(configuration, displayMetrics)
        return super.getResources()
    }

    /**
     * 切换Fragment
     * @param id 放置的容器Id
     * @param index 唯一标识
     */
    open fun selectFragment(id:Int, fragment: Fragment, index:Int) {
        // Selecting the fragment that is already current does nothing.
        if (mFragment !== fragment) {

            //隐藏当前Fragment
            mFragment?.let {
                mFragmentManager.beginTransaction().hide(it).commitAllowingStateLoss()
            }
            //创建相应Fragment
            if (!fragment.isAdded&&!fragment.isVisible&&!fragment.isRemoving){
                // A fragment that is not yet added goes into container id with its index string as
                // tag, while one already added is only shown again. commitAllowingStateLoss lets
                // these run even after state is saved, but the change may then be lost on restore.
                mFragmentManager.beginTransaction().add(id, fragment,index.toString()).commitAllowingStateLoss()
            }else{
                mFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
            }
            mFragment = fragment
            mFragmentTAG = index.toString()
        }


    }


    /**
     * 创建liveData观察者
     *
     */
    open fun addObserve() {

    }

    // --------对ViewModel内的数据修改作出反应----------
    open fun handleEvent(msg: Message){}

    open fun showLoading(){}

    open fun dismissLoading(){}

    //初始化数据
    protected open fun initData() {
    }

    //初始化view
    protected open fun initViews() {
    }

    //加载数据
    protected open fun loadData(){

    }
}
