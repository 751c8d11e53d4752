/*
 * Shows one slide by hiding the others inside this frame, where the library pages its images
 * through a ViewPager; there is no touch swiping here.
 */
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the banner of the banner library (com.youth.banner 1.4, not served): start() shows
 * the images through the image loader set last, one slide at a time, the next after the delay,
 * with a row of dots (style 1) that marks the slide shown.
 */
public class Banner extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> slides = new ArrayList<>();
    private final TextView indicator;
    private ImageLoaderInterface imageLoader;
    private List<?> images = new ArrayList<>();
    private int delayTime = 2000;
    private int bannerStyle;
    private int current;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % slides.size());
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new TextView(context);
        indicator.setTextColor(0xFFFFFFFF);
        indicator.setPadding(0, 0, 0, 8);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    /** Where the dots sit: a Gravity value (6 is CENTER in the library's own numbering). */
    public Banner setIndicatorGravity(int gravity) {
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM
                | (gravity == 5 ? Gravity.LEFT : gravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        return this;
    }

    @SuppressWarnings("unchecked")
    public Banner start() {
        handler.removeCallbacks(next);
        for (View slide : slides) {
            removeView(slide);
        }
        slides.clear();
        for (Object image : images) {
            View slide = imageLoader.createImageView(getContext());
            if (slide instanceof ImageView) {
                ((ImageView) slide).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            imageLoader.displayImage(getContext(), image, slide);
            addView(slide, slides.size(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            slides.add(slide);
        }
        if (!slides.isEmpty()) {
            show(0);
            handler.postDelayed(next, delayTime);
        }
        return this;
    }

    private void show(int index) {
        current = index;
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < slides.size(); i++) {
            slides.get(i).setVisibility(i == index ? VISIBLE : GONE);
            dots.append(i == index ? "●" : "○");
        }
        // Any style but 1 leaves the indicator blank here, while the library draws number or title
        // indicators for its other styles.
        indicator.setText(bannerStyle == 1 ? dots : "");
    }
}
