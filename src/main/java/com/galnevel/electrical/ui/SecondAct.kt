/*
 * Shows one secondary page chosen by an integer type, the same way MineAct does. start merges the
 * type with optional extras, and initView picks a fragment and adds it visible into the wslib
 * frameLayout. onResume sets FLAG_SECURE while Constants.isScreenRecording is true.
 */
package com.galnevel.electrical.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.collection.ArrayMap
import com.weltetra.wslib.R
import com.weltetra.wslib.RouterArg
import com.weltetra.wslib.start
import com.weltetra.wslib.ui.FLActivity
import com.galnevel.electrical.ui.frag.CollectDetailsFrag
import com.blankj.utilcode.util.FragmentUtils
import com.galnevel.electrical.ads.Constants
import com.galnevel.electrical.ui.frag.AdComplaintFrag
import com.galnevel.electrical.ui.frag.BillSearchFrag
import com.galnevel.electrical.ui.frag.ComplaintDetailsFrag
import com.galnevel.electrical.ui.frag.OpinionFrag

class SecondAct : FLActivity() {

    companion object {
        /**
         * A "type" key inside map overrides the type argument, because putAll runs after type is
         * stored.
         */
        fun start(type: Int, map: Map<String, Any>? = null) {
            val argMap = ArrayMap<String, Any>()
            argMap["type"] = type
            map?.let { argMap.putAll(map) }
            start(SecondAct::class.java, argMap)
        }

        /**
         * These codes differ from MineAct's: COMPLAINT_DETAILS is 1 here but 5 there, so each
         * start call must use its own class's constants.
         */
        const val OPINION = 0
        const val COMPLAINT_DETAILS = 1
        const val TYPE_COLLECT_DETAILS = 2
        const val AD_COMPLAIN = 3
        const val BILL = 4
    }

    @RouterArg
    private var type = OPINION


    override fun initView() {
        super.initView()
        // OPINION has no branch, so it and any unknown code show OpinionFrag. The detail types
        // forward "pair" (null if absent) or "collectType" (0 if absent) into the fragment's
        // arguments.
        var frag = when (type) {
            COMPLAINT_DETAILS -> {
                val frag = ComplaintDetailsFrag()
                val argMap = Bundle()
                argMap.putSerializable("pair", intent.getSerializableExtra("pair"))
                frag.arguments = argMap
                frag
            }
            TYPE_COLLECT_DETAILS -> {
                val frag = CollectDetailsFrag()
                val argMap = Bundle()
                argMap.putInt("collectType", intent.getIntExtra("collectType", 0))
                frag.arguments = argMap
                frag
            }
            AD_COMPLAIN -> AdComplaintFrag()
            BILL -> BillSearchFrag()
            else -> OpinionFrag()
        }
        FragmentUtils.add(supportFragmentManager, frag, R.id.frameLayout, false)
    }

    override fun onResume() {
        super.onResume()
        if(Constants.isScreenRecording)
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)
    }
}
