// Stand-in for isanwenyu's HighLight RectLightShape: a rectangular hole over the highlighted view.
package zhy.com.highlight.shape;

import android.graphics.Path;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class RectLightShape implements HighLight.LightShape {
    @Override
    public void shape(Path path, RectF rect) {
        path.addRect(rect, Path.Direction.CW);
    }
}
