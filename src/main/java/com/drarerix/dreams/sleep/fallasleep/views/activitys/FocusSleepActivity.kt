/*
 * Runs a one-hour countdown while playing the audio of the SleepData passed in the "sleep" extra,
 * shown over that item's image. The toggle text and the lifecycle callbacks both go through
 * pauseSleep and resumeSleep, which stop or restart the timer and the audio together. currentLong
 * carries the time left across these restarts. When hasSubs() returns false, a BottomSubPopup
 * appears on each manual pause and once about twenty seconds into the countdown.
 */
package com.drarerix.dreams.sleep.fallasleep.views.activitys

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.drarerix.dreams.sleep.fallasleep.R
import com.drarerix.dreams.sleep.fallasleep.data.SleepData
import com.drarerix.dreams.sleep.fallasleep.util.AnimUtils
import com.drarerix.dreams.sleep.fallasleep.util.AudioUtils
import com.drarerix.dreams.sleep.fallasleep.util.TextTypeUtils
import com.drarerix.dreams.sleep.fallasleep.widgets.BottomSubPopup
import com.drarerix.dreams.sleep.fallasleep.widgets.SleepItemPopup
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class FocusSleepActivity : BaseActivity(R.layout.activity_focus_sleep){

    companion object{
        /**
         * Callers go through this so the extra arrives under the "sleep" key that sleepData reads;
         * the cast there throws if the extra is missing or of another type.
         */
        fun startSleep(context: Context, data: SleepData){
            context.startActivity(Intent(context, FocusSleepActivity::class.java)
                .putExtra("sleep", data))
        }
    }

    /**
     * Makes sure the timed popup is offered at most once per activity instance.
     */
    private var showOncePop = false
    private var sleepTimer : CountDownTimer? = null
    private val countLong = 1000L * 60 * 60
    /**
     * Holds the milliseconds left and is updated on each tick, so a restarted timer continues from
     * where the last one was cancelled instead of from a full hour.
     */
    private var currentLong = countLong

    private val countText by lazy { findViewById<TextView>(R.id.count) }
    private val continueText by lazy { findViewById<TextView>(R.id.t_continue) }
    private val sleepData by lazy { intent.getSerializableExtra("sleep") as SleepData }
    private val audioUtils : AudioUtils by lazy { AudioUtils(this) }
    private var isPlaying = true

    override fun onInitView() {
        TextTypeUtils.boldText(findViewById(R.id.date))
        TextTypeUtils.boldText(findViewById(R.id.count))
        findViewById<TextView>(R.id.date).text = getDate()
        TextTypeUtils.largeText(findViewById(R.id.time))
        findViewById<ImageView>(R.id.bg).setImageResource(sleepData.imageId)
        AnimUtils.clickScale(continueText)
        TextTypeUtils.boldText(continueText)
        continueText.setOnClickListener {
            if(isPlaying){
                pauseSleep()
                // A manual pause also offers the subscription popup, which back, an outside touch
                // or a drag cannot dismiss.
                if(!hasSubs()){
                    XPopup.Builder(this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .asCustom(BottomSubPopup(this))
                        .show()
                }
            }else{
                resumeSleep()
            }
            isPlaying = !isPlaying
        }
        findViewById<View>(R.id.menu).setOnClickListener {
            XPopup.Builder(this)
                .asCustom(SleepItemPopup(this, sleepData))
                .show()
        }
        AnimUtils.clickScale(findViewById(R.id.menu))
    }

    override fun afterInitView() {
        startCountDown()
        audioUtils.play(sleepData.rawId)
    }

    private fun pauseSleep(){
        continueText.text = "Continue"
        sleepTimer?.cancel()
        audioUtils.pause()
    }

    private fun resumeSleep(){
        continueText.text = "Stop"
        startCountDown()
        audioUtils.resume()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops the timer and the audio but does not touch isPlaying; onResume
        // sets it back.
        pauseSleep()
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes, so the toggle must read as playing again.
        isPlaying = true
        resumeSleep()
    }

    /**
     * Joins the US weekday name from TimeUtils with an English month abbreviation, a dot and the
     * unpadded day of month.
     */
    private fun getDate() : String{
        val week = TimeUtils.getUSWeek(System.currentTimeMillis())
        val day = TimeUtils.getNowString(SimpleDateFormat("MMM.d", Locale.ENGLISH))
        return "$week $day"
    }

    private fun startCountDown(){
        // Cancelling first means that repeated calls, as from afterInitView and then resumeSleep,
        // never leave two timers updating currentLong.
        sleepTimer?.cancel()
        sleepTimer = null
        // Remaining millis are formatted as a duration, so the zone offset must not apply
        val formatS = SimpleDateFormat("ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        sleepTimer = object : CountDownTimer(currentLong, 1000){
            override fun onTick(millisUntilFinished: Long) {
                currentLong = millisUntilFinished
                // Whole minutes, so the full hour reads 60 rather than the "mm" field's 00.
                val m = "%02d".format(millisUntilFinished / 60000)
                // With 125,000 ms left, m is "02" and the UTC "ss" pattern gives "05", so the view
                // shows 02:05.
                val s = formatS.format(millisUntilFinished)
                countText.text = "$m:$s"
                // countLong minus 20,000 is 3,580,000 ms, so this fires on the first tick at or
                // below that. The flag is set before the subscription check, so the check runs
                // only once.
                if(!showOncePop && millisUntilFinished <= (countLong - 1000 * 20)){
                    showOncePop = true
                    if(!hasSubs()){
                        XPopup.Builder(this@FocusSleepActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .enableDrag(false)
                            .asCustom(BottomSubPopup(this@FocusSleepActivity))
                            .show()
                    }
                }
            }

            override fun onFinish() {

            }

        }
        sleepTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from running after the screen is gone and releases the audio player.
        sleepTimer?.cancel()
        sleepTimer = null
        audioUtils.release()
    }

}
