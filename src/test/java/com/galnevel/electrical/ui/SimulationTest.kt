/*
 * Exercises both wiring canvases end to end. Circuit screens open from the Home tab's lists or the
 * Practice tab's buttons. A wire is drawn by touches between terminal positions read by reflection
 * from the canvas's terminals field. Each step is checked through the latest toast and the private
 * bulbOn field. The tables wiring, taps and states are indexed by circuit order 1..7 and must stay
 * aligned. wireAndSwitch follows the canvas's own next-expected-terminal hint through wiring, then
 * replays taps and compares bulbOn with two characters of states per tap.
 */
package com.galnevel.electrical.ui

import android.content.ContentUris
import android.graphics.PointF
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnevel.electrical.R
import com.galnevel.electrical.Screens
import com.galnevel.electrical.idle
import com.galnevel.electrical.ui.frag.HomeNewFrag
import com.galnevel.electrical.ui.frag.PracticeNewFrag
import com.galnevel.electrical.ui.widget.SimulationCanvas
import com.galnevel.electrical.ui.widget.SimulationIndustryCanvas
import com.weltetra.wslib.widget.WActionBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

/** The wiring simulation reached from the Home and Practice tabs, on a tall phone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SimulationTest {
    @get:Rule
    val screens = Screens()

    /**
     * Six wires from power_L1..L3 through the three_ and safe_ terminals. Circuits 5, 6 and 7 all
     * begin with them, so their hint order starts the same.
     */
    private val motor = "power_L1-three_top1 power_L2-three_top2 power_L3-three_top3 three_bot1-safe_top1 three_bot2-safe_top2 three_bot3-safe_top3"

    /** Each circuit (order 1..7) wired right, one wire per hint, in the hints' order. */
    private val wiring = listOf(
        "power_L-switch_top switch_bottom-bulb_left power_N-bulb_right",
        "power_L-left_sw_top1 left_sw_bot1-right_sw_bot1 left_sw_bot2-right_sw_bot2 right_sw_top1-left_bulb_L power_N-left_bulb_N " +
            "left_sw_top1-left_sw_top2 left_sw_bot3-right_sw_bot3 left_sw_bot4-right_sw_bot4 right_sw_top2-right_bulb_L left_bulb_N-right_bulb_N",
        "power_L-breaker_top1 power_N-breaker_top2 breaker_bot1-sw1_top1 breaker_bot2-sw1_top2 sw1_top3-sw2_top3 sw1_top4-sw2_top4 sw2_top1-bulb_L sw2_top2-bulb_N",
        "power_L-left_sw_top left_sw_bot1-right_sw_bot1 left_sw_bot2-right_sw_bot2 right_sw_top-bulb_L power_N-bulb_N",
        "$motor safe_bot1-ac_top3 safe_bot2-ac_top4 safe_bot3-ac_top5 ac_bot1-motor_U ac_bot2-motor_V ac_bot3-motor_W power_E-motor_PE " +
            "power_L-er_top1 power_N-er_top2 er_bot1-btn_left_top btn_left_bot-btn_right_top btn_right_bot-ac_top1 er_bot2-ac_top2",
        "$motor safe_bot1-motor_U safe_bot2-motor_V safe_bot3-motor_W power_E-motor_PE",
        "$motor safe_bot1-ac_top3 safe_bot2-ac_top4 safe_bot3-ac_top5 ac_bot1-motor_top1 ac_bot2-motor_top2 ac_bot3-motor_top3 " +
            "power_L-er_top1 power_N-er_top2 er_bot1-stop_btn_left stop_btn_right-start_btn_left start_btn_right-ac_top1 er_bot2-ac_top2 " +
            "ac_bot4-ac_bot5 power_E-motor_bot1"
    )

    /** Taps on the centres of drawn switches/buttons of circuit order. */
    private fun taps(order: Int, cx: Float, cy: Float): List<Pair<Float, Float>> = when (order) {
        // Offsets are pixels from the canvas centre. At 360dp and xxhdpi the width is 1080 px, so
        // cx is 540. Order 1 presses the switch at (360, cy) twice: states "1100" turns the lamp
        // on at the first press, keeps it on after release, and turns it off at the second.
        1 -> listOf(cx - 180 to cy, cx - 180 to cy)
        2 -> listOf(cx - 220 to cy - 310, cx + 220 to cy - 310)
        3 -> {
            // Destructuring takes the first three points. Order 3 taps breaker, left switch,
            // breaker, right switch twice, then breaker; its states read 00,11,00,00,00,11. So the
            // switches start disagreeing, the lamp lights when the left one makes them agree with
            // the breaker closed, and it lights again when the breaker closes after two
            // right-switch flips.
            val (breaker, left, right) = listOf(cx - 250 to cy - 600, cx - 250 to cy - 100, cx + 250 to cy - 100)
            listOf(breaker, left, breaker, right, right, breaker)
        }
        4 -> listOf(cx - 220 to cy - 240, cx + 220 to cy - 240)
        5 -> {
            // From order 5 on, y is absolute pixels from the canvas top while x stays centred.
            // Order 5's states 00,00,00,10 show the jog button running the motor only at its last
            // press, and only while it is held.
            val (isolator, breaker, jog) = listOf(cx - 200 to 450f, cx + 200 to 450f, cx + 200 to 900f)
            listOf(isolator, jog, breaker, jog)
        }
        // Order 6 presses the same point twice, on then off, as in "1100".
        6 -> listOf(cx to 400f, cx to 400f)
        else -> {
            val (isolator, breaker, stop, start) = listOf(cx - 200 to 400f, cx + 200 to 400f, cx + 200 to 900f, cx + 200 to 1400f)
            // Order 7's states 00,00,11,00,00,11,00 show the motor starting at the third tap and
            // staying on after release. It goes off at the fourth tap, starts again at the sixth
            // and stops at the seventh.
            listOf(start, breaker, start, stop, isolator, start, breaker)
        }
    }

    /** The lamp or motor (1 on) while each tap of taps(order) is held, then after its release. */
    private val states = listOf("1100", "1100", "001100000011", "1100", "00100000", "1100", "00001100001100")

    @Test
    fun householdCircuitsLightTheirLampOnceWiredByTheHints() {
        // Rows 0, 1 and 3 of the four-row household list are circuits 1, 2 and 4. Row 2, circuit
        // 3, has its own test below.
        val list = openList(R.id.btn_02, 4)
        for (row in listOf(0, 1, 3)) wireAndSwitch(openRow(list, row), row + 1)
    }

    @Test
    fun theSocketCircuitsLampNeedsTheBreakerClosedAndTheTwoSwitchesAgreeing() =
        wireAndSwitch(openRow(openList(R.id.btn_02, 4), 2), 3)

    @Test
    fun theMotorCircuitRunsAndStopsItsMotorOnceWiredByTheHints() {
        // In the three-row motor list, row 1 is circuit 6, row 0 is circuit 5 and row 2 is circuit
        // 7, so row and order differ here.
        wireAndSwitch(openRow(openList(R.id.btn_01, 3), 1), 6)
    }

    @Test
    fun theJogMotorRunsOnlyWhileItsButtonIsHeldWithPowerOn() =
        wireAndSwitch(openRow(openList(R.id.btn_01, 3), 0), 5)

    @Test
    fun theLatchedMotorStartsOnItsStartButtonAndRunsUntilStopOrPowerOff() =
        wireAndSwitch(openRow(openList(R.id.btn_01, 3), 2), 7)

    @Test
    fun theListsAndPracticeButtonsOpenTheirCircuit() {
        val list = openList(R.id.btn_03, 7)
        assertEquals(LinearLayoutManager.VERTICAL, (list.findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager).orientation)
        // Every title is collected by opening each row in turn; titles[5] is the sixth row's.
        val titles = (0..6).map { openRow(list, it).title() }
        assertEquals("电动机单向运转控制", titles[5])
        // Each Practice button must open the circuit in list row simType − 1. For example, btn_07
        // with simType 4 must show titles[3]. tab() relaunches MainActivity for every button.
        for ((btn, simType) in listOf(R.id.btn_05 to 1, R.id.btn_06 to 2, R.id.btn_07 to 4)) {
            tab<PracticeNewFrag>().requireView().findViewById<View>(btn).performClick()
            assertEquals(titles[simType - 1], canvasOf(screens.next(HomeSecondAct::class.java)).title())
        }
    }

    @Test
    fun aWrongWireIsRefusedAndResetClearsIt() {
        val canvas = openRow(openList(R.id.btn_02, 4), 0)
        // power_N to switch_top is refused with a toast. The following tap on the switch at (cx −
        // 180, cy), as in circuit 1, gives a second toast and leaves the lamp off.
        canvas.drag("power_N", "switch_top")
        assertEquals("接线错误：零线不得接入开关，开关断开时灯泡仍带火线，存在触电风险", ShadowToast.getTextOfLatestToast())
        canvas.tap(canvas.width / 2f - 180, canvas.height / 2f)
        assertEquals("连线错误：零线不得接入开关，开关断开时灯泡仍带火线，存在触电风险", ShadowToast.getTextOfLatestToast())
        assertFalse(canvas.state("bulbOn") as Boolean)

        // Reset empties the private wires list and moves the hint back to power_L, circuit 1's
        // first terminal.
        canvas.rootView.findViewById<View>(R.id.tv_reset).performClick()
        assertEquals(0, (canvas.state("wires") as List<*>).size)
        assertEquals("power_L", (canvas.hint() as SimulationIndustryCanvas.Terminal).id)
    }

    @Test
    fun theToolbarShowsTheFigureCollapsesAndSavesAPng() {
        val canvas = openRow(openList(R.id.btn_01, 3), 2)
        val root = canvas.rootView
        root.findViewById<View>(R.id.iv_reference_figure).performClick()
        // The figure button shows a non-empty iv_figure and changes its own label.
        assertTrue(root.findViewById<ImageView>(R.id.iv_figure).run { isVisible && drawable != null })
        assertEquals("隐藏", root.findViewById<TextView>(R.id.tv_reference_figure).text)
        // The first put-away click hides iv_save. The second shows it again, which the save click
        // below needs.
        root.findViewById<View>(R.id.iv_put_away).performClick()
        assertFalse(root.findViewById<View>(R.id.iv_save).isVisible)
        root.findViewById<View>(R.id.iv_put_away).performClick()

        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        // The host's next MediaStore row is number 1; its file is kept here.
        resolver.setNextDatabaseIdForInserts(0)
        val png = ByteArrayOutputStream()
        // Whatever the app writes to that uri is captured in png so its bytes can be checked.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), png)
        root.findViewById<View>(R.id.iv_save).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        // Runs the queued work so the save finishes before the toast is read.
        idle()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        val values = resolver.insertStatements.last().contentValues
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches(Regex("electrical_simulation_\\d+\\.png")))
        // Bytes 1 to 3 of every PNG file are the letters PNG, after the leading signature byte.
        assertEquals("PNG", String(png.toByteArray(), 1, 3))
    }

    @Test
    fun theOlderCanvasFeedsTwoLampsFromOneTerminalAndTapsSwitchAWhereItIsDrawn() {
        // Built without an activity and laid out at 1080x1920, so cx is 540 and cy is 960 in fixed
        // pixels.
        val canvas = SimulationCanvas(RuntimeEnvironment.getApplication(), null).apply { layout(0, 0, 1080, 1920) }
        canvas.simType = SimulationCanvas.SIM_TYPE_SINGLE_DOUBLE_LIGHT
        // Wires end on the switch, whose box covers its terminals.
        ("power_L-sw_L_top bulb1_L-sw_L_bottom bulb2_L-sw_L_bottom power_N-sw_N_top bulb1_N-sw_N_bottom " +
            "bulb2_N-sw_N_bottom power_PE-bulb1_PE power_PE-bulb2_PE").split(" ").forEach { canvas.drag(it.substringBefore("-"), it.substringAfter("-")) }
        assertEquals("接线正确！开关闭合后两灯同时亮起", ShadowToast.getTextOfLatestToast())

        canvas.simType = SimulationCanvas.SIM_TYPE_DOUBLE_SWITCH
        // switchA's bottom terminals start wires; its image, drawn at cy - 200, switches.
        "power_L-switchA_top switchA_bottom1-switchB_bottom1 switchA_bottom2-switchB_bottom2 switchB_top-bulb_left power_N-bulb_right"
            .split(" ").forEach { canvas.drag(it.substringBefore("-"), it.substringAfter("-")) }
        assertEquals("接线正确！两个开关均可独立控制灯泡通断", ShadowToast.getTextOfLatestToast())
        // (340, 760) is (cx − 200, cy − 200), where switchA's image is drawn; pressing it turns
        // the lamp on.
        canvas.tap(340f, 760f)
        assertTrue(canvas.state("bulbOn") as Boolean)
    }

    /**
     * For circuit order, checks that the next-expected terminal is an end of each wire in turn,
     * and draws the wire from that end. It expects a success toast after the last wire. Then it
     * presses and releases each tap point and compares bulbOn with states[order − 1] at index 2·i
     * + j, where i is the tap and j is 0 for press and 1 for release. For example, order 1's
     * second tap reads indices 2 and 3.
     */
    private fun wireAndSwitch(canvas: SimulationIndustryCanvas, order: Int) {
        // Clears toasts so that a success toast from an earlier circuit in the same test cannot
        // pass the check.
        ShadowToast.reset()
        for (wire in wiring[order - 1].split(" ")) {
            val ends = wire.split("-")
            val hint = canvas.hint() as SimulationIndustryCanvas.Terminal?
            assertTrue("circuit $order hints ${hint?.id} for $wire", hint != null && hint.id in ends)
            // The wire starts at the hinted end, so a pair listed as a-b is drawn from b when b is
            // hinted.
            canvas.drag(hint!!.id, ends.first { it != hint.id })
        }
        assertTrue("circuit $order: ${ShadowToast.getTextOfLatestToast()}", "${ShadowToast.getTextOfLatestToast()}".startsWith("接线正确！"))
        taps(order, canvas.width / 2f, canvas.height / 2f).forEachIndexed { i, (x, y) ->
            for ((j, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).withIndex()) {
                canvas.touch(action, x, y)
                assertEquals("circuit $order, tap $i at ($x, $y), touch $j", states[order - 1][2 * i + j] == '1', canvas.state("bulbOn"))
            }
        }
    }

    /**
     * Launches a fresh MainActivity on every call and takes the first fragment of type T.
     */
    private inline fun <reified T : Fragment> tab(): T =
        screens.launch(MainActivity::class.java).get().supportFragmentManager.fragments.filterIsInstance<T>().first()

    private fun openList(btn: Int, rows: Int): HomeAct {
        tab<HomeNewFrag>().requireView().findViewById<View>(btn).performClick()
        return screens.next(HomeAct::class.java).also {
            // Runs queued work so the list is filled before its row count is asserted.
            idle()
            assertEquals(rows, it.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        }
    }

    private fun openRow(list: HomeAct, row: Int): SimulationIndustryCanvas {
        // findViewHolderForAdapterPosition is null for rows not laid out, so row must be on
        // screen.
        list.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        return canvasOf(screens.next(HomeSecondAct::class.java))
    }

    private fun canvasOf(act: HomeSecondAct): SimulationIndustryCanvas {
        idle()
        // The canvas must be over 1900 px tall, because the absolute y values in taps reach 1400.
        return act.findViewById<SimulationIndustryCanvas>(R.id.canvas).also { assertTrue(it.height > 1900) }
    }

    private fun SimulationIndustryCanvas.title() = rootView.findViewById<WActionBar>(R.id.action).title.toString()

    /**
     * Reads a private field of the runtime class, so it serves both canvas classes as long as the
     * field names match.
     */
    private fun View.state(name: String): Any? =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    private fun SimulationIndustryCanvas.hint(): Any? =
        SimulationIndustryCanvas::class.java.getDeclaredMethod("getNextExpectedTerminal").apply { isAccessible = true }.invoke(this)

    /**
     * Down time, event time and meta state are all 0; only action and position matter here.
     */
    private fun View.touch(action: Int, x: Float, y: Float) =
        dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    private fun View.tap(x: Float, y: Float) {
        touch(MotionEvent.ACTION_DOWN, x, y)
        touch(MotionEvent.ACTION_UP, x, y)
    }

    /** Drags a wire from terminal a to terminal b, at their places in the canvas's terminal list. */
    private fun View.drag(a: String, b: String) {
        // Both canvases' terminal classes are mapped from id to position; with duplicate ids,
        // associate keeps the last one.
        val at = (state("terminals") as List<*>).associate {
            if (it is SimulationCanvas.Terminal) it.id to PointF(it.x, it.y)
            else (it as SimulationIndustryCanvas.Terminal).let { t -> t.id to PointF(t.x, t.y) }
        }
        val (s, e) = at.getValue(a) to at.getValue(b)
        touch(MotionEvent.ACTION_DOWN, s.x, s.y)
        // The path moves horizontally first, then vertically, ending on b.
        touch(MotionEvent.ACTION_MOVE, e.x, s.y)
        touch(MotionEvent.ACTION_MOVE, e.x, e.y)
        touch(MotionEvent.ACTION_UP, e.x, e.y)
    }
}
