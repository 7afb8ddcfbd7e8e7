// Stand-in for the ZSZM app-backend SDK (com.zszmsdk), which no registry serves: the callback of its calls.
package com.zszmsdk;

public interface ZszmSdkListener<T> {
    void onSuccess(T model);

    void onFail(String code, String msg);
}
