/*
 * Output target with methods for a char, text, raw text and a long.
 */
package text;

public interface TextSink {
    void writeChar(char c2);

    void writeText(String s);

    void writeRaw(String s);

    void writeLong(long value);
}
