package com.mz.common.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mz.common.databinding.FragmentWebBinding

/**
 * Puts the subclass's web view into fragment_web and has it load the url from the arguments.
 */
abstract class BaseWebFragment : Fragment() {

    /**
     * Creates the web view and starts loading url in it.
     */
    abstract fun createWebView(url: String): View

    /**
     * Goes back one page and returns true, or returns false when there is no page to go back to.
     */
    abstract fun goBack(): Boolean

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWebBinding.inflate(inflater, container, false)
        binding.flWebContainer.addView(createWebView(requireArguments().getString(URL_KEY)!!))
        return binding.root
    }

    /**
     * Returns true when there is no page history left, so the host can finish.
     */
    fun back(): Boolean = !goBack()

    companion object {
        const val URL_KEY = "url"
    }
}
