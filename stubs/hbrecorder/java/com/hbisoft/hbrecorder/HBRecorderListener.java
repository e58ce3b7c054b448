// Stand-in for HBRecorder (com.hbisoft.hbrecorder): no registry serves it. Only the members the
// app calls, written from those calls; told when a screen recording starts, ends or fails.
package com.hbisoft.hbrecorder;

public interface HBRecorderListener {
    void HBRecorderOnStart();

    void HBRecorderOnComplete();

    void HBRecorderOnError(int errorCode, String reason);
}
