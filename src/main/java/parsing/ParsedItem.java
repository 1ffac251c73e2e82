package parsing;

/**
 * An item built from data by a template.
 */
public interface ParsedItem {
}
