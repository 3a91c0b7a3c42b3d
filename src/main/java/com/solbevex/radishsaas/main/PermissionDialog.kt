/*
 * Checks four runtime permissions and, when any are missing, shows a non-cancelable full-screen
 * dialog that lists them, with a button that requests them. State lives in the companion: show()
 * saves a view and a TestInterface callback and fills the shared requestPermissions list, which
 * onResume and the result handler rebuild each time. A denial sends the user to the app's settings
 * screen and redraws the list. Once a request comes back fully granted, the saved view is hidden,
 * finish() is called and the dialog closes. show() is the entry point, since it is what sets the
 * callback.
 */
package com.solbevex.radishsaas.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.support.v4.app.DialogFragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.solbevex.radishsaas.R

class PermissionDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog; only the dismiss() calls in this
        // class do.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_permission,container)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<Button>(R.id.btnOpen).setOnClickListener {
            // Requests whatever the shared list holds at that moment, as filled by onResume or by
            // the last result; the result handler does not check the 666 code.
            requestPermissions(requestPermissions.toTypedArray(),666)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val params=it.attributes
            if (params!=null){
                params.width=WindowManager.LayoutParams.MATCH_PARENT
                val outRect = Rect()
                activity?.window?.decorView?.getWindowVisibleDisplayFrame(outRect)
                // Sizes the window to the host's visible frame, which leaves out the system bars.
                // A zero-height frame, such as one read before layout, falls back to MATCH_PARENT.
                params.height = if (outRect.height()>0) outRect.height() else WindowManager.LayoutParams.MATCH_PARENT
            }
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs on the first show and again on return from the system prompt or the settings
        // screen, so the missing set is recomputed from the live grants. If the user granted
        // everything in settings, the dialog just closes.
        requestPermissions.clear()
        needPermissions.forEach {
            if (ContextCompat.checkSelfPermission(activity as Context, it) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(it)
            }
        }
        if (requestPermissions.isEmpty()){
            dismiss()
        }else{
            initUi(requestPermissions)
        }
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Rebuilt from the result so that only denied entries remain. An empty grantResults (an
        // interrupted request) leaves the list empty and the dialog open.
        requestPermissions.clear()
         grantResults.forEachIndexed { index, result ->
            if (result != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(permissions[index])
            }
        }

        // Example: location and camera are requested, camera is granted and location denied. The
        // list becomes [ACCESS_FINE_LOCATION], the settings screen opens, a long toast shows, and
        // only the tv1/tvh1 rows stay visible.
        if (requestPermissions.isNotEmpty()){
            goIntentSetting()
            Toast.makeText(context,"您还有权限未授权，请先授予权限",Toast.LENGTH_LONG).show()

            initUi(requestPermissions)

            requestPermissions.forEach {

                // Permanently denied: the button now only closes the dialog
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity as Activity, it)) {
                    requireView().findViewById<Button>(R.id.btnOpen).setOnClickListener {
                        dismiss()
                    }
                }
            }
        }else if (grantResults.isNotEmpty()){
            // Reached only with a non-empty result in which every entry was granted.
            Companion.view?.visibility= View.GONE
            testInterface?.finish()
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The companion fields outlive this instance, so they are cleared here to keep the saved
        // view and callback from staying reachable after the dialog is gone.
        Companion.view = null
        testInterface = null
    }

    /**
     * Hides all eight rows, then shows the tvN/tvhN pair for each listed permission. Strings other
     * than the four known ones show nothing.
     */
    private fun initUi(permissions:List<String>){
        requireView().findViewById<TextView>(R.id.tv1).visibility=View.GONE
        requireView().findViewById<TextView>(R.id.tv2).visibility=View.GONE
        requireView().findViewById<TextView>(R.id.tv3).visibility=View.GONE
        requireView().findViewById<TextView>(R.id.tv4).visibility=View.GONE
        requireView().findViewById<TextView>(R.id.tvh1).visibility=View.GONE
        requireView().findViewById<TextView>(R.id.tvh2).visibility=View.GONE
        requireView().findViewById<TextView>(R.id.tvh3).visibility=View.GONE
        requireView().findViewById<TextView>(R.id.tvh4).visibility=View.GONE
        permissions.forEach {
            when(it) {
                Manifest.permission.ACCESS_FINE_LOCATION -> {
                    requireView().findViewById<TextView>(R.id.tv1).visibility=View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvh1).visibility=View.VISIBLE
                }
                Manifest.permission.CAMERA -> {
                    requireView().findViewById<TextView>(R.id.tv2).visibility=View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvh2).visibility=View.VISIBLE
                }
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    requireView().findViewById<TextView>(R.id.tv3).visibility=View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvh3).visibility=View.VISIBLE
                }
                Manifest.permission.READ_PHONE_STATE -> {
                    requireView().findViewById<TextView>(R.id.tv4).visibility=View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvh4).visibility=View.VISIBLE
                }
            }
        }
    }
    /**
     * Opens this app's details page in system settings. If starting it throws, the trace is
     * printed and the dialog carries on.
     */
    private fun goIntentSetting(){
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", context?.packageName, null)
        intent.data = uri
        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    companion object {

        private var view: View? = null
        private val needPermissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        )
        /**
         * Shared by show(), onResume, the button and the result handler. Every writer clears it
         * before refilling, so it never carries entries from an earlier pass.
         */
        private val requestPermissions = mutableListOf<String>()
        private var testInterface: TestInterface? = null
        @JvmStatic
        fun show(appCompatActivity: AppCompatActivity?, view: View, testInterface: TestInterface) {
            appCompatActivity?.let {
                this@Companion.view = view
                this@Companion.testInterface = testInterface
                requestPermissions.clear()
                needPermissions.forEach {
                    if (ContextCompat.checkSelfPermission(appCompatActivity, it) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions.add(it)
                    }
                }
                if (requestPermissions.isNullOrEmpty()) {
                    testInterface.finish()
                } else {
                    PermissionDialog().show(appCompatActivity.supportFragmentManager,"PermissionDialog")
                }
            }
        }
    }
    interface TestInterface{
        fun finish()
    }

}
