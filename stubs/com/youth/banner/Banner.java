// A stand-in for Banner 1.x (com.youth.banner), not that library: only the members InfoActivity calls.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private List<?> images = new ArrayList<>();
    private ImageLoader loader;
    private OnBannerListener listener;
    private boolean autoPlay = true;
    private int delay = 2000, current;
    private final Runnable turn = () -> {
        getChildAt(current).setVisibility(GONE);
        current = (current + 1) % getChildCount();
        getChildAt(current).setVisibility(VISIBLE);
        next();
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (listener != null) listener.OnBannerClick(current);
        });
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        this.loader = loader;
        return this;
    }

    /**
     * Style and indicator gravity are ignored, so no indicator is drawn, unlike the library.
     */
    public Banner setBannerStyle(int style) {
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delay) {
        this.delay = delay;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Images are shown by toggling child visibility, not paged with swipes as in the library.
     */
    public Banner start() {
        removeCallbacks(turn);
        removeAllViews();
        current = 0;
        for (int i = 0; i < images.size(); i++) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setVisibility(i == 0 ? VISIBLE : GONE);
            addView(iv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (loader != null) loader.displayImage(getContext(), images.get(i), iv);
        }
        next();
        return this;
    }

    private void next() {
        if (autoPlay && getChildCount() > 1) postDelayed(turn, delay);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
