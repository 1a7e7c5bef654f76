/*
 * Shows a modal dialog with a message and two buttons, passes the user's choice to the callback as
 * true for confirm or false for cancel, then closes itself.
 */
package com.mz.magnifier.ui.magnifier

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import com.mz.magnifier.databinding.LayoutPermissionRequestDialogBinding

class PermissionRequestDialog(context: Context, val content: String, val callback: (Boolean) -> Unit) : AppCompatDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = LayoutPermissionRequestDialogBinding.inflate(LayoutInflater.from(context))

        // A transparent window background lets the inflated layout supply the visible background.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)

        // Back press and outside taps are ignored, so the user can close it only with the buttons,
        // each of which invokes the callback first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.tvContent.text = content

        binding
            .tvCancel
            .setOnClickListener {
                callback.invoke(false)
                dismiss()
            }

        binding
            .tvConfirm
            .setOnClickListener {
                callback.invoke(true)
                dismiss()
            }
    }
}
