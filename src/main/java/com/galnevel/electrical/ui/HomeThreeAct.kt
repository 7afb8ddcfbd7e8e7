/*
 * Minimal host that always shows MockAnswerNewFrag, whatever type it was launched with. It reads a
 * mockType int from the intent (default 0) and passes it as the fragment argument. Unlike the
 * other host activities, it has no ad step. onResume() adds the secure-window flag while screen
 * recording is flagged.
 */
package com.galnevel.electrical.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.collection.ArrayMap
import com.weltetra.wslib.R
import com.weltetra.wslib.RouterArg
import com.weltetra.wslib.start
import com.weltetra.wslib.ui.FLActivity
import com.blankj.utilcode.util.FragmentUtils
import com.galnevel.electrical.ads.Constants
import com.galnevel.electrical.ui.frag.MockAnswerNewFrag

class HomeThreeAct : FLActivity() {

    @RouterArg
    private var type: Int = 0

    companion object {
        const val MOCK_ANSWER = 0

        /**
         * Merges map after "type", so a "type" key in map wins.
         */
        fun start(type: Int, map: Map<String, Any>? = null) {
            val argMap = ArrayMap<String, Any>()
            argMap["type"] = type
            map?.let { argMap.putAll(it) }
            start(HomeThreeAct::class.java, argMap)
        }
    }

    override fun initView() {
        super.initView()
        // There is no branch on type, so every launch shows this fragment.
        val frag = MockAnswerNewFrag()
        val bundle = Bundle()
        bundle.putInt("mockType", intent.getIntExtra("mockType", 0))
        frag.arguments = bundle
        FragmentUtils.add(supportFragmentManager, frag, R.id.frameLayout, false)
    }

    override fun onResume() {
        super.onResume()
        // Blocks capture of this window while the shared recording flag is true.
        if (Constants.isScreenRecording) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }
}
