// Stand-in for AndroidX NavInflater: reads a navigation graph from an XML resource (res/xml/mobile_navigation.xml).
package navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public final class GraphInflater {
    private final Context context;
    private final NavigatorProvider navigatorProvider;

    public GraphInflater(Context context, NavigatorProvider navigatorProvider) {
        this.context = context;
        this.navigatorProvider = navigatorProvider;
    }

    public NavGraph inflate(int graphResId) {
        NavGraph graph = new NavGraph();
        NavDestination current = graph;
        try (XmlResourceParser parser = context.getResources().getXml(graphResId)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.END_TAG && parser.getDepth() == 2) {
                    current = graph;
                }
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                // Any navigation tag sets the root graph's own id and start here, whereas
                // NavInflater builds a nested graph for an inner one.
                if (tag.equals("navigation")) {
                    graph.id = reference(parser, "id");
                    graph.startDestination = reference(parser, "startDestination");
                } else if (tag.equals("action")) {
                    current.actions.put(reference(parser, "id"), reference(parser, "destination"));
                } else if (tag.equals("argument")) {
                    String name = value(parser, "name");
                    String value = value(parser, "defaultValue");
                    if (value != null) {
                        String type = value(parser, "argType");
                        // Only integer and boolean get types here, with no inference; NavInflater
                        // also reads long, float and reference types and infers a missing argType.
                        if ("integer".equals(type)) {
                            current.defaultArguments.putInt(name, Integer.decode(value));
                        } else if ("boolean".equals(type)) {
                            current.defaultArguments.putBoolean(name, Boolean.parseBoolean(value));
                        } else {
                            current.defaultArguments.putString(name, value);
                        }
                    }
                } else {
                    current = new NavDestination();
                    current.id = reference(parser, "id");
                    current.className = value(parser, "name");
                    // An unknown tag gives a null navigator here, where NavInflater throws
                    // IllegalStateException.
                    current.navigator = navigatorProvider.get(tag);
                    graph.destinations.put(current.id, current);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + graphResId, e);
        }
        return graph;
    }

    // Attributes are read by local name, so android: and app: ones alike.
    private static int index(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return i;
            }
        }
        return -1;
    }

    private static int reference(XmlResourceParser parser, String name) {
        int i = index(parser, name);
        return i < 0 ? 0 : parser.getAttributeResourceValue(i, 0);
    }

    private static String value(XmlResourceParser parser, String name) {
        int i = index(parser, name);
        return i < 0 ? null : parser.getAttributeValue(i);
    }
}
