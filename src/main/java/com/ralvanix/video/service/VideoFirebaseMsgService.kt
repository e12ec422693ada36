/*
 * Subclasses FirebaseMessagingService, overriding the token callback with an empty body.
 */
package com.ralvanix.video.service

import com.google.firebase.messaging.FirebaseMessagingService

class VideoFirebaseMsgService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
    }
}
