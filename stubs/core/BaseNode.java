// Stand-in for a library's node base that core/AbstractNode extends.
package core;

public abstract class BaseNode {}
