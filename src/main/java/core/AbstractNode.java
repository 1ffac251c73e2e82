/*
 * Declares an abstract BaseNode subtype that adds no members of its own.
 */
package core;

public abstract class AbstractNode extends BaseNode {}
