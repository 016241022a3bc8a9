package com.ixnetix.mfsmcl.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment

/**
 * One onboarding page: a full-page picture.
 */
class GuideImgFragment : Fragment() {
    private var imgResourceId = 0

    fun setImgResourceId(id: Int) {
        imgResourceId = id
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val imageView = ImageView(requireContext())
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(imgResourceId)
        return imageView
    }
}
