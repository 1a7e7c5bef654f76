/*
 * Wraps the channel list that Gson reads from the JSON key adConfigList.
 */
package com.mz.common.ad

import com.google.gson.annotations.SerializedName

data class AdConfig(
        @SerializedName("adConfigList")
        var adConfigList: MutableList<AdChannelBean>
)
