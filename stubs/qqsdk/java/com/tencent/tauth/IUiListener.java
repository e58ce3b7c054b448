// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect): no registry serves it.
// Only the members the app calls, written from those calls; told how a QQ call ended.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
