// Stand-in for the ZSZM app-backend SDK (com.zszmsdk), which no registry serves: a modal spinner.
package com.zszmsdk.commonView;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

public class ZszmLoadingDialog extends Dialog {
    public ZszmLoadingDialog(Activity activity) {
        super(activity);
        setCancelable(false);
        setContentView(new ProgressBar(activity));
    }
}
