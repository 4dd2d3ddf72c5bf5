package preview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.wallpaper.R;
import com.android.wallpaper.model.ImageWallpaperInfo;
import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.module.WallpaperSetter;

import java.util.concurrent.CompletableFuture;

import app.core.TaskHandler;
import app.tasks.BackgroundActionRunnable;

/**
 * The wallpaper preview page of an image (its activity's data): its image in the holder's view over
 * the wallpaper's background colour, or the fallback colour when the image cannot be read; the page
 * shows once the image can be read. Set asks where the wallpaper goes and sets it there; while it
 * asks, the page is hidden from accessibility.
 */
public class WallpaperPreviewFragment extends ItemFlagger {
    public View rootView;
    public final Holder holder = new Holder();
    public WallpaperInfo wallpaperInfo;
    public int fallbackColor = Color.BLACK;
    private final Colors colors = new Colors();

    /** The wallpaper's colours; null ones come from the theme. */
    public Colors wallpaperColors() {
        return colors;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        rootView = root;
        root.setVisibility(View.INVISIBLE);
        holder.imageView = new ImageView(inflater.getContext());
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(holder.imageView);
        Button set = new Button(inflater.getContext());
        set.setText(R.string.set_wallpaper);
        SetWallpaperListener destinations = new TaskHandler(5, new WallpaperSetter(), this);
        TaskHandler behindQuestion = new TaskHandler(6, set, this);
        set.setOnClickListener(v -> {
            behindQuestion.hideFromAccessibility();
            WallpaperSetter.askDestination(requireContext(), (dialog, which) -> destinations.onSet(which))
                    .setOnDismissListener(dialog -> behindQuestion.makeAccessible()).show();
        });
        root.addView(set, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        wallpaperInfo = new ImageWallpaperInfo(requireActivity().getIntent().getData());
        state = new WallpaperState();
        state.wallpaperInfo = wallpaperInfo;
        root.post(new BackgroundActionRunnable(this, 15));
        // The preview's image first, then the whole wallpaper; Set waits for it and shows in its colours.
        WallpaperPresenter wallpaper = new WallpaperPresenter(set);
        wallpaper.rootView = holder.imageView;
        wallpaper.context = requireContext();
        wallpaper.wallpaper = wallpaperInfo;
        wallpaper.loader = asset -> {
            CompletableFuture<Bitmap> image = new CompletableFuture<>();
            asset.loadBitmap(0, 0, image::complete);
            return image.join();
        };
        set.setAlpha(0f);
        wallpaper.load();
        return root;
    }

    /** The views of the page. */
    public static final class Holder {
        public ImageView imageView;
    }

    /** The wallpaper's colours. */
    public static final class Colors {
        public Integer backgroundColor;
    }
}
