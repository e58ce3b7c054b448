// Stand-in for AgentWeb (com.just.agentweb): no registry serves it. Only the members the app
// calls, written from those calls; how links to other apps are opened.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
