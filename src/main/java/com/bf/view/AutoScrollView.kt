/*
 * Lays out adapter-supplied item views side by side in a horizontal scroll view and tracks one
 * selected item. Setting a non-null adapter rebuilds the row inside a single LinearLayout and, on
 * a later post, marks selectedIndex as selected. A tap updates every item through updateView,
 * reports the index through onSelected and scrolls that item to the centre. select does the same
 * visual update and scroll for code-driven changes, without calling onSelected.
 */
package com.bf.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.core.view.children

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

open class AutoScrollView : HorizontalScrollView, View.OnClickListener {

    interface  Adapter{
         fun getItemWidth():Int
         fun getCount():Int
         fun getView(index:Int):View
         fun updateView(view: View, selected:Boolean)
         fun onSelected(index: Int)
    }

     var adapter: Adapter? = null
        set(value){
            if(value == null) return
            field=value
            initAll();
        }
    /**
     * Set this before assigning the adapter to choose the initially selected item; an index with
     * no child selects nothing.
     */
    var selectedIndex=0
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    private fun initAll() {
        initLinearLayout();
    }
    private val linearLayout:LinearLayout by lazy {
        LinearLayout(context).apply {
            orientation=LinearLayout.HORIZONTAL
            gravity=Gravity.CENTER
        }
    }

    private  fun  initLinearLayout(){
        // Detaching first lets the row be re-added when the adapter is replaced; addView throws
        // for a view that already has a parent.
        if(linearLayout.parent is ViewGroup) (linearLayout.parent as ViewGroup).removeView(linearLayout)
        linearLayout.removeAllViews()

        val adapter= adapter!!
      addView(linearLayout, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT))

       for(i in 0 until adapter.getCount()){
           val itemView= adapter.getView(i);
           itemView.setOnClickListener(this);
           linearLayout.addView(itemView, adapter.getItemWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
       }
        // Posted so the selection is applied after the children are attached.
        post {
            val childView=linearLayout.getChildAt(selectedIndex);
            if(childView!=null) {
                adapter.updateView(childView, true)
                adapter.onSelected(selectedIndex)
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val adapter= adapter!!
        linearLayout.children.forEach {
            val isSelected=it == v;
            adapter.updateView(it, isSelected);
        }
        val index=linearLayout.children.indexOf(v)
        adapter.onSelected(index);
        // Centres the item: with itemWidth 100, index 3 and width 300, the scroll x is 300 + 50 -
        // 150 = 200.
        smoothScrollTo(adapter.getItemWidth()*index+adapter.getItemWidth()/2-width/2,0);
        selectedIndex = index;
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

   fun select(index:Int){
        if(index==selectedIndex) return;

       adapter?.apply {
           smoothScrollTo(getItemWidth()*index+ getItemWidth()/2-width/2,0);
        val childView=linearLayout.getChildAt(index)

        linearLayout.children.forEach {
            val isSelected=it == childView;
            updateView(it, isSelected);
        }
        selectedIndex = index;
       }
    }

}
