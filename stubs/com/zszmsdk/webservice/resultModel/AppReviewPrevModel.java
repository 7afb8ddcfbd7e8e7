// Stand-in for the ZSZM app-backend SDK (com.zszmsdk), which no registry serves: the app-store
// review state (1: this version is in review).
package com.zszmsdk.webservice.resultModel;

public final class AppReviewPrevModel {
    private final int reviewStatus;

    public AppReviewPrevModel(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }
}
