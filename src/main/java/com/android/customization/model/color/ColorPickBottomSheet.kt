/*
 * Shows a bottom sheet with a hue slider and a saturation slider, and gives both the same
 * selection callback so either one reports a picked color through it. The views are looked up
 * right after inflation, so the lateinit fields can be used only once onCreateView has run. The
 * dialog window is only lightly dimmed.
 */
package com.android.customization.model.color

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callbacks.ColorSelectionForwarder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ColorPickBottomSheet : BottomSheetDialogFragment() {

    var listener: ColorPickListener? = null
    lateinit var colorHubView: ColorPickHueView
    lateinit var satView: ColorPickSatView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Material 1.3.0 takes no layout in the constructor, so the layout is inflated here.
        val v: View? = inflater.inflate(R.layout.fragment_bottom_sheet, container, false)

        if (v != null) {
            colorHubView = v.requireViewById<ColorPickHueView>(R.id.hue)
            satView = v.requireViewById<ColorPickSatView>(R.id.saturation)
            // One forwarder instance is built with this fragment and shared by both sliders.
            ColorSelectionForwarder(this, 1).also { callback ->
                colorHubView.listener = callback
                satView.listener = callback
            }
        }

        return v
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window!!.setDimAmount(0.1f)

        return dialog
    }
}
