/*
 * Shows a styled alert with the permission layout. Its one button passes the click to the listener
 * given at construction and then dismisses, so the listener runs while the dialog is still open.
 */
package com.solbevex.radishsaas.elebike.dialog

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.Button
import com.solbevex.radishsaas.R

class PermissionAlert(context: Context,val cilck:View.OnClickListener) : AlertDialog(context,R.style.myDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.dialog_permission)
        findViewById<Button>(R.id.btnOpen).setOnClickListener {
            cilck.onClick(it)
            dismiss()
        }

    }
}
