/*
 * Outer list whose rows are ConstellationBeanSubList lists. Each override only hands the call to
 * ArrayList, so it behaves like a plain list; the named subclass gives this two-level list a
 * concrete type of its own.
 */
package com.bf.bean

class ConstellationBean : ArrayList<ConstellationBeanSubList>() {
    override fun contains(element: ConstellationBeanSubList): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: ConstellationBeanSubList): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ConstellationBeanSubList): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): ConstellationBeanSubList {
        return super.removeAt(index)
    }

    override fun remove(element: ConstellationBeanSubList): Boolean {
        return super.remove(element)
    }
}
