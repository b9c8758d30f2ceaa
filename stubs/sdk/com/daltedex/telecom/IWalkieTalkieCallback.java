// Stand-in for the call core's app callback: the part AppInfo reads (the user agent string).
package com.daltedex.telecom;

public interface IWalkieTalkieCallback {

    String getUserAgent();
}
