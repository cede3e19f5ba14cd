/*
 * Serves a fixed list of fragment instances to ViewPager2, one per page. Pages come from
 * addFragment or setFragmentList, and each page returns the instance that was stored for it.
 */
package com.bf.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2Adapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity){
    /**
     * Nothing in the shown code reads titleList.
     */
    private var list = mutableListOf<Fragment>()
    private var titleList = mutableListOf<String>()

    /**
     * By default the fragment is appended. index must be between 0 and the current size, and no
     * change notification is sent.
     */
    fun addFragment(fragment: Fragment, index: Int = list.size) {
        list.add(index, fragment)
    }

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * 处理传入的fragment list
     * @param list MutableList<Fragment>?
     */
    fun setFragmentList(list: MutableList<Fragment>?){
        // A null list is ignored. Otherwise the fragments are appended to the current pages, not
        // swapped in for them.
        list?.let {
            this.list.addAll(it)
            notifyDataSetChanged()
        }
    }
}
