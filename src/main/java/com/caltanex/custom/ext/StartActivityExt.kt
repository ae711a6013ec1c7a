/*
 * Opens another Activity from an Activity or a Fragment, either plainly or for a result under a
 * request code. Every overload builds an Intent, optionally adds one key/value extra or the
 * entries of a Bundle, and points it at clazz. It then passes the Intent to the receiver's own
 * startActivity or startActivityForResult. The Activity and Fragment families mirror each other
 * overload for overload, so a new extra type has to be added in four places to keep them aligned.
 */
package com.caltanex.custom.ext

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * No extras, so the two-argument Intent constructor sets this Activity as the Context and clazz as
 * the target in one step.
 */
inline fun <reified T> Activity.startActivityExt(clazz: Class<T>) {
    startActivity(Intent(this, clazz))
}

/**
 * The String, Int, Boolean, Long and Serializable overloads differ only in which putExtra Kotlin
 * picks, and that fixes the getter the started Activity must use: a String stored here is read
 * with getStringExtra(key).
 */
inline fun <reified T> Activity.startActivityExt(clazz: Class<T>, key: String, value: String) {
    val intent = Intent().apply { putExtra(key, value) }
    // Setting the class after putExtra is harmless because extras and component are separate parts
    // of the Intent.
    intent.setClass(this, clazz)
    startActivity(intent)
}

/**
 * An Int such as 5 must be read back with getIntExtra(key, default); getLongExtra on the same key
 * would return the default instead.
 */
inline fun <reified T> Activity.startActivityExt(clazz: Class<T>, key: String, value: Int) {
    val intent = Intent().apply { putExtra(key, value) }
    intent.setClass(this, clazz)
    startActivity(intent)
}

inline fun <reified T> Activity.startActivityExt(clazz: Class<T>, key: String, value: Boolean) {
    val intent = Intent().apply { putExtra(key, value) }
    intent.setClass(this, clazz)
    startActivity(intent)
}

/**
 * A Long literal like 5L selects this overload, while a plain 5 selects the Int one, so the call
 * site decides the stored type.
 */
inline fun <reified T> Activity.startActivityExt(clazz: Class<T>, key: String, value: Long) {
    val intent = Intent().apply { putExtra(key, value) }
    intent.setClass(this, clazz)
    startActivity(intent)
}

/**
 * Any other Serializable value lands here, but a String argument still resolves to the more
 * specific String overload.
 */
inline fun <reified T> Activity.startActivityExt(clazz: Class<T>, key: String, value: Serializable) {
    val intent = Intent().apply { putExtra(key, value) }
    intent.setClass(this, clazz)
    startActivity(intent)
}

/**
 * putExtras copies each entry of bundle into the Intent's extras instead of nesting the Bundle, so
 * the started Activity reads every entry by its own key.
 */
inline fun <reified T> Activity.startActivityExt(clazz: Class<T>, bundle: Bundle) {
    val intent = Intent().apply { putExtras(bundle) }
    intent.setClass(this, clazz)
    startActivity(intent)
}


/**
 * requestCode is handed back to this Activity's onActivityResult to tell launches apart; a
 * negative code delivers no result. Extras are built the same way as in the matching
 * startActivityExt overload.
 */
inline fun <reified T> Activity.startActivityForResultExt(clazz: Class<T>, requestCode: Int) {
    startActivityForResult(Intent(this, clazz), requestCode)
}

inline fun <reified T> Activity.startActivityForResultExt(clazz: Class<T>, key: String, value: String, requestCode: Int) {
    val intent = Intent().apply { putExtra(key, value) }
    intent.setClass(this, clazz)
    startActivityForResult(intent, requestCode)
}

inline fun <reified T> Activity.startActivityForResultExt(clazz: Class<T>, key: String, value: Int, requestCode: Int) {
    val intent = Intent().apply { putExtra(key, value) }
    intent.setClass(this, clazz)
    startActivityForResult(intent, requestCode)
}

inline fun <reified T> Activity.startActivityForResultExt(clazz: Class<T>, key: String, value: Boolean, requestCode: Int) {
    val intent = Intent().apply { putExtra(key, value) }
    intent.setClass(this, clazz)
    startActivityForResult(intent, requestCode)
}

inline fun <reified T> Activity.startActivityForResultExt(clazz: Class<T>, key: String, value: Long, requestCode: Int) {
    val intent = Intent().apply { putExtra(key, value) }
    intent.setClass(this, clazz)
    startActivityForResult(intent, requestCode)
}

inline fun <reified T> Activity.startActivityForResultExt(clazz: Class<T>, key: String, value: Serializable, requestCode: Int) {
    val intent = Intent().apply { putExtra(key, value) }
    intent.setClass(this, clazz)
    startActivityForResult(intent, requestCode)
}

inline fun <reified T> Activity.startActivityForResultExt(clazz: Class<T>, bundle: Bundle, requestCode: Int) {
    val intent = Intent().apply { putExtras(bundle) }
    intent.setClass(this, clazz)
    startActivityForResult(intent, requestCode)
}


/**
 * Call while the fragment is attached, since activity supplies the Context and package for the
 * Intent.
 */
inline fun <reified T> Fragment.startActivityExt(clazz: Class<T>) {
    startActivity(Intent(activity, clazz))
}

/**
 * The launch goes through the Fragment's own startActivity rather than the host's, while the extra
 * handling matches the Activity overloads above.
 */
inline fun <reified T> Fragment.startActivityExt(clazz: Class<T>, key: String, value: String) {
    val intent = Intent().apply { putExtra(key, value) }
    activity?.let { intent.setClass(it, clazz) }
    startActivity(intent)
}

inline fun <reified T> Fragment.startActivityExt(clazz: Class<T>, key: String, value: Int) {
    val intent = Intent().apply { putExtra(key, value) }
    activity?.let { intent.setClass(it, clazz) }
    startActivity(intent)
}

inline fun <reified T> Fragment.startActivityExt(clazz: Class<T>, key: String, value: Boolean) {
    val intent = Intent().apply { putExtra(key, value) }
    activity?.let { intent.setClass(it, clazz) }
    startActivity(intent)
}

inline fun <reified T> Fragment.startActivityExt(clazz: Class<T>, key: String, value: Long) {
    val intent = Intent().apply { putExtra(key, value) }
    activity?.let { intent.setClass(it, clazz) }
    startActivity(intent)
}

inline fun <reified T> Fragment.startActivityExt(clazz: Class<T>, key: String, value: Serializable) {
    val intent = Intent().apply { putExtra(key, value) }
    activity?.let { intent.setClass(it, clazz) }
    startActivity(intent)
}

inline fun <reified T> Fragment.startActivityExt(clazz: Class<T>, bundle: Bundle) {
    val intent = Intent().apply { putExtras(bundle) }
    activity?.let { intent.setClass(it, clazz) }
    startActivity(intent)
}


/**
 * Going through the Fragment's startActivityForResult sends the result to this Fragment's
 * onActivityResult, not only to the host Activity's.
 */
inline fun <reified T> Fragment.startActivityForResultExt(clazz: Class<T>, requestCode: Int) {
    startActivityForResult(Intent(activity, clazz), requestCode)
}

inline fun <reified T> Fragment.startActivityForResultExt(clazz: Class<T>, key: String, value: String, requestCode: Int) {
    val intent = Intent().apply { putExtra(key, value) }
    activity?.let { intent.setClass(it, clazz) }
    startActivityForResult(intent, requestCode)
}

inline fun <reified T> Fragment.startActivityForResultExt(clazz: Class<T>, key: String, value: Int, requestCode: Int) {
    val intent = Intent().apply { putExtra(key, value) }
    activity?.let { intent.setClass(it, clazz) }
    startActivityForResult(intent, requestCode)
}

inline fun <reified T> Fragment.startActivityForResultExt(clazz: Class<T>, key: String, value: Boolean, requestCode: Int) {
    val intent = Intent().apply { putExtra(key, value) }
    activity?.let { intent.setClass(it, clazz) }
    startActivityForResult(intent, requestCode)
}

inline fun <reified T> Fragment.startActivityForResultExt(clazz: Class<T>, key: String, value: Long, requestCode: Int) {
    val intent = Intent().apply { putExtra(key, value) }
    activity?.let { intent.setClass(it, clazz) }
    startActivityForResult(intent, requestCode)
}

inline fun <reified T> Fragment.startActivityForResultExt(clazz: Class<T>, key: String, value: Serializable, requestCode: Int) {
    val intent = Intent().apply { putExtra(key, value) }
    activity?.let { intent.setClass(it, clazz) }
    startActivityForResult(intent, requestCode)
}

inline fun <reified T> Fragment.startActivityForResultExt(clazz: Class<T>, bundle: Bundle, requestCode: Int) {
    val intent = Intent().apply { putExtras(bundle) }
    activity?.let { intent.setClass(it, clazz) }
    startActivityForResult(intent, requestCode)
}
