// Stand-in for AgentWeb (com.just.agentweb): no registry serves it. Only the members the app
// calls, written from those calls; the chrome client the app subclasses for page titles.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
