// Stand-in for the font matcher's style reader interface.
package fonts;

public interface FontStyleReader {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
