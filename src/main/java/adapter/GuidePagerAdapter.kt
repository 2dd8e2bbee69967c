/*
 * Backs a ViewPager with the given fragments, indexed by position. The count is the list size, so
 * positions run from 0 to size minus 1.
 */
package adapter

import android.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * One page per pair, in list order: first names the page, second is its fragment. Only the page on
 * screen is resumed.
 */
class GuidePagerAdapter(
    fm: FragmentManager,
    private val pages: List<Pair<String, Fragment>>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = pages[position].second

    override fun getCount(): Int = pages.size
}
