package com.tormeria.commonui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Dialog whose content is the ViewBinding named by the subclass's type argument. mBinding is
 * inflated and set as the content view in the constructor, so subclass constructors can use it.
 */
public class BaseDialog<VB extends ViewBinding> extends Dialog {

    protected VB mBinding;
    protected Context mContext;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        mBinding = inflateBinding(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
    }

    /**
     * initViews runs here, after the subclass constructor has finished, so it may read the
     * subclass's own fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
    }

    /**
     * 初始化控件，子类按需重写
     */
    public void initViews() {
    }

    /**
     * 初始化数据，子类按需重写
     */
    public void initData() {
    }

    /**
     * Walks up from the runtime class to the BaseDialog<VB> superclass and calls VB's static
     * inflate(LayoutInflater).
     */
    @SuppressWarnings("unchecked")
    private VB inflateBinding(LayoutInflater inflater) {
        Class<?> clazz = getClass();
        while (clazz != null && clazz.getSuperclass() != BaseDialog.class) {
            clazz = clazz.getSuperclass();
        }
        if (clazz == null) {
            throw new IllegalStateException("BaseDialog subclass not found");
        }
        Type type = clazz.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException(getClass().getName() + " must give BaseDialog a ViewBinding type");
        }
        Class<VB> bindingClass = (Class<VB>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class);
            return (VB) inflate.invoke(null, inflater);
        } catch (Exception e) {
            throw new IllegalStateException("inflate " + bindingClass.getName() + " failed", e);
        }
    }
}
