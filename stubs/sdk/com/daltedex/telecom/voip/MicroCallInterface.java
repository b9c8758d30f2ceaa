// Stand-in for the call core's call handle, the type MicroCoreNotifyCallback.onIncomingMicroCall
// passes (nothing here reads it).
package com.daltedex.telecom.voip;

public interface MicroCallInterface {
}
