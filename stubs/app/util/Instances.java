// Stand-in for a library's shared instance holder that app/util/SharedHolder creates once.
package app.util;

public final class Instances {}
