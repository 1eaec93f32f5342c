package mobi.oneway.sdk;

/** Stand-in for OneWay's error kinds (see OnewaySdk); the stand-in reports none. */
public enum OnewaySdkError {
}
