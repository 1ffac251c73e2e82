// Stand-in for one of a library's registered singletons that app/singletons holds.
package instances;

public final class ConfigInstance {}
