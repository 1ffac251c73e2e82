// Stand-in for the data-model library's label value that model/Action returns.
package labels;

public interface ChoiceLabel {}
