/*
 * Top-level helpers shared across screens: choosing a contact string, returning an activity
 * result, cropping an image to a square temp file, converting and formatting date strings, hiding
 * the keyboard, reading package info, hashing text, and rendering and saving bitmaps. Most
 * functions stand alone; openCropActivity gets its output file from getImageTempFile, and
 * getSHA256Str hex-encodes through byte2Hex.
 */
package com.jalroza.maymayshopbuyer.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.jalroza.maymayshopbuyer.R
import com.yalantis.ucrop.UCrop

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * return String
 *
 * if email is null or empty then return phoneNo,
 * if phoneNo is null or empty then return email,
 * otherwise return "Empty"
 * */
fun getEmailOrPhoneNo(email: String?, phoneNo: String?): String {
    // If email is empty and phoneNo is null, the text "Empty" comes back, but an empty phoneNo is
    // returned as the empty string.
    if (email.isNullOrEmpty()) return phoneNo ?: "Empty"
    else if (phoneNo.isNullOrEmpty()) return email
    else return "Empty"
}

//set result intent data and finish
fun Activity.refreshData(key: String, message: String) {
    // The caller's onActivityResult receives RESULT_OK and this single string extra under key;
    // setResult runs before finish so the result is attached before the activity closes.
    val intent = Intent()
    intent.putExtra(key, message)
    this.setResult(Activity.RESULT_OK, intent)
    finish()
}

//open crop activity to crop selected image
fun openCropActivity(
    sourceUri: Uri,
    size: Int,
    context: Context,
    activity: Fragment
) {
    val uri = Uri.fromFile(getImageTempFile())

    // The crop is written as a JPEG at quality 70 to a new temp file; with the square ratio and
    // size 500 the result is at most 500×500, delivered to the fragment's onActivityResult under
    // UCrop.REQUEST_CROP.
    UCrop.Options().apply {
        setCompressionQuality(70)
        setCompressionFormat(Bitmap.CompressFormat.JPEG)
        setHideBottomControls(false)
        setToolbarTitle("Crop Image")
    }.let {
        UCrop.of(sourceUri, uri)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(size, size)
            .withOptions(it)
            .start(context, activity, UCrop.REQUEST_CROP)
    }
}

private fun getImageTempFile(): File {
    // createTempFile adds its own random digits between this timestamped prefix and the .jpg
    // suffix.
    val imageFileName = "JPEG_" + System.currentTimeMillis() + "_"

    val storageDir = File(
        Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM
        ), "Camera"
    )

    // createTempFile throws IOException if DCIM/Camera does not exist or cannot be written;
    // nothing here creates it.
    return File.createTempFile(
        imageFileName,  /* prefix */
        ".jpg",  /* suffix */
        storageDir /* directory */
    )

}


fun convertDateTime(date: String): String {

    // More than two space-separated parts selects dd MMM yyyy, so "05 Mar 2021" and "2021-03-05"
    // both become "2021-03-05T00:00:00"; unparseable input throws ParseException, and month names
    // follow the default locale.
    val dateSplit = date.split(" ")
    val dateFormat1: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy")
    val dateFormat2: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    var date1: Date? = null
    if (dateSplit.size > 2) {
        date1 = dateFormat1.parse(date)
    } else {
        date1 = dateFormat2.parse(date)
    }


    val convertDate: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    return convertDate.format(date1).toString()
}

fun millsecondToDate(milliSeconds: Long, dateFormat: String): String {
    val simpleDateFormat = SimpleDateFormat(dateFormat)

    // Calendar.getInstance uses the default time zone, so the same milliseconds can format
    // differently elsewhere.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = milliSeconds

    return simpleDateFormat.format(calendar.time)
}

fun getImage(imageName: String?, context: Context): kotlin.Int {
    // Returns 0 when no drawable with that name exists.
    val drawableResourceId: kotlin.Int =
        context.resources.getIdentifier(imageName, "drawable", context.packageName)
    return drawableResourceId
}

fun getFormattedDate(date: String, context: android.content.Context): String {
    val month = context.resources.getStringArray(R.array.months)
    // "2021-03-05T10:20:30" splits into 2021, 03, 05 and so on, giving "05 " plus the first three
    // characters of months[2] plus " 2021"; each month entry needs at least three characters.
    val dateArrays = date.split("-", "T", ":")
    return dateArrays[2] + " " + month[dateArrays[1].toInt() - 1].substring(0, 3) + " " + dateArrays[0]
}

fun Fragment.hideKeyboard() {
    // Does nothing when the fragment has no view or no activity.
    view?.let { activity?.hideKeyboard(it) }
}

fun Activity.hideKeyboard() {
    // With nothing focused, a new unattached View stands in so a non-null view is always passed.
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

//check whether the given package is installed or not
fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun goGooglePlay(context: Context, packageName: String) {
    try {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        )
    } catch (anfe: ActivityNotFoundException) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        )
    }
}

/**
 * Yields 64 lowercase hex characters, or an empty string if either exception is caught.
 */
fun getSHA256Str(str: String): String {
    try {
        val md: MessageDigest = MessageDigest.getInstance("SHA-256")
        md.update(str.toByteArray(charset("UTF-8")))
        val digest = md.digest()
        return byte2Hex(digest)!!
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    } catch (e1: UnsupportedEncodingException) {
        e1.printStackTrace()
    }
    return ""
}

private fun byte2Hex(bytes: ByteArray): String? {
    val stringBuffer = StringBuffer()
    var temp: String? = null
    for (byte in bytes) {
        // Masking with 0xFF maps negative bytes to 0..255, so -1 becomes "ff" and 10 becomes "0a".
        temp = Integer.toHexString(byte.toInt() and 0xFF)
        if (temp.length == 1) {
            //1得到一位的进行补0操作
            stringBuffer.append("0")
        }
        stringBuffer.append(temp)
    }
    return stringBuffer.toString()
}

fun getImageUri(inContext: Activity, inImage: Bitmap?): Uri {
    val bytes = ByteArrayOutputStream()
    inImage?.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
    val path = MediaStore.Images.Media.insertImage(
        inContext.contentResolver,
        inImage,
        "Title",
        null
    )
    return Uri.parse(path)
}

fun getBitmapFromView(view: View, context: Context): Bitmap {
    // The view must already be laid out, since zero width or height makes createBitmap throw; the
    // white fill makes transparent areas come out white.
    val bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    paint.color = ContextCompat.getColor(context, R.color.colorWhite)
    canvas.drawColor(ContextCompat.getColor(context, R.color.colorWhite))
    view.draw(canvas)
    return bitmap
}

fun makeBitmapPath(bmp: Bitmap?, context: Context): Uri {
    var bmpUri: Uri? = null;
    // The fixed name means each call overwrites the previous screenshot.
    val file = File(
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        "image_screenshot.jpg"
    )
    try {
        val out = FileOutputStream(file);
        bmp?.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush()
        out.close()
        // A copy also goes into the shared MediaStore; an IOException is swallowed and a URI is
        // still returned.
        MediaStore.Images.Media.insertImage(
            context.contentResolver,
            file.absolutePath, file.getName(), file.getName()
        );
    } catch (e: IOException) {

    }
    context.showLog("ON Clik 24 ${file.path}")
    // The authority must match a FileProvider the app declares, otherwise getUriForFile throws
    // IllegalArgumentException.
    bmpUri = FileProvider.getUriForFile(
        context,
        context.applicationContext.packageName + ".provider", file
    )
    return bmpUri;
}

fun getCurrentVersionName(context: Context, packageName: String): String {
    return try {
        val pInfo: PackageInfo = context.getPackageManager().getPackageInfo(packageName, 0)
        pInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        ""
    }
}
