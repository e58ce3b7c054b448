// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect): no registry serves it.
// Only the members the app calls, written from those calls; a listener with empty answers to
// override.
package com.tencent.tauth;

public class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }

}
