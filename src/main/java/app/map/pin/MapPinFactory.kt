/*
 * Turns a station into a map marker bitmap paired with an anchor. createPinForStation picks one of
 * three layouts: a MOL big logo when the station is in open pin state, another brand's big logo in
 * that state, or an inflated bubble with a tinted body, a small logo and optional text. Each
 * layout passes through wrapInMigrationFrame, which adds a frame only for migrated stations.
 * renderViewToBitmap then draws the measured view into an ARGB_8888 bitmap. The object keeps no
 * state, so its methods can be called in any order.
 */
package app.map.pin

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import app.di.factory.ThemeAttributes
import hu.jalbenex.core.databinding.DashboardAdapterItemStationBinding
import hu.jalbenex.core.databinding.MapPinMigrationFrameBinding
import hu.jalbenex.core.domain.model.MapBrand
import hu.jalbenex.core.domain.model.MolBigLogoConfig
import hu.jalbenex.core.domain.model.MolSmallLogoConfig
import hu.jalbenex.core.domain.model.StationItem

object MapPinFactory {
    fun renderViewToBitmap(view: View): Bitmap {
        // A measure spec of 0 is UNSPECIFIED, so the view sizes itself to its content, and layout
        // must follow so that draw uses those bounds. If the content measures to zero width or
        // height, createBitmap throws IllegalArgumentException.
        view.measure(0, 0)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap =
            Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    @SuppressLint("InflateParams")
    fun createPinForStation(context: Context, station: StationItem): BitmapWithAnchor {
        // MOL in open pin state is tested first, so the else-if only catches other brands in that
        // state; every remaining station falls through to the bubble layout.
        if (station.brand == MapBrand.MOL && station.isInOpenMapPinState) {
            val isMigrated = station.migrated
            // The cast throws ClassCastException unless MOL's big logo config is a
            // MolBigLogoConfig.
            val brandConfig = station.brand.bigLogoConfig as MolBigLogoConfig

            // Fuel with a fresh corner picks the combined logo, a fresh corner alone picks its own
            // logo, and any other case gets the plain big logo; for example, hasFuel false and
            // hasFreshCorner true gives bigLogoOnlyFreshCorner.
            val bigLogoResId = when {
                station.hasFuel && station.hasFreshCorner -> brandConfig.bigLogoWithFreshCorner
                station.hasFreshCorner -> brandConfig.bigLogoOnlyFreshCorner
                else -> station.brand.bigLogoConfig.bigLogo
            }

            val imageView = ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setImageResource(bigLogoResId)
            }

            val finalView = wrapInMigrationFrame(context, isMigrated, imageView)
            val bitmap = renderViewToBitmap(finalView)

            val brandConfig2 = station.brand.bigLogoConfig as MolBigLogoConfig

            // MOL anchors come from the pair returned by getMolAnchor, with first as x and second
            // as y, so they can differ per station; the other paths use one fixed pair.
            return BitmapWithAnchor(
                bitmap,
                brandConfig2.getMolAnchor(station).first,
                brandConfig2.getMolAnchor(station).second,
            )
        } else if (station.isInOpenMapPinState) {
            val isMigrated = station.migrated
            val bigLogoResId: Int = station.brand.bigLogoConfig.bigLogo

            val imageView = ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setImageResource(bigLogoResId)
            }

            val finalView = wrapInMigrationFrame(context, isMigrated, imageView)
            val bitmap = renderViewToBitmap(finalView)

            return BitmapWithAnchor(
                bitmap,
                2131165334,
                2131165335,
            )
        }

        // Inflated with no parent because the view is only drawn into a bitmap and never attached,
        // which is why the InflateParams lint check is suppressed.
        val binding = DashboardAdapterItemStationBinding.inflate(
            LayoutInflater.from(context), null, false
        ).apply {
            val tintList = ColorStateList.valueOf(
                context.getColor(
                    ThemeAttributes.resolve(
                        context,
                        station.openState.bgColorAttr
                    )
                )
            )
            // Body background and pin share one tint list, so both take the open state's
            // background color.
            body.backgroundTintList = tintList
            pin.imageTintList = tintList
            text.setTextColor(
                context.getColor(
                    ThemeAttributes.resolve(
                        context,
                        station.openState.textColorAttr
                    )
                )
            )
            val hasFuel = station.hasFuel
            val hasFreshCorner = station.hasFreshCorner
            // A MOL station whose small logo config is not a MolSmallLogoConfig falls to the else
            // branch and gets the plain small logo, while other brands always do.
            logo.setImageResource(
                station.brand.let { brand ->
                    if (brand == MapBrand.MOL && MapBrand.MOL.smallLogoConfig is MolSmallLogoConfig) {
                        when {
                            hasFuel && hasFreshCorner ->
                                (MapBrand.MOL.smallLogoConfig as MolSmallLogoConfig).smallLogoWithFreshCorner
                            hasFreshCorner ->
                                (MapBrand.MOL.smallLogoConfig as MolSmallLogoConfig).smallLogoOnlyFreshCorner
                            else -> MapBrand.MOL.smallLogoConfig.smallLogo
                        }
                    } else {
                        brand.smallLogoConfig.smallLogo
                    }
                }
            )
            station.openState.bubbleTextRes.let {
                // A null bubbleTextRes hides the text view; otherwise the view is shown and
                // filled.
                text.isVisible = it != null
                if (it != null) {
                    text.setTextRemote(it)
                }
            }
        }
        val isMigrated = station.migrated
        val finalView = wrapInMigrationFrame(context, isMigrated, binding.root)
        val bitmap = renderViewToBitmap(finalView)

        return BitmapWithAnchor(
            bitmap,
            2131165334,
            2131165335,
        )
    }

    @SuppressLint("InflateParams")
    fun wrapInMigrationFrame(context: Context, migrated: Boolean, content: View): View {
        // For migrated stations the content becomes the child of a newly inflated frame, and the
        // frame root is returned. The content must not have a parent yet, because addView throws
        // IllegalStateException otherwise.
        return if (migrated) {
            MapPinMigrationFrameBinding.inflate(LayoutInflater.from(context), null, false)
                .apply { frame.addView(content) }
                .root
        } else {
            content
        }
    }

    /**
     * The rendered marker image paired with its x and y anchor values.
     */
    data class BitmapWithAnchor(
        val bitmap: Bitmap,
        val xAnchor: Int,
        val yAnchor: Int,
    )

}
