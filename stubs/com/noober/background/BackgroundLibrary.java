// Stand-in for BackgroundLibrary (com.noober.background), which no registry serves. The layouts
// here give these views plain android:background drawables, so there are no bl_ attributes to read.
package com.noober.background;

import android.app.Activity;

public final class BackgroundLibrary {
    private BackgroundLibrary() {}

    public static void inject(Activity activity) {
    }
}
