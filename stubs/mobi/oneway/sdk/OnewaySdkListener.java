package mobi.oneway.sdk;

/** Stand-in for OneWay's listener (see OnewaySdk). */
public interface OnewaySdkListener {
	void onAdReady(String placementId);

	void onAdStart(String placementId);

	void onAdFinish(String placementId, OnewayVideoFinishType result);

	void onSdkError(OnewaySdkError error, String message);
}
