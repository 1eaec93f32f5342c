package mobi.oneway.sdk;

/** Stand-in for how a OneWay video ended (see OnewaySdk). */
public enum OnewayVideoFinishType {
	SKIPPED, COMPLETED
}
