// Stand-in for a value type of the data-model library (not in the tree) that a copied model variant
// holds.
package model;

public interface RuntimeId {}
