package com.ixnetix.mfsmcl.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixnetix.mfsmcl.databinding.WindowScanRecognizeGuidBinding
import com.ixnetix.mfsmcl.ui.scan.enumType.RecognizeType
import razerdp.basepopup.BasePopupWindow

/**
 * Asks which of the five kinds of thing to recognise; submit closes it and reports the choice.
 */
class ScanRecognizeGuidWindow constructor(val context: Context) : BasePopupWindow(context) {
    private val binding by lazy { WindowScanRecognizeGuidBinding.inflate(LayoutInflater.from(context)) }
    private var recognizeTypeCallback: (RecognizeType) -> Unit = {}
    private var recognizeType: RecognizeType = RecognizeType.GENERAL

    init {
        setPopupGravity(Gravity.CENTER)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(binding.root)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        binding.run {
            general.setOnClickListener { setRecognizeType(RecognizeType.GENERAL) }
            plant.setOnClickListener { setRecognizeType(RecognizeType.PLANT) }
            ingredient.setOnClickListener { setRecognizeType(RecognizeType.INGREDIENT) }
            animal.setOnClickListener { setRecognizeType(RecognizeType.ANIMAL) }
            dish.setOnClickListener { setRecognizeType(RecognizeType.DISH) }
            submit.setOnClickListener {
                dismiss()
                recognizeTypeCallback.invoke(recognizeType)
            }
        }
        setRecognizeType(recognizeType)
    }

    fun setRecognizeTypeCallback(callback: (RecognizeType) -> Unit) {
        recognizeTypeCallback = callback
    }

    private fun setRecognizeType(recognizeType: RecognizeType) {
        this.recognizeType = recognizeType
        binding.general.isSelected = recognizeType == RecognizeType.GENERAL
        binding.plant.isSelected = recognizeType == RecognizeType.PLANT
        binding.ingredient.isSelected = recognizeType == RecognizeType.INGREDIENT
        binding.animal.isSelected = recognizeType == RecognizeType.ANIMAL
        binding.dish.isSelected = recognizeType == RecognizeType.DISH
    }
}
