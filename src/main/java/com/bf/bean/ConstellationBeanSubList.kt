/*
 * Inner list of ConstellationBeanSubListItem entries, one row of ConstellationBean. Each override
 * only hands the call to ArrayList, so it behaves exactly like a plain list of items while giving
 * that row a concrete type.
 */
package com.bf.bean

class ConstellationBeanSubList : ArrayList<ConstellationBeanSubListItem>() {
    override fun contains(element: ConstellationBeanSubListItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: ConstellationBeanSubListItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ConstellationBeanSubListItem): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): ConstellationBeanSubListItem {
        return super.removeAt(index)
    }

    override fun remove(element: ConstellationBeanSubListItem): Boolean {
        return super.remove(element)
    }
}
