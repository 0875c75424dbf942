/*
 * Lists chart cards built from generated data and sends every upsell tap on this screen to
 * doBaseSub. afterInitView builds the items, and all of them share one listener for their "more"
 * action. onSubscribe closes the screen once a subscription action comes back through the base
 * class.
 */
package com.drarerix.dreams.sleep.fallasleep.views.activitys

import android.view.View
import android.widget.ListView
import com.drarerix.dreams.sleep.fallasleep.R
import com.drarerix.dreams.sleep.fallasleep.SweetApp
import com.drarerix.dreams.sleep.fallasleep.data.BarChartItem
import com.drarerix.dreams.sleep.fallasleep.data.ChartItem
import com.drarerix.dreams.sleep.fallasleep.data.LineChartItem
import com.drarerix.dreams.sleep.fallasleep.data.PieChartItem
import com.drarerix.dreams.sleep.fallasleep.util.AnimUtils
import com.drarerix.dreams.sleep.fallasleep.util.ResponseUtils
import com.drarerix.dreams.sleep.fallasleep.util.TextTypeUtils
import com.drarerix.dreams.sleep.fallasleep.views.adapters.ChartDataAdapter

class SweetStaticActivity : BaseActivity(R.layout.activity_sw_static) {

    private val chartListView: ListView by lazy {
        findViewById(R.id.chart_list_View)
    }

    /**
     * Lazy and held in a field, so all 24 chart items receive the same listener instance. Its only
     * action is doBaseSub.
     */
    private val onChartMoreListener by lazy {
        object : OnChartMoreListener {
            override fun onMore() {
                doBaseSub()
            }
        }
    }

    override fun onInitView() {
        TextTypeUtils.largeText(findViewById(R.id.title))
        TextTypeUtils.boldText(findViewById(R.id.t1))
        TextTypeUtils.boldText(findViewById(R.id.t2))
        TextTypeUtils.boldText(findViewById(R.id.t3))
        TextTypeUtils.boldText(findViewById(R.id.t4))
        TextTypeUtils.boldText(findViewById(R.id.tryit))
        val viewFree = findViewById<View>(R.id.ll_free)
        // ll_free stays visible only while SweetApp.sweet is true.
        if (!SweetApp.sweet) {
            viewFree.visibility = View.GONE
        }
        findViewById<View>(R.id.tryit).setOnClickListener {
            doBaseSub()
        }
        findViewById<View>(R.id.tabs).setOnClickListener {
            doBaseSub()
        }
        AnimUtils.clickScale(findViewById(R.id.tryit))
    }

    override fun afterInitView() {
        val items = ArrayList<ChartItem>()
        // Six rounds of four items (bar, line, pie, bar) give 24 rows. Bar and line data get i +
        // 1, so the rounds pass arguments 1 to 6, while pie data takes no argument.
        for (i in 0 until 6) {
            val barItem = BarChartItem(ResponseUtils.generateDataBar(i + 1), this)
            barItem.setChartMoreListener(onChartMoreListener)
            val lineItem = LineChartItem(ResponseUtils.generateDataLine(i + 1), this)
            lineItem.setChartMoreListener(onChartMoreListener)
            val pieItem = PieChartItem(ResponseUtils.generateDataPie(), this)
            pieItem.setChartMoreListener(onChartMoreListener)
            val bar2Item = BarChartItem(ResponseUtils.generateDataBar(i + 1), this)
            bar2Item.setChartMoreListener(onChartMoreListener)
            items.add(barItem)
            items.add(lineItem)
            items.add(pieItem)
            items.add(bar2Item)
        }
        val cda = ChartDataAdapter(this, items)
        chartListView.adapter = cda
        chartListView.dividerHeight = 0
    }

    /**
     * Calls super first, then onBackPressed, so this screen closes right after the base class
     * handles the subscription.
     */
    override fun onSubscribe(action: Int) {
        super.onSubscribe(action)
        onBackPressed()
    }

    /**
     * Callback that a chart item calls for its "more" action. Here it is implemented by
     * onChartMoreListener.
     */
    interface OnChartMoreListener {
        fun onMore()
    }

}
