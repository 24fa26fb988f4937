/* Stand-in for the Tencent QQ SDK (a sign-in service, not rebuilt): only what this app calls. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
