package com.raldera.shop.activity.transaction

import android.content.Context
import com.github.fujianlian.klinechart.KLineEntity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random

/**
 * Demo K-line data for TrandingMapActivity: 600 daily bars from 2019-01-01, a random walk with a
 * fixed seed, so every call returns the same series.
 */
object DataRequest {

    fun getALL(context: Context): List<KLineEntity> {
        val random = Random(2019)
        val format = SimpleDateFormat("yyyy/MM/dd", Locale.US)
        val calendar = Calendar.getInstance()
        calendar.set(2019, Calendar.JANUARY, 1)
        val datas = ArrayList<KLineEntity>()
        var close = 3800f
        for (i in 0 until 600) {
            val open = close
            // Each bar moves by less than ±3%, because (nextFloat − 0.5) × 0.06 lies in [−0.03,
            // 0.03). From 3800, the next close falls between 3686 and 3914.
            close = open * (1 + (random.nextFloat() - 0.5f) * 0.06f)
            // The wicks reach up to 2% beyond the body, so high ≥ max(open, close) and low ≤
            // min(open, close).
            val high = maxOf(open, close) * (1 + random.nextFloat() * 0.02f)
            val low = minOf(open, close) * (1 - random.nextFloat() * 0.02f)
            // Volume lies in [1000, 10000).
            val volume = 1000 + random.nextFloat() * 9000
            datas.add(KLineEntity(format.format(calendar.time), open, high, low, close, volume))
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return datas
    }
}
