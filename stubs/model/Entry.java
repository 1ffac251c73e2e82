// Stand-in for a sealed base of the data-model library (not in the tree) that the copied model
// variants extend.
package model;

public abstract class Entry {}
