package app.proto;

/**
 * Stands in for the switch map class that javac generates for switches over GeneratedMessageLite's method enum.
 */
public abstract class ProtoSwitchMap
{
}
