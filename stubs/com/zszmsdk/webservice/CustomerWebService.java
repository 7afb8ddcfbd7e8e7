// Stand-in for the ZSZM app-backend SDK (com.zszmsdk), which no registry serves. There is no
// backend: the review state cannot be fetched, and the feedback it is sent is kept in
// ADVICE (user id, text), where a run can read it back.
package com.zszmsdk.webservice;

import com.zszmsdk.ZszmSdkListener;
import com.zszmsdk.webservice.resultModel.AppReviewPrevModel;

import java.util.ArrayList;
import java.util.List;

public final class CustomerWebService {
    public static final List<String[]> ADVICE = new ArrayList<>();

    private CustomerWebService() {}

    public static void appReviewPrev(ZszmSdkListener<AppReviewPrevModel> listener) {
        listener.onFail("-1", "no backend");
    }

    public static void customerAdvisePush(String userAppId, String content, ZszmSdkListener<Boolean> listener) {
        ADVICE.add(new String[] {userAppId, content});
        listener.onSuccess(true);
    }
}
