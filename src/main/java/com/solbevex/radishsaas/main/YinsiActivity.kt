/*
 * Shows a screen with a title bar whose back image closes it. The body text view is filled with
 * the contents of the rules.txt asset, read during creation.
 */
package com.solbevex.radishsaas.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.ImageView
import android.widget.TextView
import com.solbevex.radishsaas.R
import com.solbevex.radishsaas.utils.readAssetsFileToText

class YinsiActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_yinsi)

        findViewById<TextView>(R.id.head_title).setText(R.string.bind_rules_title)
        findViewById<ImageView>(R.id.head_left).setOnClickListener {
            finish()
        }

        // The asset is read synchronously on the main thread inside onCreate.
        findViewById<TextView>(R.id.rules).text= readAssetsFileToText(this,"rules.txt")

    }


    companion object{

        @JvmStatic
        fun statr(activity: Activity?){
            activity?.let {
                val intent = Intent(it, YinsiActivity::class.java)
                it.startActivity(intent)
            }


        }
    }
}
