/*
 * Produces the static sound catalogue and throwaway random datasets for MPAndroidChart line, bar
 * and pie charts. Every function sits in the companion object, keeps no state and builds fresh
 * objects on each call, so repeated calls give different chart values and callers may change the
 * returned lists freely.
 */
package com.drarerix.dreams.sleep.fallasleep.util

import android.graphics.Color
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.drarerix.dreams.sleep.fallasleep.R
import com.drarerix.dreams.sleep.fallasleep.data.SleepData
import kotlin.random.Random

class ResponseUtils{
    companion object{

        /**
         * Returns ten entries in display order; the audio argument reuses only three raw
         * resources, so for example Starlight and Tidal Wave both get R.raw.raining, while each
         * entry has its own three mipmap images.
         */
        fun generateSleepData(): MutableList<SleepData>{
            val sleepData = ArrayList<SleepData>()

           sleepData.add(SleepData("Raining",R.raw.raining,R.mipmap.sl_rain,
                   R.mipmap.sl_rain_thump,R.mipmap.sl_rain_circle))
           sleepData.add(SleepData("Oceans",R.raw.ocean,R.mipmap.sl_ocea,
                   R.mipmap.sl_ocea_thump,R.mipmap.sl_ocea_circle))
           sleepData.add(SleepData("Forests",R.raw.forests,R.mipmap.sl_forest,
                   R.mipmap.sl_forest_thump,R.mipmap.sl_forest_circle))
           sleepData.add(SleepData("Starlight",R.raw.raining,R.mipmap.sl_star,
                   R.mipmap.sl_star_thump,R.mipmap.sl_star_circle))
           sleepData.add(SleepData("Thunderstorm",R.raw.forests,R.mipmap.sl_thund,
                   R.mipmap.sl_thund_thump,R.mipmap.sl_thund_circle))
           sleepData.add(SleepData("Dear Cat",R.raw.ocean,R.mipmap.sl_cat,
                   R.mipmap.sl_cat_thump,R.mipmap.sl_cat_circle))
           sleepData.add(SleepData("Tidal Wave",R.raw.raining,R.mipmap.sl_wave,
                   R.mipmap.sl_wave_thump,R.mipmap.sl_wave_circle))
           sleepData.add(SleepData("Octave Box",R.raw.forests,R.mipmap.sl_oct,
                   R.mipmap.sl_oct_thump,R.mipmap.sl_oct_circle))
           sleepData.add(SleepData("Wind Chimes",R.raw.ocean,R.mipmap.sl_wind,
                   R.mipmap.sl_wind_thump,R.mipmap.sl_wind_circle))
           sleepData.add(SleepData("Fire",R.raw.forests,R.mipmap.sl_fire,
                   R.mipmap.sl_fire_thump,R.mipmap.sl_fire_circle))


            return sleepData
        }


        /**
         * Builds one filled line set of seven points at x 0 through 6, with values hidden so only
         * the curve and circle markers show.
         */
        fun generateDataLine(cnt: Int): LineData {

            val entries = ArrayList<Entry>()

            for (i in 0..6) {
                // nextDouble excludes the upper bound, so each y lies in [1.2, 4.0).
                val value = Random.nextDouble(1.2, 4.0).toFloat()
                entries.add(Entry(i.toFloat(), value))
            }

            val d = LineDataSet(entries, "Went to bed")
            d.lineWidth = 5f
            d.circleRadius = 10f
            d.setColor(Color.parseColor("#C170FF"))
            d.circleHoleColor = Color.parseColor("#FF3289")
            d.setCircleColor(Color.parseColor("#FF3289"))
            d.setDrawValues(false)
            d.setDrawFilled(true)

            val sets = ArrayList<ILineDataSet>()
            sets.add(d)

            return LineData(sets)
        }

        /**
         * Builds seven bars at x 0 through 6 with y in [1.5, 5.0); cnt only appears in the legend
         * label, so cnt = 3 gives New DataSet 3.
         */
        fun generateDataBar(cnt: Int): BarData {

            val entries = ArrayList<BarEntry>()

            for (i in 0..6) {
                val value = Random.nextDouble(1.5, 5.0).toFloat()
                entries.add(BarEntry(i.toFloat(), value))
            }

            val d = BarDataSet(entries, "New DataSet $cnt")
            // MPAndroidChart picks colours by index modulo the list size, so the bars alternate
            // between the two colours, starting with #FF3289 at x = 0.
            d.setColors(Color.parseColor("#FF3289"), Color.parseColor("#FF51CC"))
            d.setDrawValues(false)

            d.highLightAlpha = 255
            d.isHighlightEnabled = false


            val cd = BarData(d)
            // Width is in x-axis units; with bars one unit apart this leaves a 0.4 gap between
            // neighbours.
            cd.setBarWidth(0.6f)
            return cd
        }

        fun generateDataPie(): PieData {

            val mParties = arrayOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")

            val entries = ArrayList<PieEntry>()

            val count = 7
            for (i in 0 until count) {
                // Each slice gets a value in [30, 100) and a weekday label; since count equals the
                // array size the modulo never wraps, so Sun through Sat each appear once.
                entries.add(PieEntry((Math.random() * 70 + 30).toFloat(), mParties[i % mParties.size]))
            }

            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 1f
            // The template array is copied before being handed over as the colour list.
            dataSet.colors = ColorTemplate.VORDIPLOM_COLORS.copyOf().toMutableList()
            dataSet.setDrawValues(false)

            return PieData(dataSet)
        }
    }

}
