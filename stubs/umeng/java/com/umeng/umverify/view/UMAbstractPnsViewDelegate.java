// Stand-in for the Umeng one-key login SDK (com.umeng.umverify): no registry serves it. Only the
// members the app calls, written from those calls; told when the custom part of the
// authorisation page has been inflated.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
