package com.svkj.basemvvm.base

// Stand-in for the maker's MVVM base library (com.svkj.basemvvm): an activity that inflates its data-bound layout,
// binds its view model and runs initView, initData and initListener.

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class MvvmActivity<V : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewDataBinding: V

    lateinit var mViewModel: VM

    abstract fun getViewModel(): VM

    abstract fun getBindingVariable(): Int

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    open fun initListener() {
    }

    fun <T : ViewModel> provideViewModel(clazz: Class<T>): T = ViewModelProvider(this)[clazz]

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mViewModel = getViewModel()
        mViewDataBinding.setVariable(getBindingVariable(), mViewModel)
        mViewDataBinding.lifecycleOwner = this
        mViewModel.finishEvent.observe(this) { finish() }
        initView()
        initData()
        initListener()
    }
}
