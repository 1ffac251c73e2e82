// Stand-in for protobuf-javalite's MessageLiteOrBuilder, under the shrunk name the copied builders
// use.
package com.google.protobuf;

public interface F1_2 extends MessageLiteOrBuilder {}
