/*
 * Shows a remotely loaded image in an icon view, retrying once and falling back to a local
 * drawable resource. loadImageOrFallback starts a Glide request that may use the memory cache. A
 * failure posts updateLoadingState, which shows and plays the loading animation and calls
 * loadRemoteImage again with the memory cache skipped. A second failure, or a success on that
 * retry, reaches updateLoadingState with no reload, which stops and hides the animation; only the
 * failure path then shows the fallback icon. The useCache flag both selects the cache mode and
 * tells which attempt a callback belongs to.
 */
package hu.jalbenex.core.ui.common

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import hu.jalbenex.core.databinding.IconWithLoadingAndFallbackBinding as IconFallbackBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import hu.jalbenex.core.ui.common.R.styleable as StyleableAttrs

/**
 * A custom [ConstraintLayout] that integrates image loading with different states:
 * default resource, loading, and fallback.
 */
class IconWithLoadingAndFallbackView : ConstraintLayout {

    /** Holds references to the UI components within this view. */
    private lateinit var binding: IconFallbackBinding


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.icon_fallback, this, true)
        // Inflating with a root and attachToRoot = true returns the root, so view is this layout
        // and both ids are looked up among its newly inflated children.
        binding = IconFallbackBinding(view, view.findViewById(R.id.icon), view.findViewById(R.id.loadingAnimation))
        val primaryColourAttrs = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.IconWithLoadingAndFallbackView,
            defaultFlag,
            defaultFlag
        )
        // Index 0 of the styleable holds an optional raw animation resource; without it the
        // bundled loading_animation is used.
        val loadingAnimation = primaryColourAttrs.getResourceId(
            0,
            R.raw.loading_animation
        )

        binding.loadingAnimation.setAnimation(loadingAnimation)

        primaryColourAttrs.recycle()
    }

    private companion object {
        const val defaultFlag = 0
    }

    /**
     * Shows the fallback icon, if one is given.
     */
    private fun setupFallbackIcon(fallbackIcon: Int?) {
        // A null resource leaves the icon's visibility and image unchanged.
        fallbackIcon?.let {
            binding.icon.visibility = View.VISIBLE
            binding.icon.setImageResource(it)
        }
    }

    /**
     * Loads an image from a remote source or displays a fallback if the request fails.
     */
    fun loadImageOrFallback(link: String?, fallbackIcon: Int?, timeoutMs: Int = 1000) {
        // A null link skips Glide and the loading animation and goes straight to the fallback.
        if (link == null) {
            setupFallbackIcon(fallbackIcon)
        } else {
            loadRemoteImage(link, fallbackIcon, timeoutMs, useCache = true)
        }
    }

    fun loadRemoteImage(
        url: String?,
        fallbackIcon: Int?,
        timeoutMs: Int,
        useCache: Boolean
    ) {
        // Glide.with rejects an Activity that is already destroyed, so the request is dropped in
        // that case; a context that is not an Activity always proceeds.
        if ((context as? Activity)?.isDestroyed == true) return

        // skipMemoryCache receives the negation of useCache. The first attempt (true) may use the
        // memory cache, and the retry (false) bypasses it.
        Glide.with(context)
            .load(url)
            .skipMemoryCache(!useCache)
            .timeout(timeoutMs)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The first failure starts one more attempt; the fallback icon follows the second.
                    post {
                        // The first attempt passes useCache = true, which becomes
                        // isLoadingRequired and starts the retry; the retry passes false, which
                        // ends loading and shows the fallback. Posting runs this after Glide's
                        // callback has returned.
                        updateLoadingState(useCache, url, fallbackIcon, timeoutMs)
                    }
                    // Returning true marks the failure as handled, so Glide does not set an error
                    // drawable on the icon itself.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // isLoaded is true only on the retry. Example: if the first attempt succeeds,
                    // useCache is true and isLoaded false, and the method returns false so Glide
                    // puts the drawable into the icon. If the retry succeeds, isLoaded is true,
                    // the animation is stopped, the drawable is set here, and true is returned so
                    // Glide skips setting it.
                    val isLoaded = useCache.not()
                    if (isLoaded) {
                        updateLoadingState(
                            isLoadingRequired = false,
                            url = null,
                            drawableRes = null,
                            timeoutMs = timeoutMs
                        )
                        binding.icon.setImageDrawable(resource)
                    }
                    binding.icon.visibility = View.VISIBLE

                    return isLoaded
                }
            })
            .into(binding.icon)
    }

    /**
     * Updates the loading state of the view.
     */
    private fun updateLoadingState(
        isLoadingRequired: Boolean,
        url: String?,
        @DrawableRes drawableRes: Int?,
        timeoutMs: Int
    ) {
        // The loading animation is made visible only on this path, just before the uncached retry;
        // the first attempt runs without it.
        if (isLoadingRequired) {
            binding.loadingAnimation.visibility = View.VISIBLE
            binding.loadingAnimation.playAnimation()
            loadRemoteImage(
                url,
                drawableRes,
                timeoutMs,
                useCache = false
            )
        } else {
            // A new LayoutTransition animates the visibility changes below within this layout;
            // setAnimateParentHierarchy(false) keeps that animation from spreading to parent
            // layouts.
            layoutTransition = LayoutTransition().apply {
                setAnimateParentHierarchy(false)
            }
            binding.loadingAnimation.cancelAnimation()
            binding.loadingAnimation.visibility = View.GONE
            // After a successful retry drawableRes is null, so nothing changes here and the caller
            // sets the drawable; after a failed retry it is the fallback.
            setupFallbackIcon(drawableRes)
        }
    }
}
