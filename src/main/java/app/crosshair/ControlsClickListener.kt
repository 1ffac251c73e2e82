/*
 * Handles clicks on a settings panel's controls, with the mode set at construction choosing the
 * branch of onClick. Modes 0 and 1 match the clicked view's id against the image, toggle and reset
 * views. They then release the wrapper's animator, swap the panel shown in the container, or
 * restore default settings. Any other mode ignores the id and runs a fixed sequence of calls on
 * the first constructor's arguments.
 */
package app.crosshair

import A6.n_2
import U5.s_2
import U6.X_2
import W3.u0_2
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton

class ControlsClickListener : View.OnClickListener {

    /**
     * Sets mode 2 and keeps the arguments in fields named for the panel modes: delegate in
     * container, binder in target, targetView in toggleButton and action in resetButton. The else
     * branch of onClick casts them back.
     */
    constructor(delegate: B6.k_2, context: R5.k_2, binder: s_2, action: X_2, targetView: View) {
        mode = 2
        state = context
        target = binder
        toggleButton = targetView
        container = delegate
        resetButton = action
    }

    /**
     * Mode 0 expects a CrosshairLiteView and mode 1 an AltPanelState. Any other value runs the else
     * branch, which expects the mode-2 types.
     */
    constructor(
        panelState: Any,
        crosshairView: ImageView,
        toggleButton: AppCompatButton,
        container: FrameLayout,
        resetButton: AppCompatButton,
        mode: Int
    ) {
        this.mode = mode
        state = panelState
        target = crosshairView
        this.toggleButton = toggleButton
        this.container = container
        this.resetButton = resetButton
    }

    /**
     * The Any fields hold different types per mode and are cast only inside onClick, so a mode
     * that does not match its arguments fails with a ClassCastException on the first click, not at
     * construction.
     */
    private val mode: Int
    private val state: Any
    private val target: Any
    private val toggleButton: View
    private val container: Any
    private val resetButton: Any

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val panelState = state as CrosshairLiteView
                val crosshairView = target as ImageView
                val toggleButton = toggleButton as AppCompatButton
                val container = container as FrameLayout
                val resetButton = resetButton as AppCompatButton
                val wrapper = panelState.wrapper
                // Branches are tested in order, so if two of these views share an id the earliest
                // match wins; an id matching none of them does nothing.
                if (v.id == crosshairView.id) {
                    // Clicked on the crosshair view.
                    wrapper?.releaseAnimator()
                } else if (v.id == toggleButton.id) {
                    // Toggle between Position and Styles views.
                    container.removeAllViews()
                    // The label names the panel the click will show. A label of "Position", in any
                    // case, shows the position panel and becomes "Style". Any other label shows
                    // the other panel and becomes "Position". The container was emptied first, so
                    // only one panel is attached.
                    val buttonText = toggleButton.text.toString()
                    if (buttonText.equals("Position", ignoreCase = true)) {
                        toggleButton.text = "Style"
                        panelState.currentPanel = panelState.positionPanel
                    } else {
                        toggleButton.text = "Position"
                        panelState.currentPanel = panelState.crosshairPanel
                    }
                    container.addView(panelState.currentPanel)
                } else if (v.id == resetButton.id) {
                    // Reset all settings to default values.
                    panelState.crosshairAdapter?.apply {
                        // Only mode 0 resets the adapters, setting the selection to index 0 and
                        // then calling notifyDataSetChanged so the rows are bound again with it.
                        selectedPosition = 0
                        notifyDataSetChanged()
                    }
                    panelState.colorAdapter?.apply {
                        selectedPosition = 0
                        notifyDataSetChanged()
                    }
                    panelState.sizeSeekBar.setProgress(20f)
                    panelState.opacitySeekBar.setProgress(255f)
                    panelState.settings.dpadStepsOffset = 1
                    // steps is read back after dpadStepsOffset is set, so both hold 1 and
                    // stepsField shows "1".
                    panelState.steps = panelState.settings.dpadStepsOffset
                    panelState.settings.x = 0f
                    panelState.settings.y = 0f
                    panelState.stepsField.text = panelState.steps.toString()
                    // The settings are zeroed before resetPosition and refresh run, so anything
                    // those calls read from settings already holds the defaults.
                    wrapper?.resetPosition()
                    panelState.refresh()
                }
            }

            1 -> {
                val panelState = state as AltPanelState
                val crosshairView = target as ImageView
                val toggleButton = toggleButton as AppCompatButton
                val container = container as FrameLayout
                val resetButton = resetButton as AppCompatButton
                val wrapper = panelState.wrapper
                if (v.id == crosshairView.id) {
                    // Clicked on the crosshair view.
                    wrapper?.releaseAnimator()
                } else if (v.id == toggleButton.id) {
                    // Toggle between Position and Styles views.
                    container.removeAllViews()
                    val buttonText = toggleButton.text.toString()
                    if (buttonText.equals("Position", ignoreCase = true)) {
                        toggleButton.text = "Style"
                        panelState.currentPanel = panelState.positionPanel
                    } else {
                        toggleButton.text = "Position"
                        panelState.currentPanel = panelState.stylePanel
                    }
                    container.addView(panelState.currentPanel)
                } else if (v.id == resetButton.id) {
                    // Reset all settings to default values.
                    panelState.sizeSeekBar.setProgress(20f)
                    panelState.opacitySeekBar.setProgress(255f)
                    panelState.settings.dpadStepsOffset = 1
                    panelState.steps = panelState.settings.dpadStepsOffset
                    panelState.settings.x = 0f
                    panelState.settings.y = 0f
                    panelState.stepsField.text = panelState.steps.toString()
                    wrapper?.resetPosition()
                    panelState.refresh()
                }
            }

            else -> {
                val context = state as R5.k_2
                val binder = target as s_2
                val targetView = toggleButton
                val delegate = container as B6.k_2
                // Every click runs this same order whatever v is: first u0_2.D with v and the
                // tracker, then focus on v, then binder.b.a with action and context.b, and last a
                // new n_2 of delegate and 1 clicked with targetView.
                u0_2.D(v, context.a.inputFocusTracker)
                v.requestFocus()
                binder.b.a(resetButton as X_2, context.b)
                n_2(delegate, 1).onClick(targetView)
            }
        }
    }
}
