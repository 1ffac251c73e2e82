// Stand-in for a Unity Ads gateway protobuf builder (its generated protos are not in the tree).
package app.gateway;

public final class OperativeEventRequestBuilder {}
