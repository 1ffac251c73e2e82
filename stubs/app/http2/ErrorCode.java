// Stand-in for okhttp's HTTP/2 ErrorCode, with the code the copied handler sends.
package app.http2;

public enum ErrorCode { REFUSED_STREAM }
