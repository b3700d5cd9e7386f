/*
 * A delegate that holds a nullable Uri and, after each assignment, loads it with Glide,
 * center-cropped, into the fragment's profileImage view.
 */
package com.jalroza.maymayshopbuyer.ui.profile

import android.net.Uri
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Reloads the profile image whenever the observed URI changes.
class ProfileFragmentSpecialInlinedObservableClosure(
    initialValue: Any?,
    private val fragment: ProfileFragment
) : ObservableProperty<Any?>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        val uri = newValue as Uri?
        if (oldValue as Uri? != uri) {
            // view!! throws unless the fragment currently has a view.
            Glide.with(fragment.requireActivity())
                .load(uri)
                .centerCrop()
                .into(fragment.view!!.findViewById<CircleImageView>(R.id.profileImage))
        }
    }
}
