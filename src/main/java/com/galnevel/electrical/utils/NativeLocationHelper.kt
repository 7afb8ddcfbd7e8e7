/*
 * Gets one location fix from the platform LocationManager, reverse-geocodes it with Geocoder, and
 * hands both to a callback supplied by the caller. A single process-wide instance holds the
 * application context and the location manager, and callers reach it through getInstance. Each
 * request first checks fine-location permission. It then picks the best enabled fine-accuracy
 * provider and registers a one-shot listener whose callback geocodes before calling onResult. A
 * denied permission, a missing provider and a geocoding error all still call the callback, with
 * null or empty values.
 */
package com.galnevel.electrical.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

import androidx.core.app.ActivityCompat

import java.util.Locale

/**
 * The constructor is private, so instances exist only through getInstance.
 */
class NativeLocationHelper private constructor(private val context: Context) {

    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    companion object {
        @Volatile
        private var instance: NativeLocationHelper? = null

        fun getInstance(context: Context): NativeLocationHelper {
            // The second null check inside synchronized stops two threads that both saw null from
            // building two instances.
            return instance ?: synchronized(this) {
                // Only the application context is stored, so the singleton never keeps an Activity
                // alive.
                instance ?: NativeLocationHelper(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    /**
     * 请求一次定位 + 逆地理编码
     *
     * @param onResult 回调参数：(Location?, String?) -> 经纬度 + 所在城市名
     */
    fun requestLocationWithAddress(onResult: (Location?, String?) -> Unit) {
        // Only ACCESS_FINE_LOCATION is checked, so an app granted only coarse location takes the
        // empty-result path.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            onResult(null, null)
            return
        }

        // With enabledOnly set to true, the result is an enabled provider name or null.
        val provider = locationManager.getBestProvider(
            Criteria().apply { accuracy = Criteria.ACCURACY_FINE },
            true
        )

        if (provider != null) {
            // The single update fires once and is then dropped, and the null looper means
            // callbacks arrive on the calling thread's looper.
            locationManager.requestSingleUpdate(provider, object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    val geocoder = Geocoder(context, Locale.getDefault())
                    val address = try {
                        // Asks for one address and keeps its locality, which can itself be null
                        // when the address has no city.
                        geocoder.getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()?.locality // 获取城市名
                    } catch (e: Exception) {
                        // On any geocoding exception the city becomes null, but the location fix
                        // is still delivered.
                        null
                    }
                    onResult(location, address)
                }

                // Provider state changes are ignored, and the request simply waits for a fix.
                @Deprecated("Deprecated in Java")
                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                override fun onProviderEnabled(provider: String) {}
                override fun onProviderDisabled(provider: String) {}
            }, null)
        } else {
            // No enabled provider means the callback runs at once with nothing.
            onResult(null, null)
        }
    }

    /**
     * Follows the same flow as requestLocationWithAddress, but returns up to ten full Address
     * results and uses an empty list instead of null on failure.
     */
    fun requestLocationAndAddress(onResult: (Location?, List<Address>) -> Unit) {
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            onResult(null, emptyList())
            return
        }

        val provider = locationManager.getBestProvider(
            Criteria().apply { accuracy = Criteria.ACCURACY_FINE },
            true
        )

        if (provider != null) {
            locationManager.requestSingleUpdate(provider, object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    val geocoder = Geocoder(context, Locale.getDefault())
                    val addresses = try {
                        geocoder.getFromLocation(location.latitude, location.longitude, 10)
                    } catch (e: Exception) {
                        // The stack trace is printed and the exception is swallowed, so the caller
                        // sees only an empty list.
                        e.printStackTrace()
                        emptyList()
                    }
                    // getFromLocation can return null, which is turned into an empty list so the
                    // callback never receives a null list.
                    onResult(location, addresses ?: emptyList())
                }

                @Deprecated("Deprecated in Java")
                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                override fun onProviderEnabled(provider: String) {}
                override fun onProviderDisabled(provider: String) {}
            }, null)
        } else {
            onResult(null, emptyList())
        }
    }

}
