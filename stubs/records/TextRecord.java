// Stand-in for Compose's text state record: the text it holds.
package records;

public final class TextRecord {
    public final CharSequence text;

    public TextRecord(CharSequence text) {
        this.text = text;
    }
}
