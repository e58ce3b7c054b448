// Stand-in for Huawei Scan Kit (com.huawei.hms.hmsscankit / com.huawei.hms.ml.scan): no registry
// serves it. Only the members the app calls, written from those calls; told the codes scanned.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
