package com.svkj.basemvvm.base

// Stand-in for the maker's MVVM base library (com.svkj.basemvvm): the view model every screen's model extends.

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import lib.mvvm.base.binding.command.BindingCommand

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set by clickBack; the screen that owns this model (MvvmActivity) finishes when it fires.
     */
    val finishEvent = MutableLiveData<Boolean>()

    /**
     * The back arrow of a bound layout: ends the screen.
     */
    @JvmField
    val clickBack = BindingCommand<Any> { finishEvent.value = true }
}
