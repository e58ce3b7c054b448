// Stand-in for android-gif-drawable (pl.droidsonroids.gif): the served AAR needs an Android-only
// native library (loaded through relinker) that the JVM host can't load. Only what the app uses:
// the view its layout inflates; the app hands it a GifDrawable with setImageDrawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
