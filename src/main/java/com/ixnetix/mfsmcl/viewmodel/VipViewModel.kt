/*
 * Holds two selection indices, each exposed as read-only LiveData. Each is backed by a private
 * MutableLiveData that only the matching setter changes.
 */
package com.ixnetix.mfsmcl.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel

class VipViewModel(private val application: Application) :
    BaseViewModel(application) {

    /**
     *选择支付的渠道
     */
    private val _paySelectedIndex=MutableLiveData<Int>(0)
    val paySelectedIndex:LiveData<Int>get()=_paySelectedIndex
    /**
     * 选择的是哪种会员方案
     */
    private val _payChooseIndex=MutableLiveData<Int>(0)
    val payChooseIndex:LiveData<Int>get()=_payChooseIndex

    fun setPayChooseIndex(index:Int){
        // Both indices start at 0. Setting value must happen on the main thread, and observers
        // then receive the new index.
        _payChooseIndex.value=index
    }
    fun setPaySelectedIndex(index: Int){
        _paySelectedIndex.value=index
    }
}
