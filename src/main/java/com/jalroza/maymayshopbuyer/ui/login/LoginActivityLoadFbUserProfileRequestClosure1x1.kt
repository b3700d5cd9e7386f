/*
 * Glide listener for a Facebook profile picture load. On success it turns the drawable's bitmap
 * into a Base64 string through the activity, builds a display name and passes the id, name, email
 * and image to loadFacebookData. On failure it only shows a toast, and returning false in both
 * callbacks lets Glide go on with its normal target handling. The email is read from the shared
 * AtomicReference only when the image is ready, so a value stored after this listener was created
 * is still used, and null becomes an empty string.
 */
package com.jalroza.maymayshopbuyer.ui.login

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalroza.maymayshopbuyer.util.showToast

import java.util.concurrent.atomic.AtomicReference

class LoginActivityLoadFbUserProfileRequestClosure1x1 internal constructor(
    private val loginActivity: LoginActivity,
    private val firstName: String,
    private val lastName: String?,
    private val facebookId: String,
    private val email: AtomicReference<String?>
) : RequestListener<Drawable> {


    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
    ): Boolean {
        loginActivity.showToast("fail")
        return false
    }

    override fun onResourceReady(
        resource: Drawable?, model: Any?, target: Target<Drawable>?,
        dataSource: DataSource?, isFirstResource: Boolean
    ): Boolean {

        // The bitmap is taken directly, so the loaded resource must be a BitmapDrawable.
        val bitmap = (resource as BitmapDrawable).bitmap
        println("FB img Bitmap > $bitmap")

        val profileImage = loginActivity.bitmapToBase64EncodedStr(bitmap)

        // Example: "Ada" with "Lee" gives "Ada Lee"; with a null or empty last name it gives
        // "Ada".
        val fullName: String = if (!lastName.isNullOrEmpty()) {
            "$firstName $lastName"
        } else {
            firstName
        }

        loginActivity.loadFacebookData(facebookId, fullName, email.get() ?: "", profileImage)

        return false
    }
}
