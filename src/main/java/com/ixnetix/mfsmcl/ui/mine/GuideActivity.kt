/*
 * Runs an onboarding pager: three image pages followed by a VIP page. A Continue button moves the
 * pager one page forward and is hidden whenever the last page is shown, whether reached by tapping
 * or by swiping. Swiping back away from the last page shows the button again.
 */
package com.ixnetix.mfsmcl.ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixnetix.mfsmcl.BaseActivity
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.databinding.ActivityAppGuideBinding
import com.ixnetix.mfsmcl.fragment.GuideImgFragment
import com.ixnetix.mfsmcl.fragment.GuideVipFragment

class GuideActivity : BaseActivity() {
    lateinit var binding: ActivityAppGuideBinding

    fun initView(){
        val guideImgFragment1 = GuideImgFragment()
        guideImgFragment1.setImgResourceId(R.drawable.ic_guide_one)

        val guideImgFragment2 = GuideImgFragment()
        guideImgFragment2.setImgResourceId(R.drawable.ic_guide_two)

        val guideImgFragment3 = GuideImgFragment()
        guideImgFragment3.setImgResourceId(R.drawable.ic_guide_three)

        val guideVipFragment = GuideVipFragment()

        // The insertion order is the page order, so the VIP page sits at index fragments.size - 1,
        // which both visibility checks compare against.
        val fragments = ArrayList<Fragment>()
        fragments.add(guideImgFragment1)
        fragments.add(guideImgFragment2)
        fragments.add(guideImgFragment3)
        fragments.add(guideVipFragment)

        // With this behavior, only the visible page's fragment reaches the resumed state. The
        // others stop at started.
        val fragmentAdapter =
            object :
                FragmentPagerAdapter(
                    supportFragmentManager,
                    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
                ) {
                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }
            }
        binding.viewPager.adapter = fragmentAdapter

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // With four pages, position 3 hides the button, and any other position shows it again.
            override fun onPageSelected(position: Int) {
                binding.tvContinue.visibility =
                    if (position == fragments.size - 1) View.GONE else View.VISIBLE
            }

        })

        // For example, from page 2 nextPos is 3, which equals size - 1, so the button is hidden
        // before the pager moves.
        binding.tvContinue.setOnClickListener {
            val nextPos = binding.viewPager.currentItem + 1
            if (nextPos == fragments.size - 1) {
                binding.tvContinue.visibility = View.GONE
            }
            binding.viewPager.currentItem = nextPos
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after setContentView, because initView uses the binding's views.
        initView()
    }
}
