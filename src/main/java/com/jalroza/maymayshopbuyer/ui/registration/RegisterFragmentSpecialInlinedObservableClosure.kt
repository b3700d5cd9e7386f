/*
 * Holds the profile image Uri as an observable property and, after each change, loads the new
 * value with Glide into the fragment's profileImage CircleImageView.
 */
package com.jalroza.maymayshopbuyer.ui.registration

import android.net.Uri
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class RegisterFragmentSpecialInlinedObservableClosure(
    initialValue: Uri?,
    private val fragment: RegisterFragment
) :
    ObservableProperty<Uri?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Uri?, newValue: Uri?) {
        // Assigning an equal Uri does nothing; otherwise the fragment's view must already exist,
        // since the non-null assertion throws when it is null.
        if (oldValue != newValue) {
            Glide.with(fragment.requireActivity()).load(newValue).into(
                fragment.view!!.findViewById<CircleImageView>(R.id.profileImage)
            )
        }
    }
}
