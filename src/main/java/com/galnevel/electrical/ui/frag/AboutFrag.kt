/*
 * Shows the app name and version. A hidden gesture is also set up: every sixth tap on the icon
 * shows the device id in a long toast.
 */
package com.galnevel.electrical.ui.frag

import android.widget.Toast
import com.weltetra.wslib.Router
import com.weltetra.wslib.ui.BaseFragment
import com.blankj.utilcode.util.AppUtils
import com.galnevel.electrical.ads.Constants
import com.galnevel.electrical.databinding.FragAboutBinding
import com.zszmsdk.ZszmPropertiesUtils
import okhttp3.internal.platform.PlatformRegistry

@Router(event = "关于我们")
class AboutFrag : BaseFragment<FragAboutBinding>() {

    override fun initView() {
        super.initView()
        viewBind.name.text = AppUtils.getAppName()
        // Shown as, for example, "V 1.2.0" for version name 1.2.0.
        viewBind.version.text = "V ${AppUtils.getAppVersionName()}"
        viewBind.icon.setOnClickListener {
            // Taps are counted in Constants.aboutIconTaps rather than in this fragment.
            Constants.aboutIconTaps++
            if (Constants.aboutIconTaps == 6){
                // Resetting the counter lets the next six taps show the id again.
                Constants.aboutIconTaps = 0
                val id = ZszmPropertiesUtils.getDeviceId(PlatformRegistry.applicationContext)
                Toast.makeText(requireActivity(), id.toString(), Toast.LENGTH_LONG).show()
            }
        }
    }


}
