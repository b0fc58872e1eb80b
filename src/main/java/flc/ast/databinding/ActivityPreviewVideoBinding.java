/*
 * Holds final references to a video-preview screen's controls, handed in once by a subclass
 * constructor. These are the back, delete, share and play buttons, the seek bar, the time label
 * and the VideoView, and the remaining arguments pass through to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPreviewVideoBinding extends ViewDataBinding
{

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final VideoView videoView;

    /**
     * The argument order is back, delete, share, play; ActivityPreviewVideoBindingImpl passes
     * slots 1, 5, 4 and 3 for them, so swapping two ImageView arguments compiles but wires the
     * wrong buttons.
     */
    public ActivityPreviewVideoBinding(Object dataBindingcomponent, View view, int i, ImageView imageview, ImageView imageview1, ImageView imageview2, ImageView imageview3, SeekBar seekbar, TextView textview, VideoView videoview)
    {
        super(dataBindingcomponent, view, i);
        backImage = imageview;
        deleteImage = imageview1;
        shareImage = imageview2;
        playImage = imageview3;
        seekBar = seekbar;
        timeText = textview;
        videoView = videoview;
    }
}
