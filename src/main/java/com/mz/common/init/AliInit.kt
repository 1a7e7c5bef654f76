/*
 * initFeedback passes the app key and secret to FeedbackAPI, and openFeedBackPage launches its
 * feedback activity.
 */
package com.mz.common.init

import android.app.Application
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI

object AliInit {

    //初始化意见反馈
    fun initFeedback(app: Application, appKey: String, appSecret: String) {
        FeedbackAPI.init(app, appKey, appSecret)
    }

    fun openFeedBackPage(){
        FeedbackAPI.openFeedbackActivity()

    }

}
