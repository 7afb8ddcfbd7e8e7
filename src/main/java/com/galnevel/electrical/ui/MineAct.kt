/*
 * Shows one page chosen by an integer type. start puts the type and any extra entries into a map
 * for the wslib start helper. initView reads the @RouterArg field type, maps it to a fragment and
 * adds that fragment into frameLayout. Three of the types copy one intent extra into the
 * fragment's arguments. onResume sets FLAG_SECURE while Constants.isScreenRecording is true.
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
import com.galnevel.electrical.ui.frag.AboutFrag
import com.galnevel.electrical.ui.frag.CollectDetailsFrag
import com.galnevel.electrical.ui.frag.ComplaintDetailsFrag
import com.galnevel.electrical.ui.frag.ComplaintFrag
import com.galnevel.electrical.ui.frag.ContactFrag
import com.galnevel.electrical.ui.frag.InfoCollectFrag
import com.galnevel.electrical.ui.frag.PrivacyCenterFrag
import com.galnevel.electrical.ui.frag.ShorthandDetailsFrag
import com.galnevel.electrical.ui.frag.WrongDetailsFrag

class MineAct : FLActivity() {

    companion object {
        /**
         * "type" is put first and map is merged after it, so a "type" key inside map overrides the
         * type argument.
         */
        fun start(type: Int, map: Map<String, Any>? = null) {
            val argMap = ArrayMap<String, Any>()
            argMap["type"] = type
            map?.let { argMap.putAll(map) }
            start(MineAct::class.java, argMap)
        }

        /**
         * Codes 0..8 each pick one fragment in initView; ABOUT is also the default value of type.
         */
        const val ABOUT = 0
        const val CONTACT = 1
        const val WRONG_DETAILS = 2
        const val SHORTHAND_DETAILS = 3
        const val COMPLAINT = 4
        const val COMPLAINT_DETAILS = 5
        const val TYPE_PRIVACY_CENTER = 6
        const val TYPE_COLLECT = 7
        const val TYPE_COLLECT_DETAILS = 8

    }

    @RouterArg
    private var type = ABOUT


    override fun initView() {
        super.initView()
        // ABOUT has no branch of its own, so it and any unknown code, such as 9, reach else and
        // show AboutFrag.
        var frag = when (type) {
            CONTACT -> ContactFrag()
            // The Serializable extra is forwarded under the same key and is null when the intent
            // lacks it.
            WRONG_DETAILS -> {
                val frag = WrongDetailsFrag()
                val argMap = Bundle()
                argMap.putSerializable("wrongBean", intent.getSerializableExtra("wrongBean"))
                frag.arguments = argMap
                frag
            }

            SHORTHAND_DETAILS -> ShorthandDetailsFrag()
            COMPLAINT -> ComplaintFrag()
            COMPLAINT_DETAILS -> {
                val frag = ComplaintDetailsFrag()
                val argMap = Bundle()
                argMap.putSerializable("pair", intent.getSerializableExtra("pair"))
                frag.arguments = argMap
                frag
            }

            TYPE_PRIVACY_CENTER -> PrivacyCenterFrag()
            TYPE_COLLECT -> InfoCollectFrag()
            TYPE_COLLECT_DETAILS -> {
                val frag = CollectDetailsFrag()
                val argMap = Bundle()
                // A missing collectType extra reaches the fragment as 0.
                argMap.putInt("collectType", intent.getIntExtra("collectType", 0))
                frag.arguments = argMap
                frag
            }
            else -> AboutFrag()
        }
        // The fragment is added visible (last argument false), using the frameLayout id from the
        // wslib R class, not the app's R.
        FragmentUtils.add(supportFragmentManager, frag, R.id.frameLayout, false)
    }

    override fun onResume() {
        super.onResume()
        if(Constants.isScreenRecording)
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)
    }
}
