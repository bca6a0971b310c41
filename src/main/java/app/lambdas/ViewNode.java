package app.lambdas;

import android.content.Context;
import android.view.View;

public class ViewNode extends View {
    public ViewNode(Context context) {
        super(context);
    }
}
