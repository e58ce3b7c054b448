/*
 * Base fragment that, like the activity base, inflates its binding and gets its ViewModel from the
 * subclass's type arguments. The binding is made in onCreateView. onViewCreated then takes the
 * context and ViewModel, adds the ViewModel as a fragment lifecycle observer and routes its defUI
 * events to the loading, toast and message hooks. After that it calls addObserve, initData,
 * initViews and loadData in that order. onVisible adds a one-time lazyLoadData call.
 */
package com.tormeria.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ToastUtils
import com.tormeria.common.temp.Message

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * describe：Fragment基类
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    val TAG by lazy {
        javaClass.simpleName
    }

    lateinit var mViewModel: VM
    lateinit var mBinding: VB
    lateinit var mContext: Context
    /**
     * 第一次加载
     */
    private var isFirst = true

    /**
     * Override to return true to take the ViewModel from the host activity's store, so fragments
     * in one activity that ask for the same class share one instance.
     */
    open fun isShareVM(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = createViewBinding(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = requireContext()
        mViewModel = createViewModel()

        lifecycle.addObserver(mViewModel)
        //注册UI事件
        registerDefUIChange()
        //注册LiveData观察者

        addObserve()

        initData()

        initViews()

        loadData()

        onVisible()

    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * 注册UI事件
     */
    private fun registerDefUIChange() {
        //显示弹窗
        mViewModel.defUI.showDialog.observe(viewLifecycleOwner) {
            showLoading()
        }

        //关闭弹窗
        mViewModel.defUI.dismissDialog.observe(viewLifecycleOwner) {
            dismissLoading()
        }

        //Toast
        mViewModel.defUI.toastEvent.observe(viewLifecycleOwner) {
            ToastUtils.showShort(it)
        }

        //消息事件
        mViewModel.defUI.msgEvent.observe(viewLifecycleOwner) {
            handleEvent(it)
        }
    }

    /**
     * Passes only while the lifecycle is exactly STARTED, as it is during onResume before the
     * resume event is dispatched. isFirst lives on the fragment, not the view, so lazyLoadData
     * runs once per fragment instance even if the view is recreated.
     */
    private fun onVisible() {
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            lazyLoadData()
            isFirst = false
        }
    }

    /**
     * 获取布局文件对应的viewBinding
     */
    private fun createViewBinding(inflater: LayoutInflater): VB {
        var type: Type? = null
        // 判断父类是否带泛型，是否是ParameterizedType
        if (javaClass.genericSuperclass is ParameterizedType) {
            type = javaClass.genericSuperclass
        } else {
            //得到泛型父类,获取带有泛型的父类
            type = javaClass.superclass.genericSuperclass
        }
        //参数为父类，因为需要得到泛型变量为第二个所以下标为1
        val bindingClass = (type as ParameterizedType).actualTypeArguments[1] as Class<*>
        // The single-argument inflate is used, so the root is inflated without the container as
        // parent.
        return bindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
    }

    /**
     * 获取VM
     */
    private fun createViewModel(): VM {
        var type: Type? = null
        if (javaClass.genericSuperclass is ParameterizedType) {
            type = javaClass.genericSuperclass
        } else {
            type = javaClass.superclass.genericSuperclass
        }
        // Same superclass lookup as createViewBinding. A VM argument that is not a Class falls
        // back to BaseViewModel.
        var tp = (type as ParameterizedType).actualTypeArguments[0]
        if (tp !is Class<*>) {
            tp = BaseViewModel::class.java
        }
        return if (isShareVM()) {
            ViewModelProvider(requireActivity().viewModelStore,defaultViewModelProviderFactory).get(tp as Class<VM>)
        } else {
            ViewModelProvider(this.viewModelStore,defaultViewModelProviderFactory).get(tp as Class<VM>)
        }
    }

    /**
     * 创建liveData观察者
     */
    open fun addObserve() {

    }

    // --------对ViewModel内的数据修改作出反应----------
    open fun handleEvent(msg: Message){}
    open fun showLoading(){}
    open fun dismissLoading(){}
    //初始化数据
    open fun initData() {
    }
    //初始化view
    open fun initViews() {
    }
    //加载数据
    open fun loadData(){

    }

    open fun lazyLoadData(){

    }

}
