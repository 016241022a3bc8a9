/*
 * Shows one page at a time in main_container, chosen by the tapped tab's position; Home can jump
 * to Mine through a callback that reuses that index.
 */
package com.ixnetix.mfsmcl

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixnetix.mfsmcl.ui.history.HistoryFragment
import com.ixnetix.mfsmcl.ui.home.HomeFragment
import com.ixnetix.mfsmcl.ui.mine.GuideActivity
import com.ixnetix.mfsmcl.ui.mine.MineFragment
import com.ixnetix.mfsmcl.utils.SharePreferenceUtils
import com.ixnetix.mfsmcl.utils.Utils

/**
 * The launcher screen: the Home, History and Mine tabs. The first start opens the onboarding
 * once. A tab's page is made anew each time it is chosen, so History lists the latest exports.
 */
class MainActivity : BaseActivity() {
    private lateinit var tabs: List<TextView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        setContentView(R.layout.activity_main)
        // The list order fixes the indexes 0, 1 and 2; the !! throws if the layout lacks any of
        // these ids.
        tabs = listOf(R.id.tab_home, R.id.tab_history, R.id.tab_mine).map { findViewById<TextView>(it)!! }
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { selectTab(index) } }
        selectTab(0)
        // The flag is saved before the guide opens, so leaving the guide early still counts as
        // seen.
        if (!SharePreferenceUtils.getAppStart(this)) {
            SharePreferenceUtils.saveAppStart(this, true)
            startActivity(Intent(this, GuideActivity::class.java))
        }
    }

    private fun selectTab(index: Int) {
        val page: Fragment = when (index) {
            // Each new Home needs the callback again; 2 is Mine's position in tabs.
            0 -> HomeFragment().also { it.switchToMineCallback = { selectTab(2) } }
            1 -> HistoryFragment()
            else -> MineFragment()
        }
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
        // commitNow swaps the page at once, and replace removes the previous one.
        supportFragmentManager.beginTransaction().replace(R.id.main_container, page).commitNow()
    }
}
