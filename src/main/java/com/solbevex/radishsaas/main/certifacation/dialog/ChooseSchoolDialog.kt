/*
 * Shows area names in a list dialog, passes the tapped name to a registered listener and then
 * closes itself. The secondary constructor stores the area list. onCreate builds the rows either
 * from those names or, when no list was stored, from a string array resource. The click handler
 * reads the same array, so the name passed on is the text of the row that was tapped.
 */
package com.solbevex.radishsaas.main.certifacation.dialog

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import com.solbevex.radishsaas.R
import com.solbevex.radishsaas.api.new_change_bean.AreaListBean
import vc.thinker.mvp.MvpActivity

/**
 * Applies the myDialog style. When only this constructor is used, areaList stays null and the rows
 * come from the resource array.
 */
class ChooseSchoolDialog(private val activity: Activity) : AlertDialog(activity, R.style.myDialog) {

    private var onThisClickLisener: OnThisClickLisener? = null
    private var areaList: List<AreaListBean.ItemsBean>? = null

    constructor(
        activity: MvpActivity<*, *>,
        list: List<AreaListBean.ItemsBean>?
    ) : this(activity) {
        this.areaList = list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_choose_school)
        // Use the area names when a list was given, otherwise the bundled string array
        val data = areaList?.map { it.name }?.toTypedArray()
            ?: activity.resources.getStringArray(R.array.spingarr)

        // Each string is drawn into the text1 view of the platform's one-line list item layout.
        val adapter = ArrayAdapter<String>(
            activity, android.R.layout.simple_list_item_1, android.R.id.text1, data
        )
        findViewById<ListView>(R.id.listView_dia).adapter = adapter
        findViewById<ListView>(R.id.listView_dia)
            .onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // position indexes the same array the adapter shows, so the name matches the row.
                // With no listener set, the tap still dismisses the dialog.
                onThisClickLisener?.onClick(data[position])
                dismiss()
            }
        }
    }

    /**
     * The listener is read only when a row is tapped, so it can be set before or after show().
     */
    fun setOnThisClickListener(onThisClickLisener: OnThisClickLisener) {
        this.onThisClickLisener = onThisClickLisener
    }

    interface OnThisClickLisener {
        fun onClick(name: String)
    }
}
