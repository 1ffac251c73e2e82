package app.wrapper

import app.crosshair.AltPanelState
import app.crosshair.CrosshairLiteView
import app.crosshair.CrosshairOverlay
import logging.Logger2
import app.overlay.OverlayLayoutParams

/**
 * Wraps a target that the methods cast to CrosshairOverlay, so every call throws
 * ClassCastException if target is any other type; kind is not read here.
 */
@Suppress("UNCHECKED_CAST")
class ObjectWrapper(
    @JvmField val target: Any,
    @JvmField val kind: Int
) {

    companion object {

        /**
         * Volatile, so a wrapper stored here by one thread is seen by others without extra
         * locking.
         */
        @Volatile
        @JvmField
        var instance: ObjectWrapper? = null
    }

    /**
     * Tints the view, then asks the window manager to relayout it only when the overlay is already
     * marked as added; does nothing while crosshairView is null.
     */
    fun applyColorFilter(color: Int) {
        val crosshairOverlay = target as CrosshairOverlay
        val crosshairView = crosshairOverlay.crosshairView
        if (crosshairView != null) {
            crosshairView.setColorFilter(color)
            val currentView = crosshairOverlay.crosshairView
            val windowManager = crosshairOverlay.windowManager
            if (currentView != null && windowManager != null) {
                if (crosshairOverlay.added) {
                    // Default params are created lazily so updateViewLayout never receives null.
                    if (crosshairOverlay.layoutParams == null) {
                        crosshairOverlay.layoutParams =
                            OverlayLayoutParams.create()
                    }
                    windowManager.updateViewLayout(
                        currentView,
                        crosshairOverlay.layoutParams
                    )
                } else {
                    crosshairOverlay.added = true
                }
            }
        }
    }

    /**
     * Shows the crosshair drawable of this resource, once the overlay has its view.
     */
    fun setCrosshairResource(resource: Int) {
        (target as CrosshairOverlay).crosshairView?.setVectorDrawable(resource)
    }

    /**
     * Stops the owner if it is one of the two known types, then clears it for any owner type, so a
     * second call finds null and does nothing.
     */
    fun releaseAnimator() {
        val crosshairOverlay = target as CrosshairOverlay

        crosshairOverlay.owner?.let { owner ->
            when (owner) {
                is CrosshairLiteView -> {
                    owner.stop()
                }
                is AltPanelState -> {
                    owner.stop()
                }
            }
            crosshairOverlay.owner = null
        }
    }

    /**
     * Stores the flag before acting; enabling builds and shows a view only when none exists, so
     * repeated enables neither recreate nor re-show it, while disabling hides but keeps the view.
     */
    fun setAnimationEnabled(enabled: Boolean) {
        val ref = target as CrosshairOverlay
        ref.visible = enabled
        if (enabled) {
            if (ref.crosshairView == null) {
                ref.crosshairView = ref.createView()
                ref.show()
            }
        } else {
            ref.hide(false)
        }
    }

    /**
     * Zeroes both the view coordinates and the host translation, but leaves position and owner
     * values as they were.
     */
    fun resetPosition() {
        val crosshairOverlay = target as CrosshairOverlay

        // 将 crosshairView 的位置归零
        crosshairOverlay.crosshairView?.apply {
            x = 0f
            y = 0f
        }

        // 同时把 overlayHost 记录的位置归零
        val overlayHost = crosshairOverlay.overlayHost
        if (overlayHost != null) {
            overlayHost.setTranslationX(0f)
            crosshairOverlay.overlayHost?.setTranslationY(0f)
        }
    }

    /**
     * Moves the view first, then copies both coordinates from the overlay into the owner, so the
     * owner's X and Y always change together; owners of other types are left unchanged.
     */
    fun setTranslationX(translationX: Float) {
        val crosshairOverlay = target as CrosshairOverlay
        // ① 更新视图位置
        crosshairOverlay.crosshairView?.x = translationX
        Logger2.log("setY", translationX.toString())
        // 更新 owner 的 viewX/viewY（使用当前最新的 translationX/Y）
        crosshairOverlay.owner?.let {
            when (it) {
                is CrosshairLiteView -> {
                    val viewX = crosshairOverlay.getViewX()
                    val viewY = crosshairOverlay.getViewY()
                    it.viewX = viewX
                    it.viewY = viewY
                }
                is AltPanelState -> {
                    val viewX = crosshairOverlay.getViewX()
                    val viewY = crosshairOverlay.getViewY()
                    it.viewX = viewX
                    it.viewY = viewY
                }
            }
        }
        // Runs even when crosshairView is null, so the stored position follows the requested value
        // with no view present.
        crosshairOverlay.position.updateX(translationX)
    }

    /**
     * Same sequence as setTranslationX on the Y axis: view, then owner, then position.updateY.
     */
    fun setTranslationY(translationY: Float) {
        val crosshairOverlay = target as CrosshairOverlay

        // ① 更新视图位置
        crosshairOverlay.crosshairView?.y = translationY
        Logger2.log("setY", translationY.toString())

        // 更新 owner 的 viewX/viewY（使用当前最新的 translationX/Y）
        crosshairOverlay.owner?.let {
            when (it) {
                is CrosshairLiteView -> {
                    val viewX = crosshairOverlay.getViewX()
                    val viewY = crosshairOverlay.getViewY()
                    it.viewX = viewX
                    it.viewY = viewY
                }
                is AltPanelState -> {
                    val viewX = crosshairOverlay.getViewX()
                    val viewY = crosshairOverlay.getViewY()
                    it.viewX = viewX
                    it.viewY = viewY
                }
            }
        }
        crosshairOverlay.position.updateY(translationY)
    }
}
