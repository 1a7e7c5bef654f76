package com.mz.common.splashinit

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.mz.common.databinding.LayoutPrivacyDialogRefuseBinding

/**
 * Shown after the privacy terms are refused. Its two buttons are its only exit: confirm reports
 * true (leave the app), back reports false (return to the consent dialog).
 */
class RefusePrivacyDialog(context: Context, private val isOn: (Boolean) -> Unit) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val binding = LayoutPrivacyDialogRefuseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvDetermineConfim.setOnClickListener {
            dismiss()
            isOn(true)
        }
        binding.tvAgreeBack.setOnClickListener {
            dismiss()
            isOn(false)
        }
    }
}
