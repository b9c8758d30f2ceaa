/*
 * Declares the events an implementer receives: incoming calls and their caller info, a bad
 * password, call state and quality changes, kernel creation success or failure, transient and
 * arbitrary messages and their send results, recording status, an unsupported version, offline
 * voice messages, online status and third-party video messages. The interface holds no state of
 * its own.
 */
package com.daltedex.telecom.voip;

import java.util.Map;

public interface MicroCoreNotifyCallback {
	public void onIncomingMicroCall(MicroCallInterface microCall, Map<String, String> usrData);
	public void onInComingCallInfo(String remoteUri);
	public void onBadPassword();
	public void onCallStateChange(int state, int result, int stream, String remoteUri);
	public void onInComingCall(int call, int ticket, String remoteUri,boolean media, String userId);
	public void onCallQualityChange(int callerFlow, boolean isVideo);

	public void onKernelCreateSuccess();
	public void onKernelCreateFailed();
	public void onReceivedTransientMessage(String msgContents);
	public void onArbitraryMessage(long messageId, String messageFrom, String contents, long timestamp);
	public void onArbitraryMessageSent(int module, int stateCode, long clientMessageId);
	public void onRecordStatus(int status, String path, int durationS, byte[] voiceData);
	public void onUnsupportedVersion();

	/**
	 * These six codes, 0 to 5, are interface fields, so they are implicitly public static final
	 * and implementers can use them unqualified.
	 */
	public static final int RECORD_STATUS_STARTED = 0;
	public static final int RECORD_STATUS_FAILED = 1;
	public static final int RECORD_STATUS_FINISHED = 2;
	public static final int RECORD_STATUS_TIMEOUT = 3;
	public static final int RECORD_STATUS_EMOJI_FINISH = 4;
	public static final int RECORD_STATUS_EMOJI_FLOATING = 5;
    void onOfflineVoice(String clientMessageId,String messageFrom, String messageTo, long messageId, int messageType, long timestamp, long duration, int result);
	void onOnlineStatusChanged(boolean online);
	void onReceive3rdPartyVideoMessage(String from, String messageId);
}
